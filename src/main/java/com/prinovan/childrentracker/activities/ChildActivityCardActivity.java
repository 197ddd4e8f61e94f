package com.prinovan.childrentracker.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.adapters.ActivitiesListAdapter;
import com.prinovan.childrentracker.activities.child_activities.AddDreamActivity;
import com.prinovan.childrentracker.activities.child_activities.AddFeedingActivity;
import com.prinovan.childrentracker.activities.child_activities.AddWakeActivity;
import com.prinovan.childrentracker.activities.child_activities.DreamCardActivity;
import com.prinovan.childrentracker.activities.child_activities.FeedingCardActivity;
import com.prinovan.childrentracker.activities.child_activities.WakeCardActivity;
import com.prinovan.childrentracker.databinding.ActivityChildActivityCardBinding;
import com.prinovan.childrentracker.mvp.contracts.ChildActivityCardContract;
import com.prinovan.childrentracker.mvp.interactors.ChildActivityCardInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.ChildActivityCardPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The diary of one child (int extra "childId"): its activities newest first, filtered by type,
 * with screens to open an entry or add a new one. Online, each page from the server is cached in
 * Room first and the page is then read back from there.
 */
public class ChildActivityCardActivity extends AppCompatActivity implements ChildActivityCardContract.View {

    private ActivityChildActivityCardBinding binding;
    private ChildActivityCardContract.Presenter presenter;
    private ProgressDialog progressDialog;
    private ActivitiesListAdapter adapter;
    private List<ActivitiesResponse> activities = new ArrayList<>();
    /**
     * The types chosen with the toggles, and those the shown list was asked for ("accept" copies
     * them over). All three, like none, means no filter.
     */
    private List<String> chosenTypes = new ArrayList<>(Arrays.asList("sleeping", "wake", "feeding"));
    private List<String> types;
    private int childId = -1;
    private int page = 0;
    /**
     * Paging key of the local query: only entries that ended (filtered: started) before it are read.
     */
    private Long lastDate = Long.MAX_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_activity_card);
        binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        childId = getIntent().getIntExtra("childId", -1);
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        presenter = new ChildActivityCardPresenterImpl(this, new ChildActivityCardInteractorImpl());

        binding.activitiesRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivitiesListAdapter(activities, this, binding.activitiesRecycler);
        // The next page is asked for outside the scroll callback that reports the end of the list.
        adapter.setOnLoadMoreListener(lastDateEnd -> new Handler().postDelayed(() -> {
            page = page + 1;
            // The one- and two-type queries page by start time, the others by end time.
            lastDate = types.size() == 1 || types.size() == 2
                    ? activities.get(activities.size() - 1).getDateStart() : lastDateEnd;
            presenter.onGetActivitiesCalled(childId, page, types, lastDate);
        }, 400));
        binding.activitiesRecycler.setAdapter(adapter);

        binding.dreamWrapper.setOnClickListener(v -> toggleType("sleeping", binding.icDream));
        binding.wakeWrapper.setOnClickListener(v -> toggleType("wake", binding.icWakefulness));
        binding.feedingWrapper.setOnClickListener(v -> toggleType("feeding", binding.icFeeding));
        binding.acceptBtn.setOnClickListener(v -> reloadData());

        binding.addActivity.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Добавить активность")
                .setItems(new String[]{"Сон", "Бодрствование", "Кормление"}, (dialog, which) -> {
                    Class<?>[] screens = {AddDreamActivity.class, AddWakeActivity.class, AddFeedingActivity.class};
                    Intent intent = new Intent(this, screens[which]);
                    intent.putExtra("childId", childId);
                    startActivityForResult(intent, 2000);
                })
                .show());

        presenter.getBannerCalled();
        reloadData();
    }

    /**
     * The check mark under a type shows whether it is chosen; the list follows on "accept".
     */
    private void toggleType(String type, ImageView check) {
        if (chosenTypes.remove(type)) {
            check.setImageResource(R.drawable.ic_check);
        } else {
            chosenTypes.add(type);
            check.setImageResource(R.drawable.ic_check_active);
        }
    }

    /**
     * Starts the list again from the newest entry.
     */
    private void reloadData() {
        page = 0;
        lastDate = Long.MAX_VALUE;
        types = new ArrayList<>(chosenTypes);
        activities.clear();
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
        presenter.onGetActivitiesCalled(childId, page, types, lastDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding, editing or deleting an entry reports RESULT_CHANGED.
        if (requestCode == 2000 && resultCode == Constants.RESULT_CHANGED) {
            reloadData();
        }
    }

    @Override
    public void onGetActivitiesSuccess(List<ActivitiesResponse> activitiesResponses) {
        // A page from the server is cached first; offline the page already comes from Room.
        if (Constants.isOnline()) {
            presenter.onAddAllCalled(activitiesResponses, childId, lastDate, types);
        } else {
            onAddAllSuccess(activitiesResponses);
        }
    }

    @Override
    public void onAddAllSuccess(List<ActivitiesResponse> activitiesResponses) {
        activities.addAll(activitiesResponses);
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
    }

    @Override
    public void openActivityCard(ActivitiesResponse activitiesResponse) {
        Intent intent;
        if (activitiesResponse.getType().equals("sleeping")) {
            intent = new Intent(this, DreamCardActivity.class);
        } else if (activitiesResponse.getType().equals("wake")) {
            intent = new Intent(this, WakeCardActivity.class);
        } else {
            intent = new Intent(this, FeedingCardActivity.class);
        }
        // The card screens rebuild the entry from this JSON.
        intent.putExtra("activitiesResponse", new Gson().toJson(activitiesResponse));
        startActivityForResult(intent, 2000);
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
