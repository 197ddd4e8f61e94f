/*
 * Edits or deletes one feeding entry, which arrives as JSON in the "activitiesResponse" intent
 * extra. onCreate copies the entry's times, duration and feeding types into an AddFeedingRequest,
 * and the date-time pickers and the feeding-type sheet (through onCheck) keep changing that
 * request. The save button sends it to the presenter's onEditClicked, and the menu's confirm
 * dialog sends it to onDeleteClicked. The presenter answers through the View callbacks: success
 * sets RESULT_CHANGED with childId and finishes after 1200 ms, showSnackbar reports an error and
 * enables saving again, and backToAuthPage signs out. At startup, when online, the feeding-type
 * directory is fetched and handed back to the presenter, and the banner is fetched on create and
 * again on every resume.
 */
package com.prinovan.childrentracker.activities.child_activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.prinovan.childrentracker.databinding.ActivityFeedingCardBinding;
import com.prinovan.childrentracker.mvp.contracts.FeedingCardContract;
import com.prinovan.childrentracker.mvp.interactors.FeedingCardInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.FeedingCardPresenterImpl;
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

public class FeedingCardActivity extends AppCompatActivity implements OnSleepingPrepareCheckListener,
        FeedingCardContract.View {

    private ActivityFeedingCardBinding binding;
    private ActivitiesResponse activitiesResponse;
    /**
     * Holds what edit and delete send, and outlives any picker or sheet choice. Without the intent
     * extra it keeps only what the pickers and the sheet put in it before saving.
     */
    private AddFeedingRequest addFeedingRequest;
    /**
     * Stays null until the chooser is opened or restored with the screen, and onCheck and noData
     * call dismiss on it.
     */
    private BottomFeedingTypeFragment bottomFeedingTypeFragment;
    /**
     * One dialog serves both the directory loading started in onCreate and the presenter's
     * showProgress and hideProgress calls.
     */
    private ProgressDialog progressDialog;
    private FeedingCardContract.Presenter presenter;

    /**
     * The curDate pair and the date_ pair are always assigned together. 0 means "not chosen yet",
     * and saving stops while either date_ value is 0 or both are equal.
     */
    private long curDateStart = 0, curDateEnd = 0;
    private Date date;
    private Long date_start = 0L, date_end = 0L;
    /**
     * Stays -1 until the entry extra supplies the child, and is returned to the caller in the
     * result intent after an edit or delete.
     */
    private int childId = -1;
    /**
     * Whole minutes between start and end, set by findDuration. It can be negative while the end
     * is before the start, but saving is blocked in that case.
     */
    private Long feedingDuration;

    private String TAG = "LOGGERR FeedingCard";



    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feeding_card);
        addFeedingRequest = new AddFeedingRequest();

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }
        // The listener is held statically by the sheet class and cleared in onDestroy, so
        // selections reach onCheck of the live screen only.
        BottomFeedingTypeFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        bottomFeedingTypeFragment = (BottomFeedingTypeFragment) getSupportFragmentManager().findFragmentByTag("tag1");

        presenter = new FeedingCardPresenterImpl(this, new FeedingCardInteractorImpl());

        // The dialog is shown only when the directory fetch actually starts, and addAllSuccess
        // dismisses it after the fetched types are handed back.
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        if (Constants.isOnline()) {
            presenter.getFeedingTypesCalled("feeding_type");
            progressDialog.show();
        }
        // The banner request is made whether or not the device is online.
        presenter.getBannerCalled();

        // Without this extra no field is filled, so both dates stay 0 and saving asks for the
        // times.
        if (getIntent().getStringExtra("activitiesResponse") != null) {
            activitiesResponse = new Gson().fromJson(getIntent().getStringExtra("activitiesResponse"), ActivitiesResponse.class);


            childId = activitiesResponse.getChild();

            // вырезаем старт время
            curDateStart = activitiesResponse.getDateStart();
            date_start = activitiesResponse.getDateStart();
            Date cDate = new Date(curDateStart);
            // Formatted with the device's default locale and time zone, and seconds are shown even
            // though the pickers set them to 0.
            String fDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(cDate);
            binding.timeStartText.setText(fDate);


            // вырезаем конечное время
            curDateEnd = activitiesResponse.getDateEnd();
            date_end = activitiesResponse.getDateEnd();
            cDate = new Date(curDateEnd);
            fDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(cDate);
            binding.timeEndText.setText(fDate);

            findDifferenceOfTime();
            // With a whole entry loaded, both the label and the minute count reflect the stored
            // times before any picker is used.
            feedingDuration = findDuration(curDateStart, curDateEnd);

            List<String> nameList = new ArrayList<>();
            List<CommonObject> commonList = new ArrayList<>();

            // Each stored type becomes a CommonObject built from its server id, true and its name,
            // and the name is also collected for the text field.
            if (activitiesResponse.getFeedingTypes() != null) {
                for (int i = 0; i < activitiesResponse.getFeedingTypes().size(); i++) {
                    commonList.add(new CommonObject(activitiesResponse.getFeedingTypes().get(i)
                            .getServer_id(), true, activitiesResponse.getFeedingTypes().get(i)
                            .getName()));
                    nameList.add(activitiesResponse.getFeedingTypes().get(i).getName());
                }
            }
            // List.toString gives "[Milk, Water]" and removing the brackets leaves "Milk, Water".
            // An empty list leaves an empty string.
            String typeNames = nameList.toString().replace("[", "").replace("]", "");
            binding.feedingTypeText.setText(typeNames);

            // Ids and the local, edited and deleted flags are copied from the entry unchanged, so
            // edit and delete send them back as received.
            addFeedingRequest.setId(activitiesResponse.getServer_id());
            addFeedingRequest.setLocalId(activitiesResponse.getLocal_id());
            addFeedingRequest.setType("feeding");
            addFeedingRequest.setChild(new CommonObject(childId));
            addFeedingRequest.setDateStart(date_start);
            addFeedingRequest.setDateEnd(date_end);
            addFeedingRequest.setDuration(feedingDuration);
            addFeedingRequest.setFeedingTypes(commonList);
            addFeedingRequest.setLocal(activitiesResponse.isLocal());
            addFeedingRequest.setEdited(activitiesResponse.isEdited());
            addFeedingRequest.setDeleted(activitiesResponse.isDeleted());
        }


        binding.addSleepDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A start and end in the same minute asks for the times again, and an end before the
                // start is rejected. The Long fields unbox for the comparisons.
                if (date_start == 0 || date_end == 0 || date_end.equals(date_start)) {
                    Snackbar.make(findViewById(android.R.id.content),
                            "Выберите время начала и конца", Snackbar.LENGTH_SHORT).show();
                } else if (curDateEnd - curDateStart < 0) {
                    Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, " +
                            "добавление невозможно", Snackbar.LENGTH_SHORT).show();
                } else {
                    // These fields are set again because the pickers may have changed the times
                    // since onCreate. Feeding types are not set here; only the initial load and
                    // onCheck put them in.
                    addFeedingRequest.setType("feeding");
                    addFeedingRequest.setChild(new CommonObject(childId));
                    addFeedingRequest.setDateStart(date_start);
                    addFeedingRequest.setDateEnd(date_end);
                    addFeedingRequest.setDuration(feedingDuration);

                    presenter.onEditClicked(addFeedingRequest);
                    // The button stays disabled after a send so one tap gives one request, and
                    // only showSnackbar enables it again.
                    binding.addSleepDiary.setEnabled(false);
                }
            }
        });

        binding.timeStartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(new SlideDateTimeListener() {
                            @Override
                            public void onDateTimeSet(Date dateVal) {
                                // The picked value is copied into a Calendar so the seconds can be
                                // set to 0 before it is stored and shown.
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(dateVal);
                                cal.set(Calendar.SECOND, 0);

                                String fDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(cal.getTime());
                                curDateStart = cal.getTimeInMillis();
                                date_start = cal.getTime().getTime();
                                binding.timeStartText.setText(fDate);

                                // изменение время до
                                curDateEnd = cal.getTimeInMillis();
                                date_end = cal.getTime().getTime();
                                binding.timeEndText.setText(fDate);
                                findDifferenceOfTime();

                                // The Long fields unbox here, and any exception is only printed,
                                // which leaves the previous duration in place.
                                try {
                                    feedingDuration = findDuration(curDateStart, curDateEnd);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setInitialDate(curDateStart > 0 ? new Date(curDateStart) : new Date())
                        .setIs24HourTime(true)
                        .setTheme(1)
                        .setIndicatorColor(Color.parseColor("#EAD146"))
                        .setDefaultSelector(curDateStart > 0 ? SlideDateTimePicker.DefaultSelector.TIME :
                                SlideDateTimePicker.DefaultSelector.DATE)
                        .setMaxDate(new Date(System.currentTimeMillis()))
                        .build()
                        .show();
            }
        });

        binding.timeEndText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(new SlideDateTimeListener() {
                            @Override
                            public void onDateTimeSet(Date dateVal) {
                                // Only the end changes here. An end before the start makes
                                // findDifferenceOfTime show the warning, and the save button then
                                // refuses.
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(dateVal);
                                cal.set(Calendar.SECOND, 0);

                                cal.set(Calendar.SECOND, 0);
                                String fDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(cal.getTime());
                                curDateEnd = cal.getTimeInMillis();
                                date_end = cal.getTime().getTime();
                                binding.timeEndText.setText(fDate);
                                findDifferenceOfTime();

                                try {
                                    feedingDuration = findDuration(curDateStart, curDateEnd);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setInitialDate(curDateEnd > 0 ? new Date(curDateEnd) : new Date())
                        .setIs24HourTime(true)
                        .setTheme(1)
                        .setIndicatorColor(Color.parseColor("#EAD146"))
                        .setDefaultSelector(curDateEnd > 0 ? SlideDateTimePicker.DefaultSelector.TIME :
                                SlideDateTimePicker.DefaultSelector.DATE)
                        .setMaxDate(new Date(System.currentTimeMillis()))
                        .build()
                        .show();
            }
        });

        binding.chooseFeedingType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new sheet with the request's current types, so earlier choices
                // are passed in. The "sleep" argument is passed as it stands.
                bottomFeedingTypeFragment = BottomFeedingTypeFragment.getInstance("sleep",
                        addFeedingRequest.getFeedingTypes());
                // The "tag1" tag is the one onCreate looks up, so a sheet restored with the screen
                // is found again.
                bottomFeedingTypeFragment.show(getSupportFragmentManager(), "tag1");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again each time the screen returns to the foreground, so a
        // change of banner state shows up without reopening.
        if (presenter != null) {
            presenter.getBannerCalled();
        }
    }


    /**
     * Updates the duration label only when both times are set and the end is not earlier; an
     * earlier end leaves the previous label in place. Example: 5,400,000 ms gives "01ч.30м.";
     * hours are not wrapped at 24, so 26 hours shows "26".
     */
    private void findDifferenceOfTime() {
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart >= 0) {
            // когда данные введены правильно
            Long diff = curDateEnd - curDateStart;
            // Minutes are taken modulo 60, so 125 minutes gives "02" hours and "05" minutes.
            // Html.fromHtml turns the small tags into smaller text.
            String diffFormated = String.format("%02d",
                                TimeUnit.MILLISECONDS.toHours(diff)) + "<small>ч.</small>" +
                    String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(diff) %
                            TimeUnit.HOURS.toMinutes(1)) + "</font>" + "<small>м.</small>";
            binding.timeDifference.setText(Html.fromHtml(diffFormated), TextView.BufferType.SPANNABLE);
        }

        // This branch only warns and changes no field, so the rejection itself happens in the save
        // handler.
        if (curDateStart != 0 && curDateEnd != 0 && curDateEnd - curDateStart < 0) {
            // когда конечная дата меньше начальной
            Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, " +
                    "добавление невозможно", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getFeedingTypesSuccess(List<FeedingTypeResponse> list, String directory) {
        // The fetched types are turned into JSON and passed on with the same key ("feeding_type").
        presenter.addAllCalled(new Gson().toJson(list), directory);
    }

    @Override
    public void addAllSuccess() {
        // Closes the dialog opened in onCreate once the fetched types have been handed back.
        progressDialog.dismiss();
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        // When the banner is on, the image replaces the title. It is loaded from BASE_URL +
        // "banner" with the current token passed to Constants.getUrlWithHeaders.
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);

            Glide.with(FeedingCardActivity.this)
                    .load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken()))
                    .into(binding.banner);

            // Tapping the banner hands its link to whichever app handles ACTION_VIEW. A later
            // success sets a new listener with the new link.
            binding.banner.setOnClickListener(view -> {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink()));
                startActivity(browse);
            });
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sleep_diary_card_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's back arrow behaves like the system back button.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                break;
            // Deletion happens only after the positive button in this dialog, and "Отменить" just
            // closes the dialog.
            case R.id.delete_sleep:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Удаление");
                builder.setMessage("Вы действительно хотите удалить?");

                builder.setPositiveButton(
                        "Удалить",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The whole request is sent, including any unsaved time or type
                                // changes made on this screen.
                                presenter.onDeleteClicked(addFeedingRequest);
                            }
                        });

                builder.setNegativeButton(
                        "Отменить",
                        null);

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }


    /**
     * toMinutes truncates toward zero, so 119,000 ms gives 1 and -90,000 ms gives -1. The parse of
     * the string form returns that same number.
     */
    private Long findDuration(Long start, Long end) {
        Long duration = end - start;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        return Long.parseLong(String.valueOf(minutes));
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onCheck(List<CommonObject> itemList, String tag) {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            nameList.add(itemList.get(i).getName());
        }

        String typeNames = nameList.toString().replace("[", "").replace("]", "");
        addFeedingRequest.setFeedingTypes(itemList);

        binding.feedingTypeText.setText(typeNames);
        // bottomFeedingTypeFragment is assigned when chooseFeedingType is tapped or restored with
        // the screen, so this relies on the chooser having been opened.
        bottomFeedingTypeFragment.dismiss();

        // Logs the whole request as JSON after each selection.
        Log.d(TAG, "onCheck: " + new Gson().toJson(addFeedingRequest));
    }

    @Override
    public void noData() {
        // Relies on the sheet having been opened, like onCheck.
        bottomFeedingTypeFragment.dismiss();

        Snackbar snackbar = Snackbar.make(binding.getRoot(),
                "Нет доступа к данным. Скачайте \"Справочники\"", 3000);
        snackbar.setAction("Открыть", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), DirectoryTypesActivity.class));
            }
        });
        snackbar.show();
    }

    @Override
    public void onDeleteSuccess() {
        Snackbar.make(findViewById(android.R.id.content),
                "Кормление было успешно удалёно", Snackbar.LENGTH_SHORT).show();

        // new Handler() binds to the calling thread's looper, so the delayed block runs on that
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("childId", childId);
                setResult(Constants.RESULT_CHANGED, intent);
                finish();
                CalendarFragment.isDataChanged = true;
            }
        }, 1200);


    }

    @Override
    public void onEditSuccess() {
        Snackbar.make(findViewById(android.R.id.content),
                "Кормление было успешно изменено", Snackbar.LENGTH_SHORT).show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("childId", childId);
                setResult(Constants.RESULT_CHANGED, intent);
                finish();
                CalendarFragment.isDataChanged = true;
            }
        }, 1200);
    }

    @Override
    public void showSnackbar(String err) {
        // Enables the save button again so the user can retry after a failed edit.
        binding.addSleepDiary.setEnabled(true);
        Snackbar.make(findViewById(android.R.id.content), err, Snackbar.LENGTH_SHORT).show();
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
        PrefConfig mPrefConfig = new PrefConfig(this);
        mPrefConfig.setToken("");
        mPrefConfig.setLoginStatus(false);
        mPrefConfig.clearAllData();
        App.deleteDb();

        Intent intent = new Intent(this, AuthActivity.class);
        // CLEAR_TASK with NEW_TASK clears the task's existing activities, this one included, so
        // back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listener so the sheet no longer points at this destroyed activity,
        // then lets the presenter release its own resources.
        BottomFeedingTypeFragment.setBtnClickListener(null);
        if (presenter != null) { presenter.onDestroy(); }
    }
}
