/*
 * Shows one saved sleep record so it can be edited or deleted. The record arrives as JSON in the
 * "activitiesResponse" extra, and onCreate copies it into the on-screen fields and into
 * addDreamRequest, which then collects every change. The two date pickers update the start and end
 * times, and the three bottom sheets report chosen methods back through onCheck. The save button
 * and the delete menu item both send addDreamRequest to the presenter, which answers through the
 * DreamCardContract.View callbacks further down. BottomWayToPrepareFragment keeps this activity as
 * a static listener from onCreate until onDestroy.
 */
package com.prinovan.childrentracker.activities.child_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.databinding.ActivityDreamCardBinding;
import com.prinovan.childrentracker.mvp.contracts.DreamCardContract;
import com.prinovan.childrentracker.mvp.interactors.DreamCardInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.DreamCardPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.BottomWayToPrepareFragment;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.interfaces.OnSleepingPrepareCheckListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DreamCardActivity extends AppCompatActivity implements DreamCardContract.View, OnSleepingPrepareCheckListener {
    ActivityDreamCardBinding binding;

    /**
     * Built in onCreate and released through presenter.onDestroy in onDestroy, so callbacks that
     * arrive after that are not expected.
     */
    private DreamCardContract.Presenter presenter;
    /**
     * Shown while the directory download runs and closed in addAllSuccess or hideProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * The open selection sheet. onCheck and noData dismiss it through this field, so it must point
     * at the sheet that triggered them.
     */
    private BottomWayToPrepareFragment bottomWayToPrepareFragment;
    /**
     * The request body for both edit and delete. onCreate fills it from the intent, onCheck
     * replaces its method lists, and the save handler refreshes its dates and checkboxes.
     */
    private AddDreamRequest addDreamRequest;
    private Date date;
    /**
     * Epoch milliseconds, where 0 means not chosen yet. These are used for the duration text and
     * the end-before-start check.
     */
    long curDateStart = 0, curDateEnd = 0;
    /**
     * Boxed copies of the same instants. These are the ones written into the request and used by
     * the save button's "both times chosen" check.
     */
    Long sleepDuration, date_start = 0L, date_end = 0L;
    private ActivitiesResponse activitiesResponse;
    /**
     * Stays -1 when no record extra is given. It is returned to the caller in the result intent.
     */
    private int childId = -1;
    private String TAG = "LOGGERR DreamCard";
    /**
     * Name of the reference directory to download on start and then store through addAllCalled.
     */
    private String directory = "sleeping_preparation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dream_card);
        addDreamRequest = new AddDreamRequest();
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }

        // Static registration, so every sheet reports its selection to this activity's onCheck. It
        // is cleared in onDestroy.
        BottomWayToPrepareFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        for (String tag : new String[]{"tag1", "tag2", "tag3"}) {
            if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                // Each match overwrites the field, so if more than one sheet was restored, the
                // later tag in the array wins.
                bottomWayToPrepareFragment = (BottomWayToPrepareFragment) getSupportFragmentManager().findFragmentByTag(tag);
            }
        }
        presenter = new DreamCardPresenterImpl(this, new DreamCardInteractorImpl());
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        // Offline, nothing is downloaded and no progress dialog appears. Online, the dialog stays
        // up until addAllSuccess stores the data.
        if (Constants.isOnline()) {
            presenter.getSleepingPreparationsCalled(directory);
            progressDialog.show();
        }
        // Requested whether online or not. onResume asks again, so a fresh start makes two banner
        // requests.
        presenter.getBannerCalled();


        // Without this extra, both times stay 0 and the save button only shows the "choose start
        // and end" snackbar.
        if (getIntent().getStringExtra("activitiesResponse") != null) {

            activitiesResponse = new Gson().fromJson(getIntent().getStringExtra("activitiesResponse"), ActivitiesResponse.class);
            childId = activitiesResponse.getChild();

            curDateStart = activitiesResponse.getDateStart();
            date_start = activitiesResponse.getDateStart();
            // The pattern uses the device time zone and keeps seconds, for example 05.03.2021
            // 22:00:00.
            binding.timeStartText.setText(new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(curDateStart));

            curDateEnd = activitiesResponse.getDateEnd();
            date_end = activitiesResponse.getDateEnd();
            binding.timeEndText.setText(new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(curDateEnd));

            findDifferenceOfTime();

            binding.nipple.setChecked(activitiesResponse.getNipple());
            binding.feelingUnwell.setChecked(activitiesResponse.getFeelingUnwell());

            // Each category builds two parallel lists: CommonObject entries (server id, true,
            // name) for the request, and plain names for display.
            List<String> wayToSleepStr = new ArrayList<>();
            List<CommonObject> wayToSleepList = new ArrayList<>();
            if (activitiesResponse.getSleepingMethods() != null)
                for (int i = 0; i < activitiesResponse.getSleepingMethods().size(); i++) {
                    wayToSleepList.add(new CommonObject(activitiesResponse.getSleepingMethods().get(i).getServer_id(), true, activitiesResponse.getSleepingMethods().get(i).getName()));
                    wayToSleepStr.add(activitiesResponse.getSleepingMethods().get(i).getName());
                }

            // List.toString gives "[Rocking, Song]", and removing the brackets leaves "Rocking,
            // Song". An empty list gives an empty string.
            binding.wayToSleepText.setText(wayToSleepStr.toString().replace("[", "").replace("]", ""));

            List<String> wayToPrepareStr = new ArrayList<>();
            List<CommonObject> wayToPrepareList = new ArrayList<>();
            if (activitiesResponse.getSleepingPreparations() != null)
                for (int i = 0; i < activitiesResponse.getSleepingPreparations().size(); i++) {
                    wayToPrepareList.add(new CommonObject(activitiesResponse.getSleepingPreparations().get(i).getServer_id(), true, activitiesResponse.getSleepingPreparations().get(i).getName()));
                    wayToPrepareStr.add(activitiesResponse.getSleepingPreparations().get(i).getName());
                }

            binding.wayToPrepareText.setText(wayToPrepareStr.toString().replace("[", "").replace("]", ""));

            List<String> extensionStr = new ArrayList<>();
            List<CommonObject> extensionList = new ArrayList<>();
            if (activitiesResponse.getExtensionMethods() != null)
                for (int i = 0; i < activitiesResponse.getExtensionMethods().size(); i++) {
                    extensionList.add(new CommonObject(activitiesResponse.getExtensionMethods().get(i).getServer_id(), true, activitiesResponse.getExtensionMethods().get(i).getName()));
                    extensionStr.add(activitiesResponse.getExtensionMethods().get(i).getName());
                }

            binding.wayToExtensionText.setText(extensionStr.toString().replace("[", "").replace("]", ""));

            // Server id, local id and the local/edited/deleted flags are copied so that edit and
            // delete refer to the same stored record.
            addDreamRequest.setId(activitiesResponse.getServer_id());
            addDreamRequest.setLocalId(activitiesResponse.getLocal_id());
            addDreamRequest.setType("sleeping");
            addDreamRequest.setChild(new CommonObject(childId));
            addDreamRequest.setDateStart(date_start);
            addDreamRequest.setDateEnd(date_end);
            addDreamRequest.setSleepingPreparationDuration(0L);
            addDreamRequest.setNipple(binding.nipple.isChecked());
            addDreamRequest.setFeelingUnwell(binding.feelingUnwell.isChecked());
            addDreamRequest.setSleepingMethods(wayToSleepList);
            addDreamRequest.setSleepingPreparations(wayToPrepareList);
            addDreamRequest.setExtensionMethods(extensionList);
            addDreamRequest.setLocal(activitiesResponse.isLocal());
            addDreamRequest.setEdited(activitiesResponse.isEdited());
            addDreamRequest.setDeleted(activitiesResponse.isDeleted());

        }
        // Saving needs both times set and different from each other. Picking only a start copies
        // it to the end, so that case is blocked here.
        binding.addSleepDiary.setOnClickListener((View view) -> {
            if (date_start != 0L && date_end != 0L && !date_end.equals(date_start)) {
                // если дата конца меньше даты начала
                if (curDateEnd - curDateStart < 0) {
                    Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно", Snackbar.LENGTH_LONG).show();
                }

                else {
                    // Dates and checkboxes are written again because the pickers and toggles may
                    // have changed since onCreate. Method lists are already current through
                    // onCheck.
                    addDreamRequest.setType("sleeping");
                    addDreamRequest.setChild(new CommonObject(childId));
                    addDreamRequest.setDateStart(date_start);
                    addDreamRequest.setDateEnd(date_end);
                    addDreamRequest.setSleepingPreparationDuration(0L);
                    addDreamRequest.setNipple(binding.nipple.isChecked());
                    addDreamRequest.setFeelingUnwell(binding.feelingUnwell.isChecked());
                    presenter.onEditClicked(addDreamRequest);

                    // Blocks repeated submits while the request is in flight. showSnackbar enables
                    // the button again.
                    binding.addSleepDiary.setEnabled(false);
                }
            }
            else
                Snackbar.make(findViewById(android.R.id.content), "Выберите время начала и конца сна", Snackbar.LENGTH_LONG).show();

        });

        // Seconds are zeroed, so stored times are whole minutes. The picker opens on the time tab
        // once a start exists, otherwise on the date tab. The maximum date is the moment of the
        // click, which keeps future times out.
        binding.timeStartText.setOnClickListener((View view) -> {
            new SlideDateTimePicker.Builder(getSupportFragmentManager())
                    .setListener(new SlideDateTimeListener() {
                        @Override
                        public void onDateTimeSet(Date date) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            cal.set(java.util.Calendar.SECOND, 0);
                            String currentDateTimeString = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(cal.getTime());

                            curDateStart = cal.getTimeInMillis();
                            date_start = cal.getTime().getTime();
                            binding.timeStartText.setText(currentDateTimeString);
                            // Choosing a start also moves the end to the same minute, so the shown
                            // duration is zero until an end is picked, and findDifferenceOfTime
                            // shows 00ч.00м.
                            curDateEnd = cal.getTimeInMillis();
                            date_end = cal.getTime().getTime();
                            binding.timeEndText.setText(currentDateTimeString);

                            findDifferenceOfTime();
                            try {
                                // Minutes between the two times; start equals end right after this
                                // pick, so this gives 0 here.
                                sleepDuration = findSleepDuration(curDateStart, curDateEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .setInitialDate(curDateStart > 0 ? new Date(curDateStart) : new Date())
                    .setIs24HourTime(true)
                    .setTheme(1)
                    .setIndicatorColor(Color.parseColor("#EAD146"))
                    .setDefaultSelector(curDateStart > 0 ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                    .setMaxDate(new Date(System.currentTimeMillis()))
                    .build().show();
        });
        // Changes only the end. If the new end is before the start, findDifferenceOfTime shows an
        // error snackbar and leaves the old duration text.
        binding.timeEndText.setOnClickListener((View view) -> {
            new SlideDateTimePicker.Builder(getSupportFragmentManager())
                    .setListener(new SlideDateTimeListener() {
                        @Override
                        public void onDateTimeSet(Date date) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            cal.set(java.util.Calendar.SECOND, 0);
                            // Minutes between start and end, for example 8 hours gives 480.
                            cal.set(java.util.Calendar.SECOND, 0);
                            String currentDateTimeString = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(cal.getTime());

                            curDateEnd = cal.getTimeInMillis();
                            date_end = cal.getTime().getTime();
                            binding.timeEndText.setText(currentDateTimeString);

                            findDifferenceOfTime();
                            try {
                                sleepDuration = findSleepDuration(curDateStart, curDateEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .setInitialDate(curDateEnd > 0 ? new Date(curDateEnd) : new Date())
                    .setIs24HourTime(true)
                    .setTheme(1)
                    .setIndicatorColor(Color.parseColor("#EAD146"))
                    .setDefaultSelector(curDateEnd > 0 ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                    .setMaxDate(new Date(System.currentTimeMillis()))
                    .build().show();
        });

        // Each sheet receives the current selection of its category. Its type key ("sleep",
        // "prepare", "extension") must match the cases in onCheck, and its tag must match the
        // restore loop in onCreate.
        binding.chooseWayToSleep.setOnClickListener((View view) -> {
            bottomWayToPrepareFragment = BottomWayToPrepareFragment.getInstance("sleep", addDreamRequest.getSleepingMethods());
            bottomWayToPrepareFragment.show(getSupportFragmentManager(), "tag1");
        });
        binding.chooseWayToPrepare.setOnClickListener((View view) -> {
            bottomWayToPrepareFragment = BottomWayToPrepareFragment.getInstance("prepare", addDreamRequest.getSleepingPreparations());
            bottomWayToPrepareFragment.show(getSupportFragmentManager(), "tag2");
        });
        binding.chooseWayToExtension.setOnClickListener((View view) -> {
            bottomWayToPrepareFragment = BottomWayToPrepareFragment.getInstance("extension", addDreamRequest.getExtensionMethods());
            bottomWayToPrepareFragment.show(getSupportFragmentManager(), "tag3");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is refreshed whenever the screen returns to the foreground.
        if (presenter != null) {
            presenter.getBannerCalled();
        }
    }

    /**
     * Does nothing while either time is 0. Hours are not wrapped at 24, so 26 hours shows 26.
     * Example: 7,530,000 ms gives 2 hours and 125 % 60 = 5 minutes, shown as 02ч.05м. with the
     * units rendered small through Html.fromHtml.
     */
    final void findDifferenceOfTime() {

        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart >= 0) {
            Long difference = (curDateEnd - curDateStart);
            String hms = String.format("%02d", TimeUnit.MILLISECONDS.toHours(difference)) + "<small>ч.</small>" +
                    String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(difference) % TimeUnit.HOURS.toMinutes(1)) + "</font><small>м.</small>";
            Log.d(TAG, "findDifferenceOfTime: " + hms);
            binding.timeDifference.setText(Html.fromHtml(hms), TextView.BufferType.SPANNABLE);
        }
        // On a negative difference, only a snackbar is shown. The duration text keeps its previous
        // value.
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart < 0) {
            Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно", Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sleep_diary_card_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass call at the end.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.delete_sleep:
                AlertDialog.Builder builder = new AlertDialog.Builder(DreamCardActivity.this);
                builder.setTitle("Удаление");
                builder.setMessage("Вы действительно хотите удалить?");
                builder.setPositiveButton("Удалить", (dialog, which) -> {
                  // Sends the whole request, so the server and local ids set in onCreate identify
                  // the record. The result arrives in onDeleteSuccess.
                  presenter.onDeleteClicked(addDreamRequest);
                });
                builder.setNegativeButton("Отменить", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Difference in whole minutes, truncated: 90,500 ms gives 1. A negative difference gives
     * negative minutes. The callers pass unboxed fields, so the arguments are never null there.
     */
    final Long findSleepDuration(Long curDateStart, Long curDateEnd) {
        // duration in minutes
        Long difference = (curDateEnd - curDateStart);
        return Long.parseLong(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(difference)));
    }

    @Override
    public void onCheck(List<CommonObject> idList, String type) {
        String ret;
        List<String> nameList = new ArrayList<>();
        // Names are joined the same way as in onCreate, for example [Walk] gives "Walk".
        for (int i = 0; i < idList.size(); i++) {
            nameList.add(idList.get(i).getName());
        }
        ret = nameList.toString().replace("[", "").replace("]", "");
        // An unknown type changes no list but still closes the sheet.
        switch (type) {
            case "sleep":
                addDreamRequest.setSleepingMethods(idList);
                binding.wayToSleepText.setText(ret);
                break;
            case "prepare":
                addDreamRequest.setSleepingPreparations(idList);
                binding.wayToPrepareText.setText(ret);
                break;
            case "extension":
                addDreamRequest.setExtensionMethods(idList);
                binding.wayToExtensionText.setText(ret);
                break;
        }
        // Relies on bottomWayToPrepareFragment being the sheet that called back, either just
        // opened or restored in onCreate.
        bottomWayToPrepareFragment.dismiss();
        Log.d(TAG, "onCheck: " + new Gson().toJson(addDreamRequest));
    }

    @Override
    public void noData() {
        // Closes the open sheet and shows a three-second snackbar whose action opens the directory
        // list so the data can be downloaded.
        bottomWayToPrepareFragment.dismiss();
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Нет доступа к данным. Скачайте \"Справочники\"", 3000);
        snackbar.setAction("Открыть", view -> {
            startActivity(new Intent(getApplicationContext(), DirectoryTypesActivity.class));
        });
        snackbar.show();
    }

    @Override
    public void onDeleteSuccess() {
        Snackbar.make(findViewById(android.R.id.content), "Сон был успешно удалён", Snackbar.LENGTH_LONG).show();
        // The 1200 ms delay keeps the snackbar visible before the screen closes. The caller gets
        // RESULT_CHANGED with the child id, and the static CalendarFragment.isDataChanged flag is
        // set.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.putExtra("childId", childId);
            setResult(Constants.RESULT_CHANGED, intent);
            finish();
            CalendarFragment.isDataChanged = true;
        }, 1200);
    }

    @Override
    public void onEditSuccess() {
        Snackbar.make(findViewById(android.R.id.content), "Сон был успешно изменен", Snackbar.LENGTH_LONG).show();
        // Same closing sequence as onDeleteSuccess after a successful edit.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.putExtra("childId", childId);
            setResult(Constants.RESULT_CHANGED, intent);
            finish();
            CalendarFragment.isDataChanged = true;
        }, 1200);
    }

    @Override
    public void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> data, String directory) {
        // Second step of the start-up download: the fetched list is turned back into JSON and
        // handed to the presenter to store under the same directory name. addAllSuccess then
        // closes the progress dialog.
        presenter.addAllCalled(new Gson().toJson(data), directory);
    }

    @Override
    public void addAllSuccess() {
        // Ends the progress dialog shown in onCreate.
        progressDialog.dismiss();
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        // When the banner is on, its image is loaded from BASE_URL + "banner" with the auth token
        // in headers, and a tap opens its link in a viewer app. Otherwise the app title takes its
        // place.
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink()))));
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        // Any message from the presenter enables the save button again, so a failed save can be
        // retried.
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
        // Clears the token, the login flag and all preferences, and deletes the local database.
        // The new task flags then start the auth screen with the old back stack removed.
        PrefConfig prefConfig = new PrefConfig(this);
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(this, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the static listener stops sheets from calling into a destroyed activity.
        BottomWayToPrepareFragment.setBtnClickListener(null);
        if (presenter != null) { presenter.onDestroy(); }
    }
}
