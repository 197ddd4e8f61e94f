/*
 * Shows one child's card and lets the owner edit it. onCreate reads a ChildResponse passed as JSON
 * in the "childObject" extra and asks the presenter for the stored child; onGetChildDataSuccess
 * then fills the form and makes it editable or read-only by ownership. Pickers write durations in
 * minutes, the birth date as epoch milliseconds and up to three reminder times into fields, and
 * the save button copies them onto childObject and passes it to presenter.onUpdateChildClicked.
 * Once the update succeeds, changeAlarmState cancels the previously loaded alarms and schedules
 * daily AlarmManager broadcasts to AlarmReceiver, and the screen closes with RESULT_CHANGED. A
 * photo picker dialog pages through photos via presenter.onGetPhotosCalled and
 * onAddAllPhotosSuccess.
 */
package com.prinovan.childrentracker.activities;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.adapters.PhotosListAdapter;
import com.prinovan.childrentracker.databinding.ActivityAddChildBinding;
import com.prinovan.childrentracker.mvp.contracts.ChildCardContract;
import com.prinovan.childrentracker.mvp.interactors.ChildCardInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.ChildCardPresenterImpl;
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
import com.google.gson.Gson;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Serves as the ChildCardContract view, as the listener for BottomGenderFragment's gender choice,
 * and as the click handler behind onClick(View) for the duration fields, the three time buttons
 * and the add-reminder button.
 */
public class ChildCardActivity extends AppCompatActivity implements OnGenderClickListener,
        ChildCardContract.View, View.OnClickListener {
    private ActivityAddChildBinding binding;
    private BottomGenderFragment bottomGenderFragment;
    /**
     * Local and server ids taken from the passed child. Either may stay null, and both are written
     * back onto childObject before an update.
     */
    private Integer childLocalId = null;
    private Integer childServerId = null;
    private Calendar dateAndTime;
    /**
     * Birth date in epoch milliseconds. Zero means no date is known yet and blocks saving; it is
     * set from the stored date on load or by the date picker.
     */
    private long curDateLong = 0;
    /**
     * Gender key as saved, for example "male". An empty value blocks saving.
     */
    private String sex = "";
    private ProgressDialog progressDialog;
    private ChildCardContract.Presenter presenter;
    private String TAG = "LOGGERR childCard";
    /**
     * These four durations are kept in minutes, so 1 h 30 min is stored as 90, and they are sent
     * as ints on save.
     */
    private Long normDaySleep = 0L;
    private Long normDaySleepSum = 0L;
    private Long normNightSleep = 0L;
    private Long wakefulness = 0L;
    /**
     * Birth date string kept in step with the card: the stored value on load, then
     * Constants.getDate of the picked date.
     */
    private String date_of_birth;
    private Menu menu;
    /**
     * The child being edited. It is replaced by the presenter's response on load, mutated in place
     * by the save button, and read again by changeAlarmState after the update succeeds.
     */
    private ChildResponse childObject;
    private RequestPermissionHandler mRequestPermissionHandler;
    private RecyclerView photos_recycler;
    private ProgressBar photosProgressbar;
    private PhotosListAdapter adapter;
    /**
     * Backing list of the photo grid; the adapter holds this same list, so appending to it and
     * notifying shows new items.
     */
    private List<PhotosResponse> photosList;
    /**
     * Index of the last requested photo page. Page 0 is requested when the dialog opens, and each
     * load-more request asks for the next one.
     */
    private int page = 0;
    /**
     * The photo chosen for the child. Null means no photo, which is what the delete button sets.
     */
    private PhotosResponse photosResponse;
    private AlertDialog photosAlertDialog;
    /**
     * Ownership flag taken from the passed child and copied back onto childObject on save.
     */
    private boolean isOwn;
    private Long[] savedReminderIds;
    private int remindersCount = 0;
    /**
     * Set per reminder slot during save: true when its switch is on but no time has been picked,
     * which stops the update.
     */
    private boolean isTime1Incorrect = false;
    private boolean isTime2Incorrect = false;
    private boolean isTime3Incorrect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_child);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_menu_black_24dp);
            binding.toolbar.setOverflowIcon(drawable);
        }
        // Starts at now. The date picker opens on this date and stores the picked date back into
        // it, so reopening shows the last choice.
        dateAndTime = Calendar.getInstance();

        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        // The presenter receives this activity as its view and reports back through the
        // ChildCardContract.View methods below.
        presenter = new ChildCardPresenterImpl(this, new ChildCardInteractorImpl());
        mRequestPermissionHandler = new RequestPermissionHandler();
        // The banner is requested here and again in every onResume.
        presenter.getBannerCalled();

        // The card expects the child as a JSON extra. Without it childObject stays null and no
        // data is requested.
        if (getIntent().getStringExtra("childObject") != null) {
            childObject = new Gson().fromJson(getIntent().getStringExtra("childObject"), ChildResponse.class);
            if (childObject.getServer_id() != null) {
                childServerId = childObject.getServer_id();
            }
            if (childObject.getLocal_id() != null) {
                childLocalId = childObject.getLocal_id();
            }
            // A photo is kept only when it has both a server id and a local path, since it is
            // displayed by server id online and by the local file offline.
            if (childObject.getImage() != null && childObject.getImage().getPhoto_server_id() != null && childObject.getImage().getPhoto_local_url() != null) {
                photosResponse = childObject.getImage();
            }

            isOwn = childObject.getIs_own();

            // The stored child is fetched by both ids; the form is filled only when
            // onGetChildDataSuccess answers.
            presenter.onGetChildDataCalled(childServerId, childLocalId);
        }

        // The four duration fields, three time buttons and the add-reminder button all share
        // onClick(View), which switches on the view id.
        binding.etNormDaytimeSleep.setOnClickListener(this);
        binding.etNormDaytimeSleepSum.setOnClickListener(this);
        binding.etNormNightSleep.setOnClickListener(this);
        binding.etNormWakefulness.setOnClickListener(this);
        binding.chooseTime1.setOnClickListener(this);
        binding.chooseTime2.setOnClickListener(this);
        binding.chooseTime3.setOnClickListener(this);
        binding.addReminder.setOnClickListener(this);

        // The gender sheet reports through a static listener, which onDestroy sets back to null.
        BottomGenderFragment.setBtnClickListener(this);
        // A sheet left open when the screen was recreated comes back with it.
        bottomGenderFragment = (BottomGenderFragment) getSupportFragmentManager().findFragmentByTag("gender");

        // Each click creates a new sheet instance and keeps it, so onClick(String) dismisses the
        // sheet that was actually shown.
        binding.chooseGender.setOnClickListener(v -> {
            hideKeyboard();
            bottomGenderFragment = BottomGenderFragment.getInstance();
            bottomGenderFragment.show(getSupportFragmentManager(), "gender");
        });

        binding.bdayText.setOnClickListener(v -> {
            hideKeyboard();
            openDatePicker();
        });

        // Removing the photo only resets the preview and the chosen photo; childObject picks up
        // the change on save.
        binding.deletePhoto.setOnClickListener(v -> {
            binding.childImage.setImageResource(R.drawable.ic_default_icon);
            binding.deletePhoto.setVisibility(View.GONE);
            photosResponse = null;
        });

        // Tapping the preview asks for permission first, and the photo list opens only on success.
        binding.childImage.setOnClickListener(v -> checkPermission());

        // Builds the update from the form. Name, gender and birth date are required first, then
        // every enabled reminder must have a time.
        binding.addChild.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            boolean breastFeeding = binding.breastFeeding.isChecked();
            boolean bottleFeeding = binding.bottleFeeding.isChecked();

            // curDateLong stays 0 until a date is loaded or picked, so a card without a birth date
            // is never sent.
            if (!name.isEmpty() && !sex.isEmpty() && curDateLong != 0) {

                childObject.setLocal_id(childLocalId);
                childObject.setServer_id(childServerId);

                childObject.setName(name);
                childObject.setSex(sex);
                // The birth date and the estimated birth date get the same formatted value.
                childObject.setDateBirth(Constants.getDate(curDateLong));
                childObject.setDateBirthEstimated(Constants.getDate(curDateLong));
                childObject.setBreastFeeding(breastFeeding);
                childObject.setBottleFeeding(bottleFeeding);
                // Durations go to the server as whole minutes.
                childObject.setDaySleeping(normDaySleep.intValue());
                childObject.setSummaryDaySleeping(normDaySleepSum.intValue());
                childObject.setNightSleeping(normNightSleep.intValue());
                childObject.setWakePeriod(wakefulness.intValue());
                childObject.setImage(photosResponse);
                childObject.setIs_own(isOwn);
                childObject.setStatus("active");

                // The flags are reset on each press so a failure from an earlier press does not
                // linger.
                isTime1Incorrect = isTime2Incorrect = isTime3Incorrect = false;
                if (binding.isReminderBridge1Active.isChecked()) {
                    isTime1Incorrect = true;
                    // The time text is filled only by chooseTime, always in HH:mm form.
                    String time1 = binding.bridgeText1.getText().toString();
                    if (!time1.isEmpty()) {
                        isTime1Incorrect = false;
                        childObject.setReminderBridge1TimeString(time1);
                        childObject.setReminderBridge1Active(true);
                        // The id is the server id, the slot digit and the time without its colon,
                        // joined and parsed: server id 42, slot 1 and "07:30" give 4210730. The id
                        // therefore changes whenever the time changes.
                        childObject.setReminderBridge1Id(Long.parseLong(childObject.getServer_id() + "1" + childObject.getReminderBridge1TimeString().replace(":", "")));
                    }
                }
                if (binding.isReminderBridge2Active.isChecked()) {
                    isTime2Incorrect = true;
                    String time2 = binding.bridgeText2.getText().toString();
                    if (!time2.isEmpty()) {
                        isTime2Incorrect = false;
                        childObject.setReminderBridge2TimeString(time2);
                        childObject.setReminderBridge2Active(true);
                        childObject.setReminderBridge2Id(Long.parseLong(childObject.getServer_id() + "2" + childObject.getReminderBridge2TimeString().replace(":", "")));
                    }
                }
                if (binding.isReminderBridge3Active.isChecked()) {
                    isTime3Incorrect = true;
                    String time3 = binding.bridgeText3.getText().toString();
                    if (!time3.isEmpty()) {
                        isTime3Incorrect = false;
                        childObject.setReminderBridge3TimeString(time3);
                        childObject.setReminderBridge3Active(true);
                        childObject.setReminderBridge3Id(Long.parseLong(childObject.getServer_id() + "3" + childObject.getReminderBridge3TimeString().replace(":", "")));
                    }
                }
                // The update is sent only when every enabled slot has a time; otherwise a snackbar
                // asks for a reminder time and nothing goes to the server.
                if (!isTime1Incorrect && !isTime2Incorrect && !isTime3Incorrect) {
                    presenter.onUpdateChildClicked(childObject);
                } else {
                    Snackbar.make(binding.getRoot(), "Выберите время напоминания", Snackbar.LENGTH_LONG).show();
                }
            } else
                Snackbar.make(findViewById(android.R.id.content), "Заполните поля имени, пола и дня рождения", Snackbar.LENGTH_LONG).show();
        });

        binding.childImage.setOnClickListener(v -> {
            checkPermission();
        });

        // Switching a reminder off hides its row, brings the add button back and clears the slot's
        // time and active flag on childObject, so a later save treats it as inactive. Switching on
        // has no branch here; add_reminder turns the switch on itself.
        binding.isReminderBridge1Active.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.reminder1.setVisibility(View.GONE);
                // remindersCount tracks how many reminder rows are shown. add_reminder uses it to
                // hide its button once all three are shown.
                remindersCount--;
                binding.addReminder.setVisibility(View.VISIBLE);
                childObject.setReminderBridge1TimeString(null);
                childObject.setReminderBridge1Active(false);
            }
        });

        binding.isReminderBridge2Active.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.reminder2.setVisibility(View.GONE);
                remindersCount--;
                binding.addReminder.setVisibility(View.VISIBLE);
                childObject.setReminderBridge2TimeString(null);
                childObject.setReminderBridge2Active(false);
            }
        });

        binding.isReminderBridge3Active.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.reminder3.setVisibility(View.GONE);
                remindersCount--;
                binding.addReminder.setVisibility(View.VISIBLE);
                childObject.setReminderBridge3TimeString(null);
                childObject.setReminderBridge3Active(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the banner each time the screen comes back to the front.
        if (presenter != null) {
            presenter.getBannerCalled();
        }
    }

    private void checkPermission() {
        // The request goes through RequestPermissionHandler with the code passed here. On success
        // the photo picker is built with a fresh grid and the first page is loaded; on failure
        // nothing happens.
        mRequestPermissionHandler.requestPermission(this, 5879,
                new RequestPermissionHandler.RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChildCardActivity.this);
                        View dialogView = getLayoutInflater().inflate(R.layout.alert_photos_layout, null);
                        photos_recycler = dialogView.findViewById(R.id.photos_recycler);
                        photosProgressbar = dialogView.findViewById(R.id.itemProgressbar);
                        // page is reset here and again in reloadData, which then requests the
                        // first page.
                        page = 0;
                        reInitRecyclerView();
                        reloadData();
                        builder.setView(dialogView);
                        photosAlertDialog = builder.create();
                        photosAlertDialog.show();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    private void reInitRecyclerView() {
        // Three photos per row in a grid of fixed size.
        photos_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        photos_recycler.setHasFixedSize(true);
        photosList = new ArrayList<>();

        adapter = new PhotosListAdapter(photosList, null, this, photos_recycler);
        photos_recycler.setAdapter(adapter);


        // When the grid scrolls to its end the adapter asks for more, and the next page is
        // requested after 400 ms; page is incremented first, so the requests go 1, 2, 3 and so on.
        adapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> presenter.onGetPhotosCalled(++page), 400));
    }

    /**
     * Starts paging over: a non-empty list is dropped by recreating the grid and adapter, then
     * page 0 is requested, and results arrive in onGetPhotosSuccess.
     */
    private void reloadData() {
        page = 0;
        if (photosList.size() > 0) {
            reInitRecyclerView();
        }
        presenter.onGetPhotosCalled(page);
    }

    /**
     * Read-only mode for a child the user does not own: every input is disabled, the feeding boxes
     * stop reacting to taps, the photo delete button is hidden when there is a photo, and the save
     * button stays hidden.
     */
    private void disableUpdate() {
        binding.etName.setEnabled(false);
        binding.chooseGender.setEnabled(false);
        binding.bdayText.setEnabled(false);
        binding.etNormDaytimeSleep.setEnabled(false);
        binding.etNormDaytimeSleepSum.setEnabled(false);
        binding.etNormNightSleep.setEnabled(false);
        binding.etNormWakefulness.setEnabled(false);
        binding.breastFeeding.setClickable(false);
        binding.bottleFeeding.setClickable(false);
        binding.childImage.setEnabled(false);
        if (childObject.getImage() != null) {
            binding.deletePhoto.setVisibility(View.GONE);
        }
        binding.addChild.setVisibility(View.GONE);
        binding.addChild.setText("Сохранить изменения");
    }

    /**
     * Editable mode for the owner: the name gets focus, every input is enabled again, the delete
     * button shows when there is a photo, and the save button becomes visible.
     */
    private void enableUpdate() {
        binding.etName.requestFocus();
        binding.etName.setEnabled(true);
        binding.chooseGender.setEnabled(true);
        binding.bdayText.setEnabled(true);
        binding.etNormDaytimeSleep.setEnabled(true);
        binding.etNormDaytimeSleepSum.setEnabled(true);
        binding.etNormNightSleep.setEnabled(true);
        binding.etNormWakefulness.setEnabled(true);
        binding.breastFeeding.setClickable(true);
        binding.bottleFeeding.setClickable(true);
        binding.childImage.setEnabled(true);
        if (childObject.getImage() != null) {
            binding.deletePhoto.setVisibility(View.VISIBLE);
        }
        binding.addChild.setVisibility(View.VISIBLE);
        binding.addChild.setText("Сохранить изменения");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete and give-access are hidden for a child the user does not own. The flag is read
        // from whichever childObject is current when the menu is built.
        getMenuInflater().inflate(R.menu.child_card_menu, menu);
        if (childObject != null) {
            if (!childObject.getIs_own()) {
                menu.findItem(R.id.delete).setVisible(false);
                menu.findItem(R.id.give_access).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.give_access:
                // Builds the dialog that grants another account access to this child by email.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.give_access_layout, null);
                builder.setTitle("Разрешить доступ по email");
                builder.setView(dialogView);
                builder.setCancelable(false);

                EditText email = dialogView.findViewById(R.id.et_email);
                // Passing null here and setting the button listener after show() means a tap no
                // longer closes the dialog by itself; the listener closes it only once an email
                // was typed.
                builder.setPositiveButton("Разрешить", null);
                builder.setNegativeButton("Отменить", null);
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String enteredEmail = email.getText().toString().trim();
                    if (!enteredEmail.isEmpty()) {
                        // The request is sent only when online; in both cases the dialog closes,
                        // while an empty email keeps it open with a toast.
                        if (Constants.isOnline()) {
                            presenter.onGiveAccessClicked(childObject.getServer_id(), enteredEmail);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Подключитесь к интернету", Snackbar.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), "Введите email", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.delete:
                // Deletion passes the whole child to the presenter; onDeleteChildSuccess then
                // closes the screen.
                presenter.onDeleteChildClicked(childObject);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSnackbar(String message) {
        // Presenter messages are logged and shown as a long snackbar.
        Log.d(TAG, "showSnackbar: " + message);
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onGetChildDataSuccess(ChildResponse response) {
        childObject = response;
        // The alarms set for the stored reminders; a save cancels them before setting its own.
        savedReminderIds = new Long[]{response.getReminderBridge1Id(), response.getReminderBridge2Id(), response.getReminderBridge3Id()};
        // curDateLong comes from parsing the stored yyyy-MM-dd date; a parse failure gives 0, and
        // saving is then refused until a date is picked.
        curDateLong = getTimestamp();
        binding.childNameTv.setVisibility(View.VISIBLE);
        binding.childNameTv.setText(childObject.getName());
        binding.etName.setText(childObject.getName());

        sex = childObject.getSex();
        // A stored "male" is shown as male, and any other value is shown as female.
        binding.genderText.setText(childObject.getSex().equals("male") ? "Мужской" : "Женский");

        // The date is shown as stored here, while the picker later writes dd.MM.yyyy.
        binding.bdayText.setText(childObject.getDateBirth());

        // Stored durations are minutes; 95, for example, is shown as 01 hours and 35 minutes by
        // getHoursAndMinutes.
        normDaySleep = childObject.getDaySleeping().longValue();
        binding.etNormDaytimeSleep.setText(getHoursAndMinutes(childObject.getDaySleeping()));

        normDaySleepSum = childObject.getSummaryDaySleeping().longValue();
        binding.etNormDaytimeSleepSum.setText(getHoursAndMinutes(childObject.getSummaryDaySleeping()));

        normNightSleep = childObject.getNightSleeping().longValue();
        binding.etNormNightSleep.setText(getHoursAndMinutes(childObject.getNightSleeping()));

        wakefulness = childObject.getWakePeriod().longValue();
        binding.etNormWakefulness.setText(getHoursAndMinutes(childObject.getWakePeriod()));

        binding.breastFeeding.setChecked(childObject.getBreastFeeding());
        binding.bottleFeeding.setChecked(childObject.getBottleFeeding());


        date_of_birth = childObject.getDateBirth();

        // Online the image is loaded by server id with the auth token put in the request headers.
        // Offline the local file is decoded if it exists; otherwise the preview keeps its current
        // image.
        if (childObject.getImage() != null) {
            if (Constants.isOnline()) {
                Glide.with(App.getContext())
                        .load(Constants.getUrlWithHeaders(Constants.BASE_URL + "image/" + childObject.getImage().getPhoto_server_id(), App.getToken()))
                        .into(binding.childImage);
            } else {
                File file = new File(childObject.getImage().getPhoto_local_url());
                if (file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    binding.childImage.setImageBitmap(myBitmap);
                }
            }
        } else {
            binding.childImage.setImageResource(R.drawable.ic_default_icon2);
        }

        // Each active reminder shows its row, turns its switch on and adds one to remindersCount.
        // Turning a switch on does not reach the clearing code, which runs only when a switch is
        // turned off.
        if (childObject.isReminderBridge1Active()) {
            remindersCount++;
            binding.reminder1.setVisibility(View.VISIBLE);
            binding.isReminderBridge1Active.setChecked(true);
            binding.bridgeText1.setText(childObject.getReminderBridge1TimeString());
        }
        if (childObject.isReminderBridge2Active()) {
            remindersCount++;
            binding.reminder2.setVisibility(View.VISIBLE);
            binding.isReminderBridge2Active.setChecked(true);
            binding.bridgeText2.setText(childObject.getReminderBridge2TimeString());
        }
        if (childObject.isReminderBridge3Active()) {
            remindersCount++;
            binding.reminder3.setVisibility(View.VISIBLE);
            binding.isReminderBridge3Active.setChecked(true);
            binding.bridgeText3.setText(childObject.getReminderBridge3TimeString());
        }

        // With all three rows shown there is nothing left to add, so the button hides.
        if (remindersCount == 3) {
            binding.addReminder.setVisibility(View.GONE);
        } else {
            binding.addReminder.setVisibility(View.VISIBLE);
        }

        binding.subMainView.setVisibility(View.VISIBLE);
        // The save button is hidden first. enableUpdate shows it again for owners, so only owners
        // can save.
        binding.addChild.setVisibility(View.GONE);


        Log.d(TAG, "onGetChildDataSuccess: " + new Gson().toJson(response));
        if (childObject.getIs_own()) {
            enableUpdate();
        } else {
            disableUpdate();

        }
    }

    /**
     * Splits minutes into hours and minutes, each padded to two digits: 125 gives 02 and 05. Hours
     * are not capped, so 1500 gives 25 hours.
     */
    private String getHoursAndMinutes(Integer totalMinutes) {
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return String.format("%02d часов %02d минут", hours, minutes);
    }

    @Override
    public void onGiveAccessSuccess() {
        Snackbar.make(findViewById(android.R.id.content), "Доступ был успешно выдан", Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void onGetPhotosSuccess(List<PhotosResponse> photos) {
        // Fetched photos pass through the presenter again before they are shown;
        // onAddAllPhotosSuccess receives the result.
        presenter.onAddAllPhotosCalled(photos);
    }

    @Override
    public void onAddAllPhotosSuccess(List<PhotosResponse> photos) {
        // The progress bar hides even for an empty page. Each photo is then appended to the
        // adapter's list, loading is marked finished and the grid refreshes.
        photosProgressbar.setVisibility(View.GONE);

        for (int i = 0; i < photos.size(); i++) {
            photosList.add(photos.get(i));
            adapter.setLoaded();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        // When the banner is on, it replaces the app title, loads with the auth token in the
        // headers, and opens its link with ACTION_VIEW when tapped; otherwise only the title
        // shows.
        if (bannerResponse.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this)
                    .load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken()))
                    .into(binding.banner);
            binding.banner.setOnClickListener(v ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink())))
            );
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onUpdateChildSuccess(ChildResponse response) {
        // Alarms change only now, after the server has accepted the child, and the screen closes
        // 1.2 s later with RESULT_CHANGED so the caller can refresh.
        Snackbar.make(findViewById(android.R.id.content), "Изменения успешно сохранены", Snackbar.LENGTH_LONG).show();
        changeAlarmState();
        new Handler().postDelayed(() -> {
            setResult(Constants.RESULT_CHANGED);
            finish();
        }, 1200);
    }

    /**
     * First cancels the alarms of the reminders as loaded (their ids change with the time), then
     * schedules a daily alarm for each active reminder slot and cancels the alarm of each inactive
     * slot that still has an id. It runs only after the server has accepted the update.
     */
    private void changeAlarmState() {
        // PendingIntent matching ignores extras, so a plain AlarmReceiver intent with the old id's
        // int value as request code finds and cancels the alarm that was set with extras.
        for (Long savedId : savedReminderIds) {
            if (savedId != null) {
                ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(getApplicationContext(),
                        savedId.intValue(), new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        if (childObject.isReminderBridge1Active()) {
            // Only the hour, minute and second are overwritten. The date stays today's (tomorrow's
            // once the time has passed), and the leftover milliseconds of "now" stay.
            Calendar calendar = Calendar.getInstance();
            // The stored "HH:mm" is split at the colon: "07:30" gives hour 7 and minute 30.
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(childObject.getReminderBridge1TimeString().split(":")[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(childObject.getReminderBridge1TimeString().split(":")[1]));
            calendar.set(Calendar.SECOND, 0);
            // A time already past today moves to tomorrow: at 09:00 a 07:30 reminder first fires
            // the next day at 07:30.
            if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);

            Intent notificationIntent = new Intent(this, AlarmReceiver.class);
            notificationIntent.putExtra("name", childObject.getName());
            // The receiver gets the child's name and the reminder id as extras.
            notificationIntent.putExtra("reminderId", childObject.getReminderBridge1Id());

            // The request code is the id's intValue, that is its low 32 bits; cancelling uses the
            // same conversion, so both find the same alarm.
            PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), childObject.getReminderBridge1Id().intValue(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Both calls use the same PendingIntent, so the repeating alarm replaces the one-shot
            // alarm. The interval is one day.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);

        } else if (childObject.getReminderBridge1Id() != null) {
            // An inactive slot that still has an id gets its alarm cancelled under the matching
            // request code.
            Intent myIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), childObject.getReminderBridge1Id().intValue(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }

        // Slot 2 follows the same steps as slot 1, with its own time, id and request code.
        if (childObject.isReminderBridge2Active()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(childObject.getReminderBridge2TimeString().split(":")[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(childObject.getReminderBridge2TimeString().split(":")[1]));
            calendar.set(Calendar.SECOND, 0);
            if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);

            Intent notificationIntent = new Intent(this, AlarmReceiver.class);
            notificationIntent.putExtra("name", childObject.getName());
            notificationIntent.putExtra("reminderId", childObject.getReminderBridge2Id());

            PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), childObject.getReminderBridge2Id().intValue(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
        } else if (childObject.getReminderBridge2Id() != null) {
            Intent myIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), childObject.getReminderBridge2Id().intValue(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }

        // Slot 3 follows the same steps, with its own time, id and request code.
        if (childObject.isReminderBridge3Active()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(childObject.getReminderBridge3TimeString().split(":")[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(childObject.getReminderBridge3TimeString().split(":")[1]));
            calendar.set(Calendar.SECOND, 0);
            if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);

            Intent notificationIntent = new Intent(this, AlarmReceiver.class);
            notificationIntent.putExtra("name", childObject.getName());
            notificationIntent.putExtra("reminderId", childObject.getReminderBridge3Id());

            PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), childObject.getReminderBridge3Id().intValue(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
        } else if (childObject.getReminderBridge3Id() != null) {
            Intent myIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), childObject.getReminderBridge3Id().intValue(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    @Override
    public void onDeleteChildSuccess() {
        // Same delayed close as after an update, so the snackbar stays visible for 1.2 s before
        // the screen closes.
        Snackbar.make(findViewById(android.R.id.content), "Ребенок успешно удалён", Snackbar.LENGTH_LONG).show();
        new Handler().postDelayed(() -> {
            setResult(Constants.RESULT_CHANGED);
            finish();
        }, 1200);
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
        // Logs the user out: the token and login flag are cleared, all preferences and the local
        // database are wiped, and the auth screen starts as a new task that clears this one.
        PrefConfig p = new PrefConfig(this);
        p.setToken("");
        p.setLoginStatus(false);
        p.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(ChildCardActivity.this, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void choosePhoto(PhotosResponse photosResponse) {
        this.photosResponse = photosResponse;
        photosAlertDialog.dismiss();
        if (Constants.isOnline()) {
            Glide.with(App.getContext())
                    .load(Constants.getUrlWithHeaders(Constants.BASE_URL + "image/" + photosResponse.getPhoto_server_id(), App.getToken()))
                    .into(binding.childImage);
        } else {
            File file = new File(photosResponse.getPhoto_local_url());
            if (file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                binding.childImage.setImageBitmap(myBitmap);
            }
        }
    }

    @Override
    public void onClick(String gender) {
        sex = gender;
        binding.genderText.setText(getString(gender.equals("male") ? R.string.male : R.string.female));
        bottomGenderFragment.dismiss();
    }

    /**
     * Opens on the last picked date, today at first, and allows no date after the current moment.
     */
    private void openDatePicker() {
        DatePickerDialog dpd = new DatePickerDialog(this, dateSetListener,
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    /**
     * Stores the picked day: curDateLong becomes local midnight of that day, which permits saving,
     * and the field shows it as dd.MM.yyyy, so day 5 of month index 2 shows as 05.03 followed by
     * the year.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {

            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setInitialDateTime();
            // GregorianCalendar takes the zero-based month exactly as the picker delivers it.
            GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            long selectedDate = calendar.getTimeInMillis();
            curDateLong = selectedDate;
            date_of_birth = Constants.getDate(curDateLong);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            String dateString = dateFormat.format(selectedDate);
            if (binding.bdayText != null) {
                binding.bdayText.setText(dateString);
            }
        }
    };

    /**
     * Formats dateAndTime with DateUtils as a date with year.
     */
    public void setInitialDateTime() {

        DateUtils.formatDateTime(this,
                dateAndTime.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static listener is set back to null so the sheet holds no reference to this
        // activity, and the presenter gets its own onDestroy call.
        BottomGenderFragment.setBtnClickListener(null);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Parses the stored birth date as yyyy-MM-dd in the default time zone into epoch milliseconds.
     * Any exception, including one from a null date, leaves the result at 0.
     */
    private Long getTimestamp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long milliseconds = 0;
        try {
            Date d = df.parse(childObject.getDateBirth());
            Timestamp timestamp = new Timestamp(d.getTime());
            milliseconds = timestamp.getTime();
        } catch (Exception e) {
        }
        return milliseconds;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    /**
     * Hides the soft keyboard. When no view has focus, a new View supplies the window token
     * instead.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(this);
        }
        inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        // Handles every view that was registered with this as its click listener, choosing by view
        // id.
        switch (view.getId()) {
            case R.id.choose_time1:
                chooseTime(1);
                break;
            case R.id.choose_time2:
                chooseTime(2);
                break;
            case R.id.choose_time3:
                chooseTime(3);
                break;
            // The first hidden row opens; once all three rows are shown the button hides, so the
            // count never passes 3 from here.
            case R.id.add_reminder:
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
                // remindersCount rises by one on each press of the button.
                remindersCount += 1;
                if (remindersCount == 3) binding.addReminder.setVisibility(View.GONE);
                break;
            case R.id.et_normDaytimeSleep:
                // Durations are picked in a 24-hour picker starting at 00:00. The hour and minute
                // become minutes, so 1 h 45 gives 105, and the text uses the same format as
                // getHoursAndMinutes.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                        timePicker.setIs24HourView(true);
                        binding.etNormDaytimeSleep.setText(String.format("%02d часов %02d минут", hourOfDay, minutes));
                        normDaySleep = Long.valueOf(hourOfDay*60+minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
                break;
            case R.id.et_normDaytimeSleepSum:
                // Total daytime sleep is picked and stored in minutes in the same way.
                timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                        timePicker.setIs24HourView(true);
                        binding.etNormDaytimeSleepSum.setText(String.format("%02d часов %02d минут", hourOfDay, minutes));
                        normDaySleepSum = Long.valueOf(hourOfDay*60+minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
                break;
            case R.id.et_normNightSleep:
                // Night sleep is picked and stored in minutes in the same way.
                timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                        timePicker.setIs24HourView(true);
                        binding.etNormNightSleep.setText(String.format("%02d часов %02d минут", hourOfDay, minutes));
                        normNightSleep = Long.valueOf(hourOfDay*60+minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
                break;
            case R.id.et_normWakefulness:
                // The wake period is picked and stored in minutes in the same way.
                timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                        timePicker.setIs24HourView(true);
                        binding.etNormWakefulness.setText(String.format("%02d часов %02d минут", hourOfDay, minutes));
                        wakefulness = Long.valueOf(hourOfDay*60+minutes);
                    }
                }, 0, 0, true);
                timePickerDialog.show();
        }
    }

    /**
     * Shows a 24-hour picker starting at 00:00 and writes the choice into the slot's text as
     * zero-padded HH:mm, which the save button and changeAlarmState later split at the colon.
     */
    private void chooseTime(int reminder) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, hourOfDay, minutes) -> {
            timePicker.setIs24HourView(true);
            String hour;
            String minute;
            // Single-digit values get a leading zero: hour 7 and minute 5 give "07:05".
            if (String.valueOf(hourOfDay).length() == 1) {
                hour = "0" + hourOfDay;
            } else {
                hour = hourOfDay + "";
            }
            if (String.valueOf(minutes).length() == 1) {
                minute = "0" + minutes;
            } else {
                minute = minutes + "";
            }
            // Slot numbers other than 1, 2 or 3 change no text.
            if (reminder == 1) {
                binding.bridgeText1.setText(hour + ":" + minute);
            } else if (reminder == 2) {
                binding.bridgeText2.setText(hour + ":" + minute);
            } else if (reminder == 3) {
                binding.bridgeText3.setText(hour + ":" + minute);
            }
        }, 0, 0, true);
        timePickerDialog.show();
    }

}
