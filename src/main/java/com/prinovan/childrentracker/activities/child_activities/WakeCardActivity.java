/*
 * Edits or deletes one saved wake period of a child. The record arrives as JSON in the intent, and
 * its times, length and type are shown on screen. The user can change the times with slide pickers
 * and the type with a bottom sheet. Every change is gathered in addWakeRequest, which goes to the
 * presenter when the user saves or confirms a delete. The presenter answers through the view
 * methods below: a success closes the screen after 1.2 s with RESULT_CHANGED, and a failure shows
 * a snackbar. When online, the screen also fetches the wake type directory and hands it back to
 * the presenter for storing, and it shows an optional banner.
 */
package com.prinovan.childrentracker.activities.child_activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.prinovan.childrentracker.databinding.ActivityWakeCardBinding;
import com.prinovan.childrentracker.mvp.contracts.WakeCardContract;
import com.prinovan.childrentracker.mvp.interactors.WakeCardInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.WakeCardPresenterImpl;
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

public class WakeCardActivity extends AppCompatActivity implements WakeCardContract.View, OnWakeTypeCheckListener {

    /**
     * Holds the record sent by both onEditClicked and onDeleteClicked; onCreate fills it from the
     * intent, and the save button and onCheck update it.
     */
    private AddWakeRequest addWakeRequest;
    private ActivitiesResponse activitiesResponse;
    private ActivityWakeCardBinding binding;
    private BottomWakeTypeFragment bottomWakeTypeFragment;
    private ProgressDialog progressDialog;
    private Date date;
    /**
     * curDateStart/curDateEnd and date_start/date_end are always assigned together with the same
     * epoch millis; 0 means that time has not been chosen yet.
     */
    private long curDateStart = 0, curDateEnd = 0;
    /**
     * wakeDuration is the whole minutes from start to end, recomputed whenever either time
     * changes; it stays null until the first computation.
     */
    private Long date_start = 0L, date_end = 0L, wakeDuration;
    /**
     * Stays -1 unless a record arrives in the intent; it is also returned to the caller as the
     * "childId" extra.
     */
    private int childId = -1;
    private String TAG = "LOGGERR WakeCard";
    private WakeCardContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wake_card);
        addWakeRequest = new AddWakeRequest();
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }

        // The sheet reports its choice through this static listener, which onDestroy clears again.
        BottomWakeTypeFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        bottomWakeTypeFragment = (BottomWakeTypeFragment) getSupportFragmentManager().findFragmentByTag("tag1");
        presenter = new WakeCardPresenterImpl(this, new WakeCardInteractorImpl());
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        // Offline, the type list is not fetched and no progress dialog is shown; online,
        // addAllSuccess dismisses the dialog once the list has been stored.
        if (Constants.isOnline()) {
            presenter.getWakePeriodTypesCalled("wake_period_type");
            progressDialog.show();
        }
        presenter.getBannerCalled();
        // Without this extra, all times stay 0 and the request is empty, so saving is refused
        // until both times are picked.
        if (getIntent().getStringExtra("activitiesResponse") != null) {
            activitiesResponse = new Gson().fromJson(getIntent().getStringExtra("activitiesResponse"), ActivitiesResponse.class);
            childId = activitiesResponse.getChild();
            curDateStart = activitiesResponse.getDateStart();
            date_start = activitiesResponse.getDateStart();
            binding.timeStartText.setText(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(curDateStart));
            curDateEnd = activitiesResponse.getDateEnd();
            date_end = activitiesResponse.getDateEnd();
            binding.timeEndText.setText(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(curDateEnd));
            findDifferenceOfTime();
            // For example, a start of 08:00 and an end of 10:30 give 150 minutes.
            wakeDuration = findDuration(curDateStart, curDateEnd);
            // A wake saved without a type (or started in the widget) has none.
            if (activitiesResponse.getWakePeriodType() != null)
                binding.wakeTypeText.setText(activitiesResponse.getWakePeriodType().getWakeName());

            // Copies the server id, local id and local/edited/deleted flags so that edit and
            // delete target the same record.
            addWakeRequest.setId(activitiesResponse.getServer_id());
            addWakeRequest.setLocalId(activitiesResponse.getLocal_id());
            addWakeRequest.setType("wake");
            addWakeRequest.setChild(new CommonObject(childId));
            addWakeRequest.setDateStart(date_start);
            addWakeRequest.setDateEnd(date_end);
            addWakeRequest.setDuration(wakeDuration);
            addWakeRequest.setWakePeriodType(activitiesResponse.getWakePeriodType());
            addWakeRequest.setLocal(activitiesResponse.isLocal());
            addWakeRequest.setEdited(activitiesResponse.isEdited());
            addWakeRequest.setDeleted(activitiesResponse.isDeleted());
        }
        binding.addSleepDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both times must be set and must differ. equals compares the Long values; == on
                // two boxed Longs would compare references.
                if (date_start != 0 && date_end != 0 && !date_end.equals(date_start)) {
                    long millisStart = curDateStart;
                    long millisEnd = curDateEnd;

                    // Equal times ask for the times below; an end before the start is rejected.
                    if (millisEnd - millisStart < 0) {
                        Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно", Snackbar.LENGTH_LONG).show();
                    } else {
                        // The pickers change only the fields, so the request gets the current
                        // times and minutes here. The wake type is left as set by onCreate or
                        // onCheck.
                        addWakeRequest.setType("wake");
                        addWakeRequest.setChild(new CommonObject(childId));
                        addWakeRequest.setDateStart(date_start);
                        addWakeRequest.setDateEnd(date_end);
                        addWakeRequest.setDuration(wakeDuration);
                        presenter.onEditClicked(addWakeRequest);
                        // Blocks repeated sends; showSnackbar turns the button back on.
                        binding.addSleepDiary.setEnabled(false);
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Выберите время начала и конца", Snackbar.LENGTH_LONG).show();
                }
            }
        });
        binding.timeStartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(new SlideDateTimeListener() {
                            public void onDateTimeSet(Date date) {
                                Calendar currentDate = Calendar.getInstance();
                                currentDate.setTime(date);
                                // Only the seconds are cleared, so the shown time always ends in
                                // :00.
                                currentDate.set(Calendar.SECOND, 0);
                                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                                String dateFormatted = df.format(currentDate.getTime());
                                curDateStart = currentDate.getTimeInMillis();
                                date_start = currentDate.getTime().getTime();

                                //set edit time title
                                binding.timeStartText.setText(dateFormatted);


                                // Picking a start also moves the end to the same moment. For
                                // example, a start of 10:15 makes the end 10:15, the difference
                                // 00ч.00м. and the duration 0, so saving is refused until an end
                                // is picked.
                                curDateEnd = currentDate.getTimeInMillis();
                                date_end = currentDate.getTime().getTime();
                                binding.timeEndText.setText(dateFormatted);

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
                        .setTheme(SlideDateTimePicker.HOLO_DARK)
                        .setIndicatorColor(Color.parseColor("#EAD146"))
                        .setDefaultSelector(curDateStart > 0 ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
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
                            public void onDateTimeSet(Date date) {
                                Calendar currentDate = Calendar.getInstance();
                                currentDate.setTime(date);
                                currentDate.set(Calendar.SECOND, 0);
                                currentDate.set(Calendar.SECOND, 0);
                                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                                String dateFormatted = df.format(currentDate.getTime());

                                // The start is left unchanged. An end before the start keeps the
                                // old difference text, shows a snackbar and gives a negative
                                // duration, which the save button then rejects.
                                curDateEnd = currentDate.getTimeInMillis();
                                date_end = currentDate.getTime().getTime();
                                binding.timeEndText.setText(dateFormatted);

                                findDifferenceOfTime();
                                try {
                                    // With no start yet, curDateStart is 0, so the duration counts
                                    // minutes from the epoch. The difference text is not updated,
                                    // and saving stays blocked by the date_start check.
                                    wakeDuration = findDuration(curDateStart, curDateEnd);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        })
                        .setInitialDate(curDateEnd > 0 ? new Date(curDateEnd) : new Date())
                        .setIs24HourTime(true)
                        .setTheme(SlideDateTimePicker.HOLO_DARK)
                        .setIndicatorColor(Color.parseColor("#EAD146"))
                        .setDefaultSelector(curDateEnd > 0 ? SlideDateTimePicker.DefaultSelector.TIME : SlideDateTimePicker.DefaultSelector.DATE)
                        .setMaxDate(new Date(System.currentTimeMillis()))
                        .build()
                        .show();
            }
        });

        binding.chooseWakeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current type's server id and name to the sheet, or -1 and an empty
                // name when no type is set.
                if (addWakeRequest.getWakePeriodType() != null) {
                    bottomWakeTypeFragment = BottomWakeTypeFragment.getInstance(addWakeRequest.getWakePeriodType().getWakeServer_id(), addWakeRequest.getWakePeriodType().getWakeName());
                } else {
                    bottomWakeTypeFragment = BottomWakeTypeFragment.getInstance(-1, "");
                }

                // The tag "tag1" matches the lookup in onCreate, so a recreated screen finds this
                // sheet again.
                bottomWakeTypeFragment.show(getSupportFragmentManager(), "tag1");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // onResume also runs right after onCreate, so on first start the banner is requested
            // twice, and again each time the screen returns.
            presenter.getBannerCalled();
        }
    }

    /**
     * Shows end minus start as hours and minutes. Hours do not wrap at 24: for example, 5,400,000
     * ms shows as 01ч.30м., and 26 h 5 min shows as 26ч.05м. A difference of exactly zero shows
     * 00ч.00м. A negative difference only shows a snackbar.
     */
    private void findDifferenceOfTime() {
        if (curDateStart != 0 && curDateEnd != 0) {
            if (curDateEnd - curDateStart >= 0) {
                Long millisDiff = curDateEnd - curDateStart;


                String txtVersion = String.format("%02d",
                        TimeUnit.MILLISECONDS.toHours(millisDiff))
                        + "<small>ч.</small>"
                        + String.format("%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisDiff) % TimeUnit.HOURS.toMinutes(1))
                        + "</font><small>м.</small>";

                binding.timeDifference.setText(Html.fromHtml(txtVersion), TextView.BufferType.SPANNABLE);
            }
        }
        // A negative difference reaches only this block, so the text set earlier stays on screen.
        if (curDateStart != 0 && curDateEnd != 0) {
            if (curDateEnd - curDateStart < 0) {
                Snackbar.make(binding.mainView, "Дата и время окончания сна меньше начала, добавление невозможно", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void getWakePeriodTypesSuccess(List<WakePeriodTypeResponse> wakePeriodTypeList, String directory) {
        // The received list goes back to the presenter as JSON, along with the same directory key.
        presenter.addAllCalled(new Gson().toJson(wakePeriodTypeList), directory);
    }

    @Override
    public void addAllSuccess() {
        // Closes the dialog opened in onCreate once the fetched directory has been stored.
        progressDialog.dismiss();
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            // The image comes from BASE_URL + "banner" and the request carries the user's token. A
            // tap opens the banner's link with ACTION_VIEW.
            Glide.with(WakeCardActivity.this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink()))));
        } else {
            // When the banner is off, the app title takes its place.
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
            case android.R.id.home:
                // Delete asks for confirmation first; only the positive button sends the request,
                // and the negative button just closes the dialog.
                onBackPressed();
                break;
            case R.id.delete_sleep:
                AlertDialog.Builder builder = new AlertDialog.Builder(WakeCardActivity.this);
                builder.setTitle("Удаление");
                builder.setMessage("Вы действительно хотите удалить?");

                builder.setPositiveButton("Удалить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onDeleteClicked(addWakeRequest);
                    }
                });

                builder.setNegativeButton("Отменить", null);
                AlertDialog dialog = builder.create();

                dialog.show();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Truncates end minus start to whole minutes, so 150,500 ms gives 2 and -90,500 ms gives -1.
     */
    private Long findDuration(Long start, Long end) {
        Long millisDiff = end - start;

        Long minute = TimeUnit.MILLISECONDS.toMinutes(millisDiff);

        return Long.parseLong(String.valueOf(minute));
    }

    @Override
    public void onCheck(Integer wakeServer_id, String wakeName) {

        WakePeriodType wakePeriodType = new WakePeriodType();
        wakePeriodType.setWakeServer_id(wakeServer_id);
        wakePeriodType.setWakeName(wakeName);

        addWakeRequest.setWakePeriodType(wakePeriodType);

        binding.wakeTypeText.setText(wakeName);
        // bottomWakeTypeFragment is the sheet shown by chooseWakeType or restored in onCreate.
        bottomWakeTypeFragment.dismiss();
    }

    @Override
    public void noData() {
        // bottomWakeTypeFragment is assigned when the type chooser is clicked or restored.
        bottomWakeTypeFragment.dismiss();
        // The action opens the directory screen, where the missing type list can be downloaded.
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
    public void onDeleteSuccess() {
        Snackbar.make(findViewById(android.R.id.content), "Бодрствование было успешно удалёно", Snackbar.LENGTH_LONG).show();
        // The snackbar stays visible for 1.2 s, then the caller gets RESULT_CHANGED with childId,
        // and the static flag tells CalendarFragment to reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent();
                i.putExtra("childId", childId);
                setResult(Constants.RESULT_CHANGED, i);
                finish();
                CalendarFragment.isDataChanged = true;
            }
        }, 1200);
    }

    @Override
    public void onEditSuccess() {
        Snackbar.make(findViewById(android.R.id.content), "Бодрствование было успешно изменено", Snackbar.LENGTH_LONG).show();
        // Same closing sequence as a delete: after 1.2 s the caller gets RESULT_CHANGED with
        // childId, and CalendarFragment is flagged to reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent();
                i.putExtra("childId", childId);
                setResult(Constants.RESULT_CHANGED, i);
                finish();
                CalendarFragment.isDataChanged = true;
            }
        }, 1200);
    }

    @Override
    public void showSnackbar(String str) {
        // Re-enables the save button disabled in the click handler, so a failed save can be
        // retried.
        binding.addSleepDiary.setEnabled(true);
        Snackbar.make(findViewById(android.R.id.content), str, Snackbar.LENGTH_LONG).show();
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
        // Clears the token, login status, all preferences and the local database before the
        // sign-in screen opens.
        PrefConfig config = new PrefConfig(this);
        config.setToken("");
        config.setLoginStatus(false);
        config.clearAllData();
        App.deleteDb();

        Intent intent = new Intent(this, AuthActivity.class);
        // NEW_TASK with CLEAR_TASK starts sign-in in a fresh task and drops this screen and every
        // other screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is static, so it is cleared here to stop a destroyed screen from receiving
        // sheet callbacks.
        BottomWakeTypeFragment.setBtnClickListener(null);
        if (presenter != null) { presenter.onDestroy(); }
    }
}
