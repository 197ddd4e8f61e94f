/*
 * Collects a feeding's start and end from two date-time pickers, derives the duration and its
 * on-screen text, and takes feeding types from a bottom sheet. On "add" it validates the times,
 * fills one AddFeedingRequest and sends it to the presenter. Online, the feeding types are fetched
 * first and stored through the presenter (getFeedingTypesSuccess, then addAllCalled, then
 * addAllSuccess closes the dialog). The presenter reports back through the View methods. The sheet
 * answers through a static listener that is set in onCreate and cleared in onDestroy.
 */
package com.prinovan.childrentracker.activities.child_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.databinding.ActivityAddFeedingBinding;
import com.prinovan.childrentracker.mvp.contracts.AddFeedingContract;
import com.prinovan.childrentracker.mvp.interactors.AddFeedingInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AddFeedingPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.BottomFeedingTypeFragment;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.interfaces.OnSleepingPrepareCheckListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for adding one feeding of a child: start and end times and the feeding types. The child
 * comes as the int extra "childId".
 */
public class AddFeedingActivity extends AppCompatActivity implements AddFeedingContract.View,
        OnSleepingPrepareCheckListener {

    /**
     * Set in onCreate; all view access goes through it.
     */
    private ActivityAddFeedingBinding binding;
    /**
     * One request object for the whole screen: onCheck writes the feeding types, and the click
     * handler writes the rest only once the times pass the checks.
     */
    private AddFeedingRequest addFeedingRequest;
    private AddFeedingContract.Presenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Comes from findFragmentByTag after recreation, otherwise from the choose-type click; onCheck
     * and noData dismiss the sheet through it.
     */
    private BottomFeedingTypeFragment bottomFeedingTypeFragment;
    /**
     * Epoch milliseconds with seconds zeroed, 0 until picked; they drive the picker start dates
     * and the order checks.
     */
    private long curDateStart = 0, curDateEnd = 0;
    /**
     * Boxed copies written together with the fields above and sent in the request; equals is used
     * on them because they are Long objects.
     */
    private Long date_start = 0L, date_end = 0L;
    /**
     * -1 when the intent has no "childId" extra; sent as a CommonObject in the request.
     */
    private int childId = -1;
    /**
     * Null until the first time is picked; recomputed after every pick.
     */
    private Long feedingDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_feeding);
        addFeedingRequest = new AddFeedingRequest();
        // An empty choice is a valid feeding; the offline save walks this list.
        addFeedingRequest.setFeedingTypes(new ArrayList<>());
        binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The listener is set statically, so the sheet reports its choice back through onCheck.
        BottomFeedingTypeFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        bottomFeedingTypeFragment = (BottomFeedingTypeFragment) getSupportFragmentManager().findFragmentByTag("tag1");
        childId = getIntent().getIntExtra("childId", -1);
        presenter = new AddFeedingPresenterImpl(this, new AddFeedingInteractorImpl());

        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));

        // Feeding types are fetched only when online. The dialog closes in addAllSuccess, once
        // they are stored for the sheet.
        if (Constants.isOnline()) {
            // "feeding_type" comes back as the directory argument of getFeedingTypesSuccess and is
            // used to store the types.
            presenter.getFeedingTypesCalled("feeding_type");
            progressDialog.show();
        }
        // Also requested in onResume; both answers arrive in getBannerSuccess.
        presenter.getBannerCalled();
        // Zero duration in the same markup that findDifferenceOfTime builds.
        binding.timeDifference.setText(Html.fromHtml("0<small>ч.</small>00</font><small>м.</small>"), TextView.BufferType.SPANNABLE);
        binding.addSleepDiary.setOnClickListener(view -> {
            // Picking only a start leaves the end equal to it, so for example start 10:00 with no
            // end chosen gives this message.
            if (date_start == 0 || date_end == 0 || date_end.equals(date_start)) {
                Snackbar.make(findViewById(android.R.id.content), "Выберите время начала и конца", Snackbar.LENGTH_LONG).show();
            } else if (curDateEnd - curDateStart < 0) {
                Snackbar.make(binding.mainView, "Дата и время окончания кормления меньше начала, добавление невозможно",
                        Snackbar.LENGTH_LONG).show();
            } else {
                // The request is filled from the latest picks just before sending.
                addFeedingRequest.setType("feeding");
                addFeedingRequest.setChild(new CommonObject(childId));
                addFeedingRequest.setDateStart(date_start);
                addFeedingRequest.setDateEnd(date_end);
                addFeedingRequest.setDuration(feedingDuration);
                addFeedingRequest.setOwn(true);
                presenter.onAddFeedingClicked(addFeedingRequest);
                // Stays disabled until showSnackbar re-enables it, so a pending request cannot be
                // sent twice.
                binding.addSleepDiary.setEnabled(false);
            }
        });

        // Start picker: opens on the last chosen start or on now, on the time tab once a start
        // exists and on the date tab before that; future times are excluded.
        binding.timeStartText.setOnClickListener(view -> new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.setTime(date);
                        // Zeroing seconds keeps differences in whole minutes: 10:00 to 11:30 gives
                        // 5,400,000 ms.
                        myCalendar.set(Calendar.SECOND, 0);
                        // The pattern includes seconds, which always show as 00 here.
                        String output = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(myCalendar.getTime());

                        // Choosing a start also moves the end to the same instant.
                        curDateStart = myCalendar.getTimeInMillis();
                        curDateEnd = myCalendar.getTimeInMillis();
                        date_start = curDateStart;
                        date_end = curDateEnd;
                        binding.timeStartText.setText(output);
                        binding.timeEndText.setText(output);
                        findDifferenceOfTime();
                        feedingDuration = findDuration(curDateStart, curDateEnd);
                    }
                })
                .setInitialDate(curDateStart > 0 ? new Date(curDateStart) : new Date())
                .setIs24HourTime(true)
                .setTheme(1)
                .setIndicatorColor(Color.parseColor("#EAD146"))
                .setDefaultSelector(curDateStart > 0 ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                .setMaxDate(new Date(System.currentTimeMillis()))
                .build()
                .show());
        // End picker with the same settings; it changes only the end, so the start stays.
        binding.timeEndText.setOnClickListener(view -> new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.setTime(date);
                        myCalendar.set(Calendar.SECOND, 0);
                        String output = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(myCalendar.getTime());
                        // The end may land before the start; findDifferenceOfTime then warns, and
                        // the add click refuses.
                        curDateEnd = myCalendar.getTimeInMillis();
                        date_end = curDateEnd;
                        binding.timeEndText.setText(output);
                        findDifferenceOfTime();
                        // Stored even when negative; the check in the add click keeps such a value
                        // from being sent.
                        feedingDuration = findDuration(curDateStart, curDateEnd);
                    }
                })
                .setInitialDate(curDateEnd > 0 ? new Date(curDateEnd) : new Date())
                .setIs24HourTime(true)
                .setTheme(1)
                .setIndicatorColor(Color.parseColor("#EAD146"))
                .setDefaultSelector(curDateEnd > 0 ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                .setMaxDate(new Date(System.currentTimeMillis()))
                .build()
                .show());

        // Each click builds a new sheet instance and replaces the stored reference.
        binding.chooseFeedingType.setOnClickListener(view -> {
            // The current choice is passed so the sheet shows it checked.
            bottomFeedingTypeFragment = BottomFeedingTypeFragment.getInstance("feeding", addFeedingRequest.getFeedingTypes());
            bottomFeedingTypeFragment.show(getSupportFragmentManager(), "tag1");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the banner each time the screen comes back to the foreground.
        presenter.getBannerCalled();
    }

    /**
     * Shows the duration as hours and minutes, e.g. 5,400,000 ms gives "01ч.30м."; an end before
     * the start gives a message instead.
     */
    private void findDifferenceOfTime() {
        // Runs only with both times set and the end not before the start; otherwise the previous
        // text stays.
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart >= 0) {
            long diff = curDateEnd - curDateStart;
            // Hours are not capped (26 h shows "26"), and minutes are the remainder of 60:
            // 5,400,000 ms is 90 minutes, and 90 % 60 gives "30".
            String diffStr = String.format("%02d", TimeUnit.MILLISECONDS.toHours(diff)) + "<small>ч.</small>"
                    + String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1))
                    + "</font><small>м.</small>";
            binding.timeDifference.setText(Html.fromHtml(diffStr), TextView.BufferType.SPANNABLE);
        }
        // Same order check as the add click, shown as soon as a time is picked.
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart < 0) {
            Snackbar.make(binding.mainView, "Дата и время окончания кормления меньше начала, добавление невозможно",
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Whole minutes from start to end, truncated: 5,459,000 ms gives 90.
     */
    private Long findDuration(long start, long end) {
        // toMinutes truncates toward zero, so a negative gap such as -90,000 ms gives -1.
        return TimeUnit.MILLISECONDS.toMinutes(end - start);
    }

    @Override
    public void onCheck(List<CommonObject> itemList, String tag) {
        // Names only for the label: ["A", "B"] prints as "[A, B]", and stripping the brackets
        // leaves "A, B"; an empty choice leaves an empty label.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            nameList.add(itemList.get(i).getName());
        }
        // The new list replaces the earlier choice as a whole.
        addFeedingRequest.setFeedingTypes(itemList);
        binding.feedingTypeText.setText(nameList.toString().replace("[", "").replace("]", ""));
        bottomFeedingTypeFragment.dismiss();
    }

    @Override
    public void noData() {
        bottomFeedingTypeFragment.dismiss();
        // 3000 is a custom duration in milliseconds; the action opens DirectoryTypesActivity.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Нет доступа к данным. Скачайте \"Справочники\"", 3000);
        snackbar.setAction("Открыть", view -> startActivity(new Intent(getApplicationContext(), DirectoryTypesActivity.class)));
        snackbar.show();
    }

    @Override
    public void onAddFeedingSuccess(ActivitiesResponse activitiesResponse) {
        progressDialog.dismiss();
        Snackbar.make(findViewById(android.R.id.content),
                "Кормление было успешно добавлено", Snackbar.LENGTH_LONG).show();
        // The 1200 ms delay lets the success snackbar show before the screen closes.
        new Handler().postDelayed(() -> {
            // RESULT_CHANGED and isDataChanged tell the caller and the calendar to reload.
            setResult(Constants.RESULT_CHANGED, new Intent());
            finish();
            // finish only schedules the close, so setting the flag afterwards still takes effect
            // for the calendar.
            CalendarFragment.isDataChanged = true;
        }, 1200);
    }

    @Override
    public void getFeedingTypesSuccess(List<FeedingTypeResponse> feedingTypes, String directory) {
        // Stored under "feeding_type", where BottomFeedingTypeFragment reads them.
        presenter.addAllCalled(new Gson().toJson(feedingTypes), directory);
    }

    @Override
    public void addAllSuccess() {
        // Closes the dialog that onCreate opened for the feeding-type download.
        progressDialog.dismiss();
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            // The image is loaded from BASE_URL + "banner" with the stored token in the request
            // headers.
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(bannerResponse.getLink()))));
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        // Any message shown here re-enables the add button, including after a failed request.
        binding.addSleepDiary.setEnabled(true);
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void backToAuthPage() {
        // Clears the token, the stored preferences and the local database before leaving.
        PrefConfig prefConfig = new PrefConfig(this);
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(this, AuthActivity.class);
        // Clearing the task leaves the log-in screen alone, so Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is static and holds this screen; setting null removes that reference once
        // the screen is gone.
        BottomFeedingTypeFragment.setBtnClickListener(null);
        // Guarded by a null check before the presenter's cleanup is forwarded.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
