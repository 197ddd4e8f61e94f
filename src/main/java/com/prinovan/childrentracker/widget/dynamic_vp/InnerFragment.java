/*
 * Shows one child's page: the child's name, the activity currently running for that child, and a
 * running clock since it began. The three trigger buttons each start or finish one activity type
 * ("sleeping", "feeding", "wake") through the presenter, picking which call by the is*Active
 * flags. The presenter replies through getActivitiesSuccess, createActivitySuccess and
 * finishActivitySuccess, which set those flags, hide or restore the other buttons, and start or
 * stop timerTick on the handler at childPosition. The page also takes part in home-screen widget
 * setup: it reads the widget id from the activity's intent, records it in PrefConfig, and returns
 * the result to the widget host.
 */
package com.prinovan.childrentracker.widget.dynamic_vp;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.DynamicFragmentInnerBinding;
import com.prinovan.childrentracker.mvp.contracts.InnerContract;
import com.prinovan.childrentracker.mvp.presenters.InnerPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.widget.ActivitiesWidget;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class InnerFragment extends Fragment implements InnerContract.View {
    private DynamicFragmentInnerBinding binding;
    private PrefConfig prefConfig;
    private String childName;
    private String TAG = "LOGGERR";
    private int childId;
    private int childCount;
    private int childPosition;
    /**
     * startTime is epoch milliseconds of the running activity's start, taken from the server's
     * getDateStart or from the clock when startTimer runs; elapsedTime is derived from it on each
     * tick.
     */
    private long startTime, elapsedTime;
    /**
     * One Handler per child count; this page only posts to the one at childPosition.
     */
    private ArrayList<Handler> handlers;
    private InnerContract.Presenter presenter;
    private List<ActivitiesResponse> activitiesResponses;
    /**
     * These flags decide whether a trigger button's tap starts or finishes its type; they change
     * only in the success callbacks.
     */
    private boolean isSleepActive = false;
    private boolean isFeedActive = false;
    private boolean isWakeActive = false;

    public InnerFragment() {

    }
    /**
     * Stays -1 when the activity intent carries no extras; otherwise it is the host's id or
     * INVALID_APPWIDGET_ID.
     */
    private Integer widgetId = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.dynamic_fragment_inner
                , container
                ,false
        );
        binding.timeDifference.setText(R.string.time2);
        presenter =new InnerPresenterImpl(this);
        prefConfig = new PrefConfig(getContext());

        // Extras of the hosting activity's intent, which carry the widget id when the widget host
        // opened it.
        Bundle intentData = getActivity().getIntent().getExtras();
        if (intentData!=null){
            widgetId = intentData.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // only one widget may be configured at a time
        if (prefConfig.getWidgetCount()>=1 && prefConfig.getWidgetId()!=widgetId){
            Toast.makeText(getContext(),"Вы можете создать только один виджет",Toast.LENGTH_LONG).show();
            Intent resultValue = new Intent();
            // The cancel result names the widget so the host knows which setup was abandoned.
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,widgetId);
            getActivity().setResult(RESULT_CANCELED,resultValue);
            getActivity().finish();
        }

        // Arguments come from FragmentParent.addPage; without them childId, childCount and
        // childPosition stay 0 and the name is left unset.
        if (getArguments()!=null){
            childName = getArguments().getString("name");
            childId = getArguments().getInt("id");
            childCount = getArguments().getInt("count");
            childPosition = getArguments().getInt("childPosition");

            binding.childName.setText(childName);
        }

        // The handler list length follows childCount, so childPosition must be below childCount
        // for the timer calls to find a handler.
        handlers = new ArrayList<>();
        for (int i=0;i<childCount;i++){
            handlers.add(new Handler());
        }
        // The response arrives later in getActivitiesSuccess, which restores a running activity's
        // state.
        presenter.getActivitiesCalled();

        // Each trigger stamps the current time and starts its type when its flag is false,
        // otherwise finishes it; until the presenter replies the flag is unchanged, so another tap
        // sends the same request again.
        binding.triggerSleep.setOnClickListener(v->{
            if (!isSleepActive){
                presenter.createActivity(System.currentTimeMillis(),"sleeping",childId);
            }else {
                presenter.finishActivityCalled(System.currentTimeMillis(),"sleeping",childId);
            }
        });
        binding.triggerFeed.setOnClickListener(v->{
            if (!isFeedActive){
                presenter.createActivity(System.currentTimeMillis(),"feeding",childId);
            }else {
                presenter.finishActivityCalled(System.currentTimeMillis(),"feeding",childId);
            }
        });

        binding.triggerWake.setOnClickListener(v->{
            if (!isWakeActive){
                presenter.createActivity(System.currentTimeMillis(),"wake",childId);
            }else {
                presenter.finishActivityCalled(System.currentTimeMillis(),"wake",childId);
            }
        });

        binding.close.setOnClickListener(v->{
            // A count above 0 means a widget is already set up, so it is only told to refresh and
            // the activity closes without a result.
            if (prefConfig.getWidgetCount()>0) {
                Intent intent = new Intent(getActivity(), ActivitiesWidget.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            }else {
                // A copy of the launching intent, with the widget id, becomes the RESULT_OK data.
                Intent in = new Intent(getActivity().getIntent());
                in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // The new widget gets its list at once: the host sends no update after configuring.
                getActivity().sendBroadcast(new Intent(getActivity(), ActivitiesWidget.class)
                        .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
                getActivity().setResult(RESULT_OK, in);
                getActivity().finish();
                // finish only schedules the activity's teardown, so these preference writes still
                // run and mark the widget as set up.
                prefConfig.setWidgetCount(1);
                prefConfig.setWidgetId(widgetId);
            }
        });
        return binding.getRoot();
    }

    // refreshes the elapsed time display once a second
    private Runnable timerTick = new Runnable() {
        // elapsedTime is now minus startTime, e.g. start 1,000,000 ms and now 1,065,000 ms give
        // 65,000 ms, which Constants.updateTimer formats as HTML; the runnable then reposts itself
        // one second later on the same handler.
        public void run() {
            elapsedTime = System.currentTimeMillis() - startTime;
            binding.timeDifference.setText(Html.fromHtml(Constants.updateTimer(elapsedTime, true)),TextView.BufferType.SPANNABLE);
            handlers.get(childPosition).postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };

    private void stopTimer(){
        // Removing the pending tick ends the self-reposting loop.
        handlers.get(childPosition).removeCallbacks(timerTick);
    }
    private void startTimer(){
        startTime = System.currentTimeMillis();
        // Removing before posting keeps a single loop; two chains would each repost and update the
        // text twice a second.
        handlers.get(childPosition).removeCallbacks(timerTick);
        handlers.get(childPosition).postDelayed(timerTick, 0);
    }
    private void hideType(){
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        binding.type.setVisibility(View.INVISIBLE);
    }
    private void showType(String type){
        binding.type.setVisibility(View.VISIBLE);
        binding.type.setText(type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (childName!=null && !childName.isEmpty()){
            }
        }
    }

    @Override
    public void getActivitiesSuccess(List<ActivitiesResponse> activitiesResponses) {
        // Every response whose child matches this page restarts the timer from its own start time,
        // so with several matches the last one's start time stays.
        this.activitiesResponses=activitiesResponses;
        for (int i = 0; i < activitiesResponses.size(); i++) {
            if (activitiesResponses.get(i).getChild().equals(childId) ){
                startTime = activitiesResponses.get(i).getDateStart();
                // Same remove-then-post as startTimer, but it keeps the server's start time
                // instead of resetting it to now.
                handlers.get(childPosition).removeCallbacks(timerTick);
                handlers.get(childPosition).postDelayed(timerTick, 0);

                // An unrecognised type leaves the buttons and flags unchanged while the timer
                // still runs.
                switch (activitiesResponses.get(i).getType()){
                    case "wake":
                        showType("Бодрствование");
                        isWakeActive = true;
                        binding.triggerSleep.setVisibility(View.GONE);
                        binding.triggerFeed.setVisibility(View.GONE);
                        binding.triggerWake.setText("Остановить бодрствование");
                        break;
                    case "feeding":
                        showType("Кормление");
                        isFeedActive = true;
                        binding.triggerSleep.setVisibility(View.GONE);
                        binding.triggerWake.setVisibility(View.GONE);
                        binding.triggerFeed.setText("Остановить кормление");
                        break;
                    case "sleeping":
                        showType("Сон");
                        isSleepActive = true;
                        binding.triggerFeed.setVisibility(View.GONE);
                        binding.triggerWake.setVisibility(View.GONE);
                        binding.triggerSleep.setText("Остановить сон");
                        break;
                }


            }
        }
    }

    @Override
    public void createActivitySuccess(String type) {
        // On a started activity the other two buttons are disabled and hidden, the flag is set,
        // and the clock starts from the current time; an unrecognised type changes nothing.
        switch (type){
            case "wake":
                binding.triggerSleep.setEnabled(false);
                binding.triggerFeed.setEnabled(false);
                isWakeActive = true;
                showType("Бодрствование");
                startTimer();
                binding.triggerSleep.setVisibility(View.GONE);
                binding.triggerFeed.setVisibility(View.GONE);
                binding.triggerWake.setText("Остановить бодрствование");
                break;
            case "feeding":
                binding.triggerSleep.setEnabled(false);
                binding.triggerWake.setEnabled(false);
                isFeedActive = true;
                showType("Кормление");
                startTimer();
                binding.triggerSleep.setVisibility(View.GONE);
                binding.triggerWake.setVisibility(View.GONE);
                binding.triggerFeed.setText("Остановить кормление");
                break;
            case "sleeping":
                binding.triggerFeed.setEnabled(false);
                binding.triggerWake.setEnabled(false);
                isSleepActive = true;
                showType("Сон");
                startTimer();
                binding.triggerFeed.setVisibility(View.GONE);
                binding.triggerWake.setVisibility(View.GONE);
                binding.triggerSleep.setText("Остановить сон");
                break;
        }
    }

    @Override
    public void finishActivitySuccess(String type) {
        // On a finished activity the two hidden buttons come back enabled, the clock text returns
        // to R.string.time2, the flag clears, and the timer stops.
        switch (type){
            case "wake":
                binding.triggerSleep.setVisibility(View.VISIBLE);
                binding.triggerFeed.setVisibility(View.VISIBLE);
                binding.triggerSleep.setEnabled(true);
                binding.triggerFeed.setEnabled(true);
                binding.timeDifference.setText(R.string.time2);
                isWakeActive = false;
                binding.triggerWake.setText("Начать бодствование");
                hideType();
                stopTimer();
                break;
            case "feeding":
                binding.triggerSleep.setVisibility(View.VISIBLE);
                binding.triggerWake.setVisibility(View.VISIBLE);
                binding.triggerSleep.setEnabled(true);
                binding.triggerWake.setEnabled(true);
                binding.timeDifference.setText(R.string.time2);
                isFeedActive = false;
                binding.triggerFeed.setText("Начать кормление");
                hideType();
                stopTimer();
                break;
            case "sleeping":
                binding.triggerFeed.setVisibility(View.VISIBLE);
                binding.triggerWake.setVisibility(View.VISIBLE);
                binding.triggerFeed.setEnabled(true);
                binding.triggerWake.setEnabled(true);
                binding.timeDifference.setText(R.string.time2);
                isSleepActive = false;
                binding.triggerSleep.setText("Начать сон");
                hideType();
                stopTimer();
                break;
        }
        // Marks in PrefConfig that activities changed, whatever type string arrived.
        prefConfig.setActivityUpdate(true);
    }


    @Override
    public void showSnackbar(String error) {
        // The snackbar is anchored to this page's root view, so it needs the view to exist.
        Snackbar.make(binding.getRoot(),error,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer writes to this view, so it stops with it; a view made again starts its own.
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only assigned in onCreateView, so a fragment destroyed without ever
        // creating its view has none.
        if (presenter != null) { presenter.destroy(); }
    }
}
