/*
 * Lists the directory names from R.array.directory_types and, in onCreate, asks the presenter for
 * the banner and for each of the seven lists. Each success callback turns its list into display
 * lines, stores them in entries under its key and, when online, passes the raw list as Gson JSON
 * to presenter.addAllCalled. A tap looks up entries through KEYS by row position, so a list opens
 * only once its reply has arrived. bannerLink, set by getBannerSuccess, is passed along at that
 * moment to DirectoryActivity. backToAuthPage wipes the local session and restarts at
 * AuthActivity.
 */
package com.prinovan.childrentracker.activities.directories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.databinding.ActivityDirectoryTypesBinding;
import com.prinovan.childrentracker.mvp.contracts.DirectoryContract;
import com.prinovan.childrentracker.mvp.interactors.DirectoryInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.DirectoryPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reference lists ("Справочники"). Opening this screen fetches all seven lists, from the
 * server when online (and stores them in Room, where the selection sheets read them) or from Room
 * when offline. A tapped list opens its entries in DirectoryActivity.
 */
public class DirectoryTypesActivity extends AppCompatActivity implements DirectoryContract.View {

    /**
     * The lists' keys, as the server and DirectoryRepo.addAll name them, in the order of
     * R.array.directory_types.
     */
    private static final String[] KEYS = {"feeding_type", "sleeping_association", "sleeping_preparation",
            "wake_period_type", "growth_leap", "sleeping_norm", "night_feeding_norm"};

    /**
     * Set in onCreate before any request goes out; showSnackbar and getBannerSuccess both write
     * through it.
     */
    private ActivityDirectoryTypesBinding binding;
    /**
     * Built with this screen as its view, so every reply comes back through the callbacks below.
     */
    private DirectoryContract.Presenter presenter;
    /**
     * The entries of each list as lines of text, by key, filled as the lists arrive.
     */
    private Map<String, ArrayList<String>> entries = new HashMap<>();
    /**
     * The banner's link while the server's banner is on, handed to DirectoryActivity.
     */
    private String bannerLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_directory_types);
        binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        presenter = new DirectoryPresenterImpl(this, new DirectoryInteractorImpl());

        // A row's position indexes both names and KEYS, so the array resource must keep KEYS's
        // order and have no more than seven entries, or a tap would read the wrong key or run past
        // KEYS.
        String[] names = getResources().getStringArray(R.array.directory_types);
        binding.directoryTypesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.directoryTypesRecycler.setAdapter(new DirectoryListAdapter(Arrays.asList(names), position -> {
            // containsKey rather than a null check: a list that arrived empty is still present and
            // opens an empty DirectoryActivity, while one that has not arrived shows the loading
            // message.
            if (entries.containsKey(KEYS[position])) {
                Intent intent = new Intent(this, DirectoryActivity.class);
                intent.putExtra("title", names[position]);
                intent.putStringArrayListExtra("entries", entries.get(KEYS[position]));
                // Read at tap time: if the banner has not answered yet or is off, this passes null
                // and DirectoryActivity keeps its title.
                intent.putExtra("bannerLink", bannerLink);
                startActivity(intent);
            } else {
                showSnackbar(getString(R.string.directory_loading));
            }
        }));

        // Nothing here waits for the banner reply before the list requests are sent.
        presenter.getBannerCalled();
        // No page number: the server sends each list whole.
        presenter.getFeedingTypesCalled(null, KEYS[0]);
        presenter.getSleepingAssociationsCalled(null, KEYS[1]);
        presenter.getSleepingPreparationsCalled(null, KEYS[2]);
        presenter.getWakePeriodTypesCalled(null, KEYS[3]);
        presenter.getGrowthLeapCalled(null, KEYS[4]);
        presenter.getSleepingNormCalled(null, KEYS[5]);
        presenter.getNightFeedingNormCalled(null, KEYS[6]);
    }

    /**
     * The last step shared by every success callback. The lines go into entries for the tap
     * handler, and a second reply for the same key replaces the earlier lines. The unchanged
     * response list is serialized with Gson and stored under the same key only while
     * Constants.isOnline() is true.
     */
    private void onListLoaded(List<?> list, String key, ArrayList<String> lines) {
        entries.put(key, lines);
        if (Constants.isOnline()) {
            presenter.addAllCalled(new Gson().toJson(list), key);
        }
    }

    @Override
    public void getFeedingTypesSuccess(List<FeedingTypeResponse> list, String key) {
        // Feeding types, sleeping associations, sleeping preparations and wake period types all
        // show just each item's name, one row per item.
        ArrayList<String> lines = new ArrayList<>();
        for (FeedingTypeResponse item : list) {
            lines.add(item.getName());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void getSleepingAssociationsSuccess(List<SleepingAssociationResponse> list, String key) {
        ArrayList<String> lines = new ArrayList<>();
        for (SleepingAssociationResponse item : list) {
            lines.add(item.getName());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> list, String key) {
        ArrayList<String> lines = new ArrayList<>();
        for (SleepingPreparationResponse item : list) {
            lines.add(item.getName());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void getWakePeriodTypesSuccess(List<WakePeriodTypeResponse> list, String key) {
        ArrayList<String> lines = new ArrayList<>();
        for (WakePeriodTypeResponse item : list) {
            lines.add(item.getName());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void getGrowthLeapSuccess(List<GrowthLeapResponse> list, String key) {
        ArrayList<String> lines = new ArrayList<>();
        for (GrowthLeapResponse item : list) {
            // Example: an item named Leap with ages 5 and 6 and peak 5 gives "Leap (возраст 5–6,
            // пик 5)", then a line break and its description, so a single row spans two or more
            // lines.
            lines.add(item.getName() + " (возраст " + item.getMinAge() + "–" + item.getMaxAge()
                    + ", пик " + item.getPeak() + ")\n" + item.getDescription());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void getSleepingNormSuccess(List<SleepingNormResponse> list, String key) {
        ArrayList<String> lines = new ArrayList<>();
        for (SleepingNormResponse item : list) {
            // One row per age range, holding three ranges in turn: day sleep, night sleep and the
            // total. With ages 0 and 3 the row starts "Возраст 0–3: дневной сон".
            lines.add("Возраст " + item.getMinAge() + "–" + item.getMaxAge()
                    + ": дневной сон " + item.getMinDaySleeping() + "–" + item.getMaxDaySleeping()
                    + ", ночной " + item.getMinNightSleeping() + "–" + item.getMaxNightSleeping()
                    + ", всего " + item.getMinSummarySleeping() + "–" + item.getMaxSummarySleeping());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void getNightFeedingNormSuccess(List<NightFeedingNormResponse> list, String key) {
        ArrayList<String> lines = new ArrayList<>();
        for (NightFeedingNormResponse item : list) {
            // Example: ages 6 and 9 with night feeding text X give "Возраст 6–9: X".
            lines.add("Возраст " + item.getMinAge() + "–" + item.getMaxAge() + ": " + item.getNightFeeding());
        }
        onListLoaded(list, key, lines);
    }

    @Override
    public void addAllSuccess() {
        // Nothing to show: the stored lists are read by the selection sheets.
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        // Its presenter cannot drop this screen, so an answer after Back loads nothing.
        if (isDestroyed()) return;
        // The link is kept only while the banner is on, so a later reply that turns it off also
        // stops the old link from reaching DirectoryActivity.
        bannerLink = bannerResponse.getIsOn() ? bannerResponse.getLink() : null;
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            // The picture comes from the banner address with the token, while a tap opens the
            // reply's link, not the picture's address.
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(bannerResponse.getLink()))));
        } else {
            // This branch also undoes an earlier reply that had turned the banner on, bringing the
            // title back.
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        // Uses binding, so it must not run before onCreate has set it.
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void backToAuthPage() {
        // Clears the token, the stored preferences and the local database before leaving.
        PrefConfig prefConfig = new PrefConfig(this);
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        // The database is removed after the preferences are cleared and before the sign-in screen
        // starts.
        App.deleteDb();
        Intent intent = new Intent(this, AuthActivity.class);
        // NEW_TASK with CLEAR_TASK clears the whole task, this screen included, so Back cannot
        // return to the signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
