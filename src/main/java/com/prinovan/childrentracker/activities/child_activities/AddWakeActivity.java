/*
 * Records one wake period for one child. The user sets a start and an end with two date-time
 * pickers, may pick a wake period type from a bottom sheet, and then submits. The picker callbacks
 * write the shared millisecond fields, refresh the difference text and recompute the duration in
 * minutes. The submit click checks those fields, fills addWakeRequest and passes it to the
 * presenter. Results come back through the AddWakeContract.View callbacks: wake types are fetched
 * and stored when the screen is created online, the banner is fetched on create and on each
 * resume, and a successful add closes the screen with a result.
 */
package com.prinovan.childrentracker.activities.child_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.prinovan.childrentracker.databinding.ActivityAddWakeBinding;
import com.prinovan.childrentracker.mvp.contracts.AddWakeContract;
import com.prinovan.childrentracker.mvp.interactors.AddWakeInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AddWakePresenterImpl;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodType;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.BottomWakeTypeFragment;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.interfaces.OnWakeTypeCheckListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddWakeActivity extends AppCompatActivity implements AddWakeContract.View,
        OnWakeTypeCheckListener {

    ActivityAddWakeBinding binding;
    /**
     * One request object lives for the whole screen. onCheck sets its wake period type and the
     * submit click fills the rest, so a retry after showSnackbar reuses the same object.
     */
    private AddWakeRequest addWakeRequest;
    private AddWakeContract.Presenter presenter;
    private ProgressDialog progressDialog;
    private BottomWakeTypeFragment bottomWakeTypeFragment;
    private Date date;
    /**
     * Picked times in epoch milliseconds, with 0 meaning not picked yet. They drive the difference
     * text, the duration, and each picker's initial date and default page.
     */
    long curDateStart = 0, curDateEnd = 0;
    /**
     * Boxed copies of the picked times that are sent in the request. The submit check compares
     * them with equals, because == on two Long objects compares references.
     */
    Long date_start = 0L, date_end = 0L;
    /**
     * Stays -1 unless the intent carries a childId extra, and is sent as the request's child.
     */
    private int childId = -1;
    private String TAG = "LOGGERR AddWake";
    /**
     * Whole minutes from findDuration. It is null until a picker callback has run.
     */
    Long wakeDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_wake);
        addWakeRequest = new AddWakeRequest();
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }

        // Registers this activity as the sheet's static listener so a choice in the sheet reaches
        // onCheck. onDestroy clears it again.
        BottomWakeTypeFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        bottomWakeTypeFragment = (BottomWakeTypeFragment) getSupportFragmentManager().findFragmentByTag("tag1");
        // -1 is both the default and the no-child marker, so a missing extra leaves childId at -1.
        if (getIntent().getIntExtra("childId", -1) != -1) {
            childId = getIntent().getIntExtra("childId", -1);
        }
        presenter = new AddWakePresenterImpl(this, new AddWakeInteractorImpl());

        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));

        // Wake types are requested, and the progress dialog shown, only when online. The dialog is
        // closed by addAllSuccess, hideProgress or onAddWakeSuccess.
        if (Constants.isOnline()) {
            presenter.getWakePeriodTypesCalled("wake_period_type");
            progressDialog.show();
        }
        // The banner is requested whatever the connectivity. onResume requests it again, so the
        // first start asks twice.
        presenter.getBannerCalled();
        // Zero difference, in the same HTML shape that findDifferenceOfTime builds.
        binding.timeDifference.setText(Html.fromHtml("0<small>ч.</small>00</font><small>м.</small>"), TextView.BufferType.SPANNABLE);
        binding.addSleepDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both pickers must have run at least once. Picking a start also fills the end, so
                // a start alone is caught here by its duration of 0.
                if (date_start == 0 || date_end == 0 || date_end.equals(date_start)) {
                    Snackbar.make(findViewById(android.R.id.content), "Выберите время начала и конца", Snackbar.LENGTH_LONG).show();
                }else {
                    // Only an end earlier than the start is refused here.
                    if ((curDateEnd - curDateStart) < 0) {
                        Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно",
                                Snackbar.LENGTH_LONG).show();
                    } else {
                        // The type is fixed to "wake". A chosen wake period type was already put
                        // into the request by onCheck.
                        addWakeRequest.setType("wake");
                        addWakeRequest.setChild(new CommonObject(childId));
                        addWakeRequest.setDateStart(date_start);
                        addWakeRequest.setDateEnd(date_end);
                        addWakeRequest.setDuration(wakeDuration);
                        addWakeRequest.setOwn(true);
                        presenter.onAddWakeClicked(addWakeRequest);
                        progressDialog.show();
                        // The button stays disabled until showSnackbar re-enables it, so clicks
                        // are ignored while the request is running.
                        binding.addSleepDiary.setEnabled(false);

                    }
                }
            }
        });

        // Reopening starts from the last picked start on the time page, while the first opening
        // starts at the current moment on the date page. The maximum date is the moment the picker
        // is built, so a future time can't be chosen.
        binding.timeStartText.setOnClickListener(view -> new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {


                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.setTime(date);
                        // Seconds are zeroed so the shown text ends in :00. Milliseconds are kept
                        // as the picker returned them.
                        myCalendar.set(Calendar.SECOND, 0);
                        String myFormat = "dd.MM.yyyy HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                        String output = sdf.format(myCalendar.getTime());


                        // A new start also resets the end to the same minute, so every new start
                        // needs a new end before submitting.
                        curDateStart = myCalendar.getTimeInMillis();
                        curDateEnd = myCalendar.getTimeInMillis();
                        date_end = myCalendar.getTime().getTime();
                        binding.timeEndText.setText(output);

                        date_start = (myCalendar.getTime()).getTime();
                        binding.timeStartText.setText(output);

                        // The difference is 0 here, so findDifferenceOfTime shows 00ч.00м.
                        findDifferenceOfTime();
                        try {
                            wakeDuration = findDuration(curDateStart, curDateEnd);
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
                .build()
                .show());
        // Only the end changes here. With no start picked yet, curDateStart is 0, so the
        // difference text is left alone, and the submit check still refuses because date_start is
        // 0.
        binding.timeEndText.setOnClickListener(view -> new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {


                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.setTime(date);
                        myCalendar.set(Calendar.SECOND, 0);


                        myCalendar.set(Calendar.SECOND, 0);
                        String myFormat = "dd.MM.yyyy HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                        String output = sdf.format(myCalendar.getTime());
                        curDateEnd = myCalendar.getTimeInMillis();
                        date_end = myCalendar.getTime().getTime();
                        binding.timeEndText.setText(output);

                        findDifferenceOfTime();
                        try {
                            // findDuration unboxes its arguments; a failure there is caught
                            // and leaves the earlier wakeDuration.
                            wakeDuration = findDuration(curDateStart, curDateEnd);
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
                .build()
                .show());

        // Each click makes a fresh sheet that preselects the current type's server id and name, or
        // -1 and an empty name when none is chosen. Its tag matches the lookup in onCreate.
        binding.chooseWakeType.setOnClickListener(view -> {
            if (addWakeRequest.getWakePeriodType() != null) {
                bottomWakeTypeFragment = BottomWakeTypeFragment.getInstance(addWakeRequest.getWakePeriodType().getWakeServer_id(),
                        addWakeRequest.getWakePeriodType().getWakeName());
            } else {
                bottomWakeTypeFragment = BottomWakeTypeFragment.getInstance(-1, "");

            }
            bottomWakeTypeFragment.show(getSupportFragmentManager(), "tag1");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Refreshes the banner each time the screen comes back to the foreground.
            presenter.getBannerCalled();
        }
    }

    @Override
    public void backToAuthPage() {
        // Logs out locally: it clears the token, the login flag, all preferences and the database.
        // It then opens AuthActivity as a new task with the old task cleared, so pressing back
        // can't return here.
        PrefConfig prefConfig = new PrefConfig(this);
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(this, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * The text is updated only when the end is not before the start. Example: 3,900,000 ms
     * becomes "01ч.05м.". Hours are not wrapped at 24, so 26 hours shows "26".
     */
    final void findDifferenceOfTime() {
        // Both times must be nonzero, so while either is unpicked the text is left unchanged and
        // no warning is shown.
        if (curDateStart != 0 && curDateEnd != 0) {
            if (curDateEnd - curDateStart >= 0) {
                Long diff = curDateEnd - curDateStart;
                String diffStr = "";
                diffStr += String.format("%02d", TimeUnit.MILLISECONDS.toHours(diff));

                diffStr += "<small>ч.</small>";
                // Minutes modulo 60 keep only the part beyond whole hours. For example, 3,900,000
                // ms is 65 minutes, which gives 5.
                diffStr += String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(diff)
                        % TimeUnit.HOURS.toMinutes(1));
                diffStr += "</font><small>м.</small>";
                binding.timeDifference.setText(Html.fromHtml(diffStr), TextView.BufferType.SPANNABLE);
            }
        }
        // A negative span shows the same warning as the submit check, right after the end is
        // picked.
        if (curDateStart != 0 && curDateEnd != 0) {
            if (curDateEnd - curDateStart < 0) {
                Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно",
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar arrow acts like the back button, and the superclass still receives the
            // item.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns end minus start in whole minutes, truncated toward zero. Example: 90,000 ms gives 1. A
     * negative difference gives negative minutes.
     */
    final Long findDuration(Long start, Long end) {
        // The minutes are turned into a string and parsed back, which yields the same Long. A null
        // argument fails on unboxing, and both callers catch that.
        String s = "";
        Long duration = end - start;
        s += (TimeUnit.MILLISECONDS.toMinutes(duration));
        return Long.parseLong(s);
    }

    @Override
    public void onCheck(Integer server_id, String title) {
        // Each choice builds a new WakePeriodType that replaces the earlier one in the request.
        WakePeriodType wakePeriodType = new WakePeriodType();
        wakePeriodType.setWakeServer_id(server_id);
        wakePeriodType.setWakeName(title);
        addWakeRequest.setWakePeriodType(wakePeriodType);
        binding.wakeTypeText.setText(title);
        // bottomWakeTypeFragment is set by the chooseWakeType click or restored with the screen,
        // so this expects the sheet to have been opened.
        bottomWakeTypeFragment.dismiss();
    }

    @Override
    public void noData() {
        // Like onCheck, this expects bottomWakeTypeFragment to be set. It then shows a 3000 ms
        // snackbar whose action opens DirectoryTypesActivity.
        bottomWakeTypeFragment.dismiss();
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
    public void onAddWakeSuccess(ActivitiesResponse activitiesResponse) {
        // The submit button stays disabled here, because the screen is about to close.
        progressDialog.dismiss();
        Snackbar.make(findViewById(android.R.id.content),
                "Бодрствование было успешно добавлено", Snackbar.LENGTH_LONG).show();
        // Closing is delayed by 1200 ms so the success snackbar can be seen. The RESULT_CHANGED
        // result and the CalendarFragment.isDataChanged flag mark that the data changed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                setResult(Constants.RESULT_CHANGED, data);
                finish();
                CalendarFragment.isDataChanged = true;
            }
        }, 1200);
    }

    @Override
    public void getWakePeriodTypesSuccess(List<WakePeriodTypeResponse> wakePeriodTypes, String directory) {
        // The list is stored as JSON under the requested directory, here "wake_period_type".
        presenter.addAllCalled(new Gson().toJson(wakePeriodTypes), directory);
    }

    @Override
    public void addAllSuccess() {
        // Ends the progress shown in onCreate once the fetched types have been stored.
        progressDialog.dismiss();
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        // A banner that is switched on replaces the app title. Its image is loaded from BASE_URL +
        // "banner" with the session token, and a tap opens the response's link with ACTION_VIEW.
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view -> {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(bannerResponse.getLink())));
            });
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        // Re-enables the submit button, so any message from the presenter, such as a failed add,
        // allows another try.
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listener so the sheet no longer points at this destroyed activity,
        // then lets the presenter run its own onDestroy.
        BottomWakeTypeFragment.setBtnClickListener(null);
        if (presenter != null) { presenter.onDestroy(); }
    }
}
