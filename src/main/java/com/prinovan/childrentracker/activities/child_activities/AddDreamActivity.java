/*
 * Screen for recording one sleep of a child. The user picks a start and an end time with date-time
 * pickers, may choose items in three bottom sheets, ticks two flags and submits. Picks are kept in
 * millisecond fields that feed the duration text and the checks, while sheet choices arrive
 * through onCheck and go straight into the one shared request object. The presenter does the
 * network work: when online it fetches and stores the "sleeping_preparation" directory, loads the
 * banner and sends the record. Its callbacks close the progress dialog and then either finish with
 * RESULT_CHANGED or show an error.
 */
package com.prinovan.childrentracker.activities.child_activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.databinding.ActivityAddDreamBinding;
import com.prinovan.childrentracker.mvp.contracts.AddDreamContract;
import com.prinovan.childrentracker.mvp.interactors.AddDreamInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AddDreamPresenterImpl;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view and as the listener that bottom sheets report their checked items
 * to.
 */
public class AddDreamActivity extends AppCompatActivity implements AddDreamContract.View, OnSleepingPrepareCheckListener {

    ActivityAddDreamBinding binding;
    /**
     * Span in whole minutes, recomputed by findSleepDuration after every time pick.
     */
    Long sleepDuration;
    /**
     * Picked instants in milliseconds with seconds zeroed, where 0 means nothing picked yet; they
     * set each picker's initial date and selector, the duration text and the negative-span check.
     */
    long curDateStart = 0L;
    long curDateEnd = 0L;
    private BottomWayToPrepareFragment bottomWayToPrepareFragment;
    /**
     * Boxed copies of the same instants that go into the request, so the submit check compares
     * them with equals rather than ==.
     */
    Long date_start = 0L;
    Long date_end = 0L;
    /**
     * One request for the whole screen: sheet choices are written in as they arrive, the remaining
     * fields only on submit.
     */
    private AddDreamRequest sleepDiaryObject;
    private ProgressDialog progressDialog;
    /**
     * Stays -1 when the intent carries no childId, and is then sent as is.
     */
    private int childId = -1;
    private String TAG = "LOGGERR AddDream";
    private AddDreamContract.Presenter presenter;
    /**
     * Directory key passed both to the fetch and, through the success callback, to the local
     * store.
     */
    private String directory = "sleeping_preparation";
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_dream);
        sleepDiaryObject = new AddDreamRequest();
        // Nothing chosen is a valid sleep; the offline save walks these lists.
        sleepDiaryObject.setSleepingMethods(new ArrayList<>());
        sleepDiaryObject.setSleepingPreparations(new ArrayList<>());
        sleepDiaryObject.setExtensionMethods(new ArrayList<>());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }
        // Static registration, so a sheet reports to onCheck here; onDestroy clears it again.
        BottomWayToPrepareFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        for (String tag : new String[]{"tag1", "tag2", "tag3"}) {
            if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                bottomWayToPrepareFragment = (BottomWayToPrepareFragment) getSupportFragmentManager().findFragmentByTag(tag);
            }
        }
        if (getIntent().getIntExtra("childId", -1) != -1) {
            childId = getIntent().getIntExtra("childId", -1);
        }

        // The presenter calls back into this activity through the contract methods below.
        presenter = new AddDreamPresenterImpl(this, new AddDreamInteractorImpl());
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        // Offline the directory is not fetched and the dialog is not shown; when shown, it is
        // closed by addAllSuccess or by showSnackbar on error.
        if (Constants.isOnline()) {
            presenter.getSleepingPreparationsCalled(directory);
            progressDialog.show();
        }
        // onResume also asks for the banner, and since onResume follows onCreate, a fresh start
        // requests it twice.
        presenter.getBannerCalled();
        // Placeholder duration shown until both times are picked.
        binding.timeDifference.setText(Html.fromHtml("0<small>ч.</small>"
                + "00</font>"
                + "<small>м.</small>"), TextView.BufferType.SPANNABLE);
        binding.addSleepDiary.setOnClickListener(view -> {
            if (date_start != 0L && date_end != 0L && !date_end.equals(date_start)) {
                // Equal start and end, the state right after picking only a start, asks for the
                // times above; a negative span is rejected here.
                if (curDateEnd - curDateStart < 0L) {
                    Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно", Snackbar.LENGTH_LONG).show();
                } else {
                    // Flags and the rest are read only now, so checkbox changes up to the tap are
                    // included; the sheet lists were already stored by onCheck.
                    sleepDiaryObject.setType("sleeping");
                    sleepDiaryObject.setChild(new CommonObject(childId));
                    sleepDiaryObject.setDateStart(date_start);
                    sleepDiaryObject.setDateEnd(date_end);
                    sleepDiaryObject.setSleepingPreparationDuration(0L);
                    sleepDiaryObject.setNipple(binding.nipple.isChecked());
                    sleepDiaryObject.setFeelingUnwell(binding.feelingUnwell.isChecked());
                    sleepDiaryObject.setOwn(true);
                    presenter.onAddSleepDiaryClicked(sleepDiaryObject);
                    progressDialog.show();
                    // Blocks a second submit while the request runs; only showSnackbar turns it
                    // back on, as success finishes the screen.
                    binding.addSleepDiary.setEnabled(false);
                }
            } else {
                // Reached when a time is missing or only the start was picked.
                Snackbar.make(findViewById(android.R.id.content), "Выберите время начала и конца сна", Snackbar.LENGTH_LONG).show();
            }
        });

        /*Начальное время*/
        binding.timeStartText.setOnClickListener(view -> {
            // Start picker: a pick here sets both start and end.
            new SlideDateTimePicker.Builder(getSupportFragmentManager())
                    .setListener(new SlideDateTimeListener() {
                        @Override
                        public void onDateTimeSet(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Zeroing seconds keeps spans in whole minutes, e.g. 22:15 to 06:45
                            // the next day gives 8 h 30 min exactly.
                            calendar.set(Calendar.SECOND, 0);
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                            String format = simpleDateFormat.format(calendar.getTime());
                            curDateStart = calendar.getTimeInMillis();
                            // End is reset to the new start, so the user must pick the end again
                            // after changing the start; until then the two are equal and submit
                            // refuses.
                            curDateEnd = calendar.getTimeInMillis();
                            date_start = calendar.getTime().getTime();          // в unix;
                            binding.timeStartText.setText(format);
                            date_end = calendar.getTime().getTime();
                            binding.timeEndText.setText(format);
                            findDifferenceOfTime();
                            try {
                                sleepDuration = findSleepDuration(curDateStart, curDateEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setInitialDate((curDateStart > 0) ? new Date(curDateStart) : new Date())
                    .setIs24HourTime(true)
                    .setTheme(1)
                    .setIndicatorColor(Color.parseColor("#EAD146"))
                    .setDefaultSelector((curDateStart > 0) ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                    .setMaxDate(new Date(System.currentTimeMillis()))
                    .build()
                    .show();
        });


        /*Конечное время*/
        binding.timeEndText.setOnClickListener(view -> {
            // End picker: only the end changes, and the start stays as it was.
            new SlideDateTimePicker.Builder(getSupportFragmentManager())
                    .setListener(new SlideDateTimeListener() {
                        @Override
                        public void onDateTimeSet(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.SECOND, 0);
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                            String format = simpleDateFormat.format(calendar.getTime());
                            curDateEnd = calendar.getTimeInMillis();
                            date_end = calendar.getTime().getTime();
                            binding.timeEndText.setText(format);
                            findDifferenceOfTime();
                            try {
                                sleepDuration = findSleepDuration(curDateStart, curDateEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setInitialDate((curDateEnd > 0) ? new Date(curDateEnd) : new Date())
                    .setIs24HourTime(true)
                    .setTheme(1)
                    .setIndicatorColor(Color.parseColor("#EAD146"))
                    .setDefaultSelector((curDateEnd > 0) ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                    .setMaxDate(new Date(System.currentTimeMillis()))
                    .build()
                    .show();
        });

        // Each sheet gets the list already chosen so earlier picks show as checked; its tag lets
        // onCreate find it again after recreation.
        binding.chooseWayToSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomWayToPrepareFragment = BottomWayToPrepareFragment.getInstance("sleep", sleepDiaryObject.getSleepingMethods());
                bottomWayToPrepareFragment.show(getSupportFragmentManager(), "tag1");
            }
        });

        binding.chooseWayToPrepare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomWayToPrepareFragment = BottomWayToPrepareFragment.getInstance("prepare", sleepDiaryObject.getSleepingPreparations());
                bottomWayToPrepareFragment.show(getSupportFragmentManager(), "tag2");
            }
        });

        binding.chooseWayToExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomWayToPrepareFragment = BottomWayToPrepareFragment.getInstance("extension", sleepDiaryObject.getExtensionMethods());
                bottomWayToPrepareFragment.show(getSupportFragmentManager(), "tag3");
            }
        });

    }

    @Override
    protected void onResume() {
        // Refreshes the banner each time the screen comes to the front.
        super.onResume();
        if (presenter != null)
            presenter.getBannerCalled();
    }

    /**
     * Shows end minus start as hours and minutes, e.g. 30,600,000 ms gives toHours 8 and 510 % 60
     * = 30, so "08ч.30м."; hours do not wrap, so 26 h shows "26".
     */
    final void findDifferenceOfTime() {
        // Runs only when both ends are set, so an unset start (0) leaves the previous text.
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart >= 0) {
            Long sleepingDuration = curDateEnd - curDateStart;
            String difference = String.format("%02d", TimeUnit.MILLISECONDS.toHours(sleepingDuration)) + "<small>ч.</small>"
                    + String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(sleepingDuration) % TimeUnit.HOURS.toMinutes(1)) + "</font><small>м.</small>";

            binding.timeDifference.setText(Html.fromHtml(difference), TextView.BufferType.SPANNABLE);
        }
        // A zero span shows 00ч.00м. and no message.
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart < 0) {
            Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно", Snackbar.LENGTH_LONG).show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow acts like the back key; the call still falls through to the
        // superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Converts the millisecond span to minutes, truncating toward zero, e.g. 5,400,000 ms gives
     * 90.
     */
    final Long findSleepDuration(Long dateStart, Long dateEnd) {
        Long sleepDuration = dateEnd - dateStart;
        return Long.parseLong(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(sleepDuration)));
    }

    @Override
    public void onCheck(List<CommonObject> arrayList, String tag) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            names.add(arrayList.get(i).getName());
        }
        String str = names.toString().replace("[", "").replace("]", "");
        // The tag picks which request list and which label get updated; an unknown tag changes
        // neither, but the sheet is still dismissed.
        switch (tag) {
            case "sleep":
                sleepDiaryObject.setSleepingMethods(arrayList);
                binding.wayToSleepText.setText(str);
                break;
            case "prepare":
                sleepDiaryObject.setSleepingPreparations(arrayList);
                binding.wayToPrepareText.setText(str);
                break;
            case "extension":
                sleepDiaryObject.setExtensionMethods(arrayList);
                binding.wayToExtensionText.setText(str);
                break;
        }
        // Dismisses whichever sheet was opened last or restored in onCreate.
        bottomWayToPrepareFragment.dismiss();
        // Debug log of the whole request as it stands after this choice.
        Log.d(TAG, "onCheck: " + new Gson().toJson(sleepDiaryObject));
    }

    @Override
    public void noData() {
        // Assumes a sheet was opened first, because the field is set in the choose handlers or restored.
        bottomWayToPrepareFragment.dismiss();
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Нет доступа к данным. Скачайте \"Справочники\"", 3000);
        snackbar.setAction("Открыть", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DirectoryTypesActivity.class));
            }
        });
        snackbar.show();
    }

    @Override
    public void onAddSleepDiarySuccess(ActivitiesResponse response) {
        progressDialog.dismiss();
        Snackbar.make(findViewById(android.R.id.content), "Сон был успешно добавлен", Snackbar.LENGTH_LONG).show();
        // The 1.2 s delay leaves the success message on screen before the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // The caller gets RESULT_CHANGED, and the static flag tells the calendar to
                // reload.
                setResult(Constants.RESULT_CHANGED, intent);
                finish();
                CalendarFragment.isDataChanged = true;
            }
        }, 1200);
    }

    @Override
    public void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> responses, String directory) {
        // The fetched list is stored as JSON together with its directory key.
        presenter.addAllCalled(new Gson().toJson(responses), directory);
    }

    @Override
    public void addAllSuccess() {
        progressDialog.dismiss();
    }

    @Override
    public void getBannerSuccess(BannerResponse response) {
        if (response.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            // A tap opens the banner's link with ACTION_VIEW.
            binding.banner.setOnClickListener(view -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getLink())));
            });
        } else {
            // With the banner off, the title shows in its place.
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String error) {
        binding.addSleepDiary.setEnabled(true);
        progressDialog.dismiss();
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG).show();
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
        PrefConfig prefConfig = new PrefConfig(this);
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(AddDreamActivity.this, AuthActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to this screen
        // after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BottomWayToPrepareFragment.setBtnClickListener(null);
        if (presenter != null) { presenter.onDestroy(); }
    }
}
