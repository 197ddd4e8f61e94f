/*
 * Collects a new child's profile (name, gender, birth date, feeding flags, four durations in
 * minutes, a photo and up to three daily reminder times) and hands it to the presenter to save.
 * The activity is the MVP view: it calls the presenter for banners, photo pages and the save, and
 * the presenter answers through the View callbacks here. Choosing a photo first goes through a
 * permission request, then opens a dialog with a paged grid that loads further pages on scroll.
 * After a successful save, each active reminder becomes a daily AlarmManager broadcast to
 * AlarmReceiver keyed by its reminder id. Each inactive reminder that has an id gets its alarm
 * cancelled, and the screen then finishes with a changed result after a short delay.
 */
package com.prinovan.childrentracker.activities;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.adapters.PhotosListAdapter;
import com.prinovan.childrentracker.databinding.ActivityAddChildBinding;
import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.mvp.interactors.AddChildInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AddChildPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.AlarmReceiver;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.BottomGenderFragment;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.RequestPermissionHandler;
import com.prinovan.childrentracker.utils.interfaces.OnGenderClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class AddChildActivity extends AppCompatActivity implements OnGenderClickListener, AddChildContract.View, View.OnClickListener {

    /**
     * Generated binding for activity_add_child; every view on the screen is reached through it.
     */
    private ActivityAddChildBinding binding;
    /**
     * Holds the last picked birth date so the date picker reopens on it; it starts at the current
     * moment.
     */
    private Calendar dateAndTime;
    /**
     * Birth date as epoch millis at local midnight of the picked day; 0 means no date picked yet,
     * and the save handler refuses to continue while it is 0.
     */
    private long curDateLong = 0L;

    private BottomGenderFragment bottomGenderFragment;
    /**
     * Gender code reported by the bottom sheet; empty means none chosen, which blocks the save.
     */
    private String sex = "";

    private ProgressDialog progressDialog;
    private AddChildContract.Presenter presenter;
    /**
     * Set only during save validation: true when that reminder's switch is on but its time text is
     * still empty.
     */
    private boolean isTime1Incorrect = false;
    private boolean isTime2Incorrect = false;
    private boolean isTime3Incorrect = false;
    /**
     * Counts reminder rows opened with the add button and drops when a row's switch is turned off;
     * reaching 3 hides the add button.
     */
    private int remindersCount = 0;

    private RequestPermissionHandler mRequestPermissionHandler;
    /**
     * Views of the photo dialog, reassigned each time the dialog is built after a permission
     * grant.
     */
    private RecyclerView photos_recycler;
    private List<PhotosResponse> photosList;
    private PhotosListAdapter adapter;
    private AlertDialog photosAlertDialog;
    private TextView photosText;
    /**
     * Photo picked in the dialog and attached to the child as its image; stays null when none is
     * picked.
     */
    private PhotosResponse photosResponse;
    private ProgressBar photosProgressbar;
    /**
     * Zero-based photo page index: reset to 0 whenever the dialog opens, raised by one on each
     * load-more.
     */
    private int page = 0;

    /**
     * Durations in minutes taken from the time pickers (1 h 30 min becomes 90); 0 when never set.
     * They are sent as ints.
     */
    private Long normDaySleep = 0L;
    private Long normDaySleepSum = 0L;
    private Long normNightSleep = 0L;
    private Long wakefulness = 0L;

    private ChildResponse childObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and binds it in one step; everything below uses this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_child);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }

        binding.subMainView.setVisibility(View.VISIBLE);

        dateAndTime = Calendar.getInstance();
        mRequestPermissionHandler = new RequestPermissionHandler();
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        // The presenter gets this activity as its view, so every result comes back through the
        // callback methods below.
        presenter = new AddChildPresenterImpl(this, new AddChildInteractorImpl());

        // Static registration: the gender sheet reports the chosen value through onClick(String).
        // onDestroy sets it back to null.
        BottomGenderFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        bottomGenderFragment = (BottomGenderFragment) getSupportFragmentManager().findFragmentByTag("gender");
        // Each tap shows a fresh sheet under the tag "gender", the same tag looked up above after
        // recreation.
        binding.chooseGender.setOnClickListener(view -> {
            bottomGenderFragment = BottomGenderFragment.getInstance();
            bottomGenderFragment.show(getSupportFragmentManager(), "gender");
        });

        // Asks for the banner on creation; onResume asks again, so getBannerSuccess can run more
        // than once.
        presenter.getBannerCalled();

        binding.bdayText.setOnClickListener(viewDate -> openDatePicker());
        binding.etNormDaytimeSleep.setOnClickListener(this);
        binding.etNormDaytimeSleepSum.setOnClickListener(this);
        binding.etNormNightSleep.setOnClickListener(this);
        binding.etNormWakefulness.setOnClickListener(this);
        binding.chooseTime1.setOnClickListener(this);
        binding.chooseTime2.setOnClickListener(this);
        binding.chooseTime3.setOnClickListener(this);
        binding.addReminder.setOnClickListener(this);

        // Save handler: checks the required fields, builds the child from the form and the stored
        // picker values, validates reminders, then calls the presenter.
        binding.addChild.setOnClickListener(addChildView -> {
            String name = binding.etName.getText().toString().trim();
            boolean isBreastFeeding = binding.breastFeeding.isChecked();
            boolean isBottleFeeding = binding.bottleFeeding.isChecked();

            // Name (trimmed), gender and birth date are required; if any is missing a snackbar is
            // shown and nothing is built.
            if (name.isEmpty() || sex.isEmpty() || curDateLong == 0){
                Snackbar.make(findViewById(android.R.id.content), "Заполните поля имени, пола и дня рождения", Snackbar.LENGTH_LONG).show();
            } else {
                childObject = new ChildResponse();
                childObject.setName(name);
                childObject.setSex(sex);
                // Birth date and estimated birth date are both formatted from the same picked
                // millis.
                childObject.setDateBirth(Constants.getDate(curDateLong));
                childObject.setDateBirthEstimated(Constants.getDate(curDateLong));
                childObject.setBreastFeeding(isBreastFeeding);
                childObject.setBottleFeeding(isBottleFeeding);
                childObject.setDaySleeping(normDaySleep.intValue());
                childObject.setSummaryDaySleeping(normDaySleepSum.intValue());
                childObject.setNightSleeping(normNightSleep.intValue());
                childObject.setWakePeriod(wakefulness.intValue());
                // May be null when no photo was chosen; the child is saved without an image then.
                childObject.setImage(photosResponse);
                childObject.setStatus("active");
                childObject.setIs_own(true);

                // Flags are cleared on every attempt, so a reminder left empty on an earlier tap
                // does not block a later one.
                isTime1Incorrect = isTime2Incorrect = isTime3Incorrect = false;
                // For each reminder: an unchecked switch leaves it unset; a checked switch with a
                // time stores the time and marks it active; a checked switch with empty text flags
                // an error.
                if (binding.isReminderBridge1Active.isChecked()){
                    isTime1Incorrect = true;
                    String time = binding.bridgeText1.getText().toString();
                    if (!time.isEmpty()){
                        isTime1Incorrect = false;
                        childObject.setReminderBridge1TimeString(time);
                        childObject.setReminderBridge1Active(true);
                    }
                }
                if (binding.isReminderBridge2Active.isChecked()){
                    isTime2Incorrect = true;
                    String time = binding.bridgeText2.getText().toString();
                    if (!time.isEmpty()){
                        isTime2Incorrect = false;
                        childObject.setReminderBridge2TimeString(time);
                        childObject.setReminderBridge2Active(true);
                    }
                }
                if (binding.isReminderBridge3Active.isChecked()){
                    isTime3Incorrect = true;
                    String time = binding.bridgeText3.getText().toString();
                    if (!time.isEmpty()){
                        isTime3Incorrect = false;
                        childObject.setReminderBridge3TimeString(time);
                        childObject.setReminderBridge3Active(true);
                    }
                }

                // One checked but empty reminder is enough to stop the save; the presenter is
                // called only when every checked reminder has a time.
                if (isTime1Incorrect || isTime2Incorrect || isTime3Incorrect){
                    Snackbar.make(binding.getRoot(), "Выберите время напоминания", Snackbar.LENGTH_LONG).show();
                } else {
                    presenter.onAddChildClicked(childObject);
                }
            }
        });

        // The photo dialog opens only after the permission request succeeds, in
        // RPHCallback.onSuccess.
        binding.childImage.setOnClickListener(addPhotoView -> checkPermission());

        // Turning a switch off hides its row, lowers the count and shows the add button again so
        // the row can be reopened; turning it on does nothing here, because the add button does
        // that work.
        binding.isReminderBridge1Active.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.reminder1.setVisibility(View.GONE);
                remindersCount--;
                binding.addReminder.setVisibility(View.VISIBLE);
            }
        });
        binding.isReminderBridge2Active.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.reminder2.setVisibility(View.GONE);
                remindersCount--;
                binding.addReminder.setVisibility(View.VISIBLE);
            }
        });
        binding.isReminderBridge3Active.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.reminder3.setVisibility(View.GONE);
                remindersCount--;
                binding.addReminder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because onResume can in principle run without a presenter; normally onCreate has
        // already set it.
        if (presenter != null) {
            presenter.getBannerCalled();
        }
    }

    private void checkPermission() {
        // The request code travels through the handler and is matched in
        // onRequestPermissionsResult, which this activity forwards.
        mRequestPermissionHandler.requestPermission(this, 5879, new RPHCallback());
    }

    /**
     * Permission outcome: a grant builds and shows the photo picker dialog; a denial does nothing.
     */
    private class RPHCallback implements RequestPermissionHandler.RequestPermissionListener {
        @Override
        public void onSuccess() {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddChildActivity.this);

            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent because the AlertDialog provides the container once
            // setView is called.
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.alert_photos_layout, null);
            photos_recycler = dialogView.findViewById(R.id.photos_recycler);
            photosProgressbar = dialogView.findViewById(R.id.itemProgressbar);
            photosText = dialogView.findViewById(R.id.loading_text);
            // Page reset, fresh grid and first page request all happen before the dialog is shown;
            // results arrive later through onGetPhotosSuccess.
            page = 0;
            reInitRecyclerView();
            reloadData();

            dialogBuilder.setView(dialogView);
            photosAlertDialog = dialogBuilder.create();
            photosAlertDialog.show();
        }

        @Override
        public void onFailed() {
        }
    }

    /**
     * Builds a three-column grid with a new empty list and adapter. On load-more it waits 400 ms
     * on a Handler, then raises page and asks the presenter for that page. Results are appended in
     * onAddAllPhotosSuccess.
     */
    private void reInitRecyclerView() {
        photos_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        photos_recycler.setHasFixedSize(true);
        photosList = new ArrayList<>();
        adapter = new PhotosListAdapter(photosList, this, null, photos_recycler);
        photos_recycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> new android.os.Handler().postDelayed(() -> {
            page++;
            presenter.onGetPhotosCalled(page);
        }, 400));
    }

    /**
     * Starts over at page 0, rebuilding the grid only when the list already holds items; right
     * after reInitRecyclerView in onSuccess the list is empty, so only the request runs.
     */
    private void reloadData() {
        page = 0;
        if (photosList.size() > 0) {
            reInitRecyclerView();
        }
        presenter.onGetPhotosCalled(page);

    }

    /**
     * Gender sheet callback: "male" shows the male label and any other value shows the female one;
     * it dismisses the sheet held in the field, set either on tap or by the lookup in onCreate.
     */
    @Override
    public void onClick(String sex) {
        this.sex = sex;
        binding.genderText.setText(getString(sex.equals("male") ? R.string.male : R.string.female));

        bottomGenderFragment.dismiss();
    }

    /**
     * Opens on the stored date; the max date is the current time, so a future birth date cannot be
     * picked.
     */
    private void openDatePicker() {
        DatePickerDialog alertDialog = new DatePickerDialog(
                AddChildActivity.this, dateSetListener,
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH));
        alertDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        alertDialog.show();
    }

    /**
     * Stores the picked day both in dateAndTime (for the next opening) and as curDateLong.
     * monthOfYear is zero-based, as Calendar expects, and the dd.MM.yyyy pattern pads day and
     * month to two digits in the shown text.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth){

            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setInitialDateTime();
            // A new GregorianCalendar built from year, month and day has zero time fields in the
            // default time zone, so curDateLong is local midnight of that day.
            Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            curDateLong = cal.getTimeInMillis();

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd.MM.yyyy");
            String finalDate = sdf1.format(curDateLong);
            binding.bdayText.setText(finalDate);
        }
    };

    public void setInitialDateTime() {
        DateUtils.formatDateTime(this, dateAndTime.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving through the toolbar arrow reports an unchanged result before going back, so the
        // caller knows nothing was saved.
        if (item.getItemId() == android.R.id.home) {
            setResult(Constants.RESULT_NOT_CHANGED);
            //не сохранено
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSnackbar(String message) {
        // Closes the photo dialog, if one was ever created, before showing the presenter's
        // message.
        if (photosAlertDialog != null){
            photosAlertDialog.dismiss();
        }
        Snackbar.make(findViewById(android.R.id.content),message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAddChildSuccess(ChildResponse child) {
        Snackbar.make(findViewById(android.R.id.content),R.string.add_child_success, Snackbar.LENGTH_LONG).show();

        if (child.isReminderBridge1Active()){
            Calendar cal = Calendar.getInstance();
            // The time string is expected as "HH:mm", as chooseTime writes it. Hour and minute are
            // applied to today's date with seconds cleared, e.g. "07:05" becomes today at
            // 07:05:00, or tomorrow's once that time has passed.
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(child.getReminderBridge1TimeString().split(":")[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(child.getReminderBridge1TimeString().split(":")[1]));
            cal.set(Calendar.SECOND, 0);
            // Compared with a fresh "now", so a time equal to or before this moment is pushed one
            // day ahead.
            if (cal.before(Calendar.getInstance())) cal.add(Calendar.DATE, 1);

            Intent intent = new Intent(this, AlarmReceiver.class);

            intent.putExtra("name", child.getName());
            intent.putExtra("reminderId", child.getReminderBridge1Id());

            // The reminder id becomes the request code. The same id always yields the same
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its name and id extras instead of
            // creating a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), child.getReminderBridge1Id().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //in our case, we set the pending intent to trigger a broadcast to the broadcast receiver class
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // repeats the reminder daily
            am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            // First fire at cal, then once every INTERVAL_DAY from it, through the same
            // PendingIntent as the set call above.
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } else if (child.getReminderBridge1Id() != null) {
            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), child.getReminderBridge1Id().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }

        // Second reminder, same steps as the first, with its own id as the request code so its
        // alarm stays separate.
        if (child.isReminderBridge2Active()){
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(child.getReminderBridge2TimeString().split(":")[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(child.getReminderBridge2TimeString().split(":")[1]));
            cal.set(Calendar.SECOND, 0);
            if (cal.before(Calendar.getInstance())) cal.add(Calendar.DATE, 1);

            Intent intent = new Intent(this, AlarmReceiver.class);

            intent.putExtra("name", child.getName());
            intent.putExtra("reminderId", child.getReminderBridge2Id());

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), child.getReminderBridge2Id().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //in our case, we set the pending intent to trigger a broadcast to the broadcast receiver class
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // repeats the reminder daily
            am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } else if (child.getReminderBridge2Id() != null) {
            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), child.getReminderBridge2Id().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }

        // Third reminder, same steps again, keyed by the third reminder id.
        if (child.isReminderBridge3Active()){
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(child.getReminderBridge3TimeString().split(":")[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(child.getReminderBridge3TimeString().split(":")[1]));
            cal.set(Calendar.SECOND, 0);
            if (cal.before(Calendar.getInstance())) cal.add(Calendar.DATE, 1);

            Intent intent = new Intent(this, AlarmReceiver.class);

            intent.putExtra("name", child.getName());
            intent.putExtra("reminderId", child.getReminderBridge3Id());

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), child.getReminderBridge3Id().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //in our case, we set the pending intent to trigger a broadcast to the broadcast receiver class
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // repeats the reminder daily
            am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } else if (child.getReminderBridge3Id() != null) {
            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), child.getReminderBridge3Id().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
        // The 1200 ms delay leaves the success snackbar on screen briefly before the activity
        // closes with a changed result.
        new android.os.Handler().postDelayed(() -> {
            //сохранено
            setResult(Constants.RESULT_CHANGED);
            finish();
        }, 1200);
    }

    @Override
    public void onGetPhotosSuccess(List<PhotosResponse> photosResponses) {
        presenter.onAddAllPhotosCalled(photosResponses);
    }

    @Override
    public void onAddAllPhotosSuccess(List<PhotosResponse> photosResponses) {
        photosProgressbar.setVisibility(View.GONE);
        photosText.setVisibility(View.GONE);
        for (int i = 0; i < photosResponses.size(); i ++){
            photosList.add(photosResponses.get(i));
            adapter.setLoaded();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        if (bannerResponse.getIsOn()){
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this)
                    .load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken()))
                    .into(binding.banner);
            binding.banner.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink()))));
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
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

        Intent authActIntent = new Intent(this, AuthActivity.class);
        authActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(authActIntent);
    }

    @Override
    public void choosePhoto(PhotosResponse photo) {
        photosResponse = photo;
        photosAlertDialog.dismiss();
        if (Constants.isOnline()){
            Glide.with(App.getContext())
                    .load(Constants.getUrlWithHeaders(Constants.BASE_URL + "image/" + photo.getPhoto_server_id(), App.getToken()))
                    .into(binding.childImage);
        } else {
            File imgFile = new File(photo.getPhoto_local_url());
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                binding.childImage.setImageBitmap(myBitmap);
            }
        }
    }

    /**
     * Opens a 24-hour picker at 00:00 and writes the result into the matching reminder field;
     * values other than 1, 2 or 3 change nothing.
     */
    private void chooseTime(int reminder) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(AddChildActivity.this, (view, hourOfDay, minutes) -> {
            view.setIs24HourView(true);
            String hour;
            String minute;
            // Single digits get a leading zero, so 7 h 5 min becomes "07:05", the "HH:mm" form
            // that onAddChildSuccess splits on the colon.
            if (String.valueOf(hourOfDay).length() == 1){
                hour = "0"+hourOfDay;
            } else {
                hour = hourOfDay + "";
            }
            if (String.valueOf(minutes).length() == 1){
                minute = "0"+minutes;
            } else {
                minute = minutes + "";
            }
            if (reminder == 1){
                binding.bridgeText1.setText(hour+":"+minute);
            } else if (reminder == 2){
                binding.bridgeText2.setText(hour+":"+minute);
            } else if (reminder == 3){
                binding.bridgeText3.setText(hour+":"+minute);
            }
        }, 0, 0, true);
        timePickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Each duration picker shows hours and minutes padded with %02d and stores
            // hourOfDay*60 + minutes, e.g. 2 h 15 min gives 135.
            case R.id.et_normDaytimeSleep:{
                TimePickerDialog timePickerDialog = new TimePickerDialog(AddChildActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        view.setIs24HourView(true);
                        binding.etNormDaytimeSleep.setText(String.format("%02d", hourOfDay)+" часов "+String.format("%02d", minutes)+" минут");
                        normDaySleep = Long.valueOf(hourOfDay*60 + minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
            } break;
            case R.id.et_normDaytimeSleepSum:{
                TimePickerDialog timePickerDialog = new TimePickerDialog(AddChildActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        view.setIs24HourView(true);
                        binding.etNormDaytimeSleepSum.setText(String.format("%02d", hourOfDay)+" часов "+String.format("%02d", minutes)+" минут");
                        normDaySleepSum = Long.valueOf(hourOfDay*60 + minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
            } break;
            case R.id.et_normNightSleep:{
                TimePickerDialog timePickerDialog = new TimePickerDialog(AddChildActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        view.setIs24HourView(true);
                        binding.etNormNightSleep.setText(String.format("%02d", hourOfDay)+" часов "+String.format("%02d", minutes)+" минут");
                        normNightSleep = Long.valueOf(hourOfDay*60 + minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
            } break;
            case R.id.et_normWakefulness:{
                TimePickerDialog timePickerDialog = new TimePickerDialog(AddChildActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        view.setIs24HourView(true);
                        binding.etNormWakefulness.setText(String.format("%02d", hourOfDay)+" часов "+String.format("%02d", minutes)+" минут");
                        wakefulness = Long.valueOf(hourOfDay*60 + minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
            } break;
            // Reminder time buttons reuse chooseTime with their row number.
            case R.id.choose_time1: {
                chooseTime(1);
            } break;
            case R.id.choose_time2: {
                chooseTime(2);
            } break;
            case R.id.choose_time3: {
                chooseTime(3);
            } break;
            case R.id.add_reminder: {
                // Reveals the first hidden reminder row, checks it and opens its time picker right
                // away; once all three rows are shown the add button hides.
                if (binding.reminder1.getVisibility() != View.VISIBLE) {
                    binding.reminder1.setVisibility(View.VISIBLE);
                    binding.isReminderBridge1Active.setChecked(true);
                    chooseTime(1);
                } else if (binding.reminder2.getVisibility() != View.VISIBLE) {
                    binding.reminder2.setVisibility(View.VISIBLE);
                    binding.isReminderBridge2Active.setChecked(true);
                    chooseTime(2);
                } else if (binding.reminder3.getVisibility() != View.VISIBLE) {
                    binding.reminder3.setVisibility(View.VISIBLE);
                    binding.isReminderBridge3Active.setChecked(true);
                    binding.addReminder.setVisibility(View.GONE);
                    chooseTime(3);
                }
                // Raised on every tap of this button; the check below hides it once three rows
                // have been added.
                remindersCount++;
                if (remindersCount == 3) binding.addReminder.setVisibility(View.GONE);
            } break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    protected void onDestroy() {
        // Drops the static gender listener set in onCreate and lets the presenter release its
        // work.
        super.onDestroy();
        BottomGenderFragment.setBtnClickListener(null);
        if (presenter != null) { presenter.onDestroy(); }
    }
}
