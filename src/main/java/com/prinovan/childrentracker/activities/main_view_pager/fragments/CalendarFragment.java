/*
 * Shows a child's sleep, wake and feeding entries on a day-column WeekView, with a range calendar
 * for picking 1 to 7 days to display. onCreateView wires the views and asks the presenter for
 * children and the banner. Picking a child (first load, popup menu or onOpenChild) or changing
 * month calls getActivitiesCalled with childId, chosenMonth and chosenYear. getActivitiesSuccess
 * stores the result and makes the WeekView reload, which calls onMonthChange to turn the stored
 * entries into coloured events. Tapping an event opens a card screen chosen by the entry's type,
 * and the public static flags let other code see or steer the calendar's state.
 */
package com.prinovan.childrentracker.activities.main_view_pager.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.child_activities.DreamCardActivity;
import com.prinovan.childrentracker.activities.child_activities.FeedingCardActivity;
import com.prinovan.childrentracker.activities.child_activities.WakeCardActivity;
import com.prinovan.childrentracker.databinding.FragmentCalendarBinding;
import com.prinovan.childrentracker.mvp.contracts.CalendarContract;
import com.prinovan.childrentracker.mvp.interactors.CalendarInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.CalendarPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.interfaces.OnCloseCalendarClicked;
import com.prinovan.childrentracker.utils.interfaces.OnOpenChildCalendar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the WeekView click and month-loading listener, the presenter's view, and the target for
 * opening a child's calendar or closing the week view.
 */
public class CalendarFragment extends Fragment implements
        WeekView.EventClickListener, MonthLoader.MonthChangeListener,
        OnCloseCalendarClicked, CalendarContract.View,
        OnOpenChildCalendar {
    private FragmentCalendarBinding binding;
    /**
     * Holds a 1-based month (March is 3) because it comes from the "M" pattern; onMonthChange
     * compares it with the 1-based month the WeekView asks for.
     */
    private int chosenMonth;
    private int chosenYear;
    private ChildResponse chosenChild = null;
    private List<ChildResponse> childrenList;
    private List<ActivitiesResponse> activitiesResponses;
    /**
     * Stays null until a child is picked; popup menu item ids are the children's server ids, so it
     * always holds a server id.
     */
    private Integer childId;
    private CalendarContract.Presenter presenter;
    /**
     * True while the week view is shown, false while the range calendar is shown.
     */
    public static boolean isCalendarOpened = true;
    private ProgressDialog progressDialog;
    /**
     * Bounds of the last saved range; onCloseCalendar clears them.
     */
    private Calendar minCalendar, maxCalendar;
    /**
     * Remembers the last banner response so Save can restore the banner that onCloseCalendar hid.
     */
    private boolean isBannerOn = false;

    /**
     * Written by setUserVisibleHint; the progress dialog is shown on reload only while this is
     * true.
     */
    public static boolean isVisibleToUser = false;

    /**
     * When set, the next time the tab becomes visible the activities are reloaded and the flag is
     * reset.
     */
    public static boolean isDataChanged = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        progressDialog = Constants.initProgressDialog(getContext(), getString(R.string.loading));
        // The presenter gets this fragment as its view, so its results come back through
        // getChildrenSuccess, getActivitiesSuccess, getBannerSuccess and showSnackbar.
        presenter = new CalendarPresenterImpl(this, new CalendarInteractorImpl());

        initDates();
        binding.toolbar.setNavigationIcon(null);
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // Registers this fragment as a static listener so those classes can call onOpenChild and
        // onCloseCalendar on it.
        ChildActivitiesFragment.setOnOpenChildCalendar(this);
        MainActivity.setOnCloseCalendarClicked(this);

        // Both bounds are today (adding 0 days changes nothing), so at first the WeekView shows a
        // single day, today.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 0);

        binding.weekView.setOnEventClickListener(this);
        binding.weekView.setMonthChangeListener(this);
        binding.weekView.setMinDate(startDate);
        binding.weekView.setMaxDate(endDate);
        binding.weekView.setNumberOfVisibleDays(1);
        binding.weekView.setVisibility(View.VISIBLE);

        // range selection, horizontal orientation
        binding.calendarView.setSelectionType(2);
        // The week view starts visible and the range calendar hidden, matching isCalendarOpened =
        // true.
        binding.calendarView.setCalendarOrientation(0);
        binding.monthWrapper.setVisibility(View.VISIBLE);
        binding.calendarWrapper.setVisibility(View.GONE);
        isCalendarOpened = true;
        binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        binding.childChoose.setVisibility(View.GONE);
        // false gives full weekday abbreviations in the day headers rather than single letters.
        setupDateTimeInterpreter(false);
        // The children result picks a child and then loads that child's activities.
        presenter.getChildrenCalled();

        presenter.getBannerCalled();

        // A month change in the range calendar stores the new month and year and reloads
        // activities for that month.
        binding.calendarView.setOnMonthChangeListener(month -> {
            chosenMonth = month.getMonthNum();
            chosenYear = month.getYearNum();
            if (isVisibleToUser){
                progressDialog.show();
            }
            presenter.getActivitiesCalled(childId, chosenMonth, chosenYear);
        });

        // Save takes the first and last selected dates as the WeekView bounds and the selection
        // size as the number of visible days, so picking 3 dates shows 3 columns.
        binding.save.setOnClickListener(v -> {
            List<Calendar> calendarList = binding.calendarView.getSelectedDates();
            // An empty selection or one of 8 or more dates only shows a snackbar and leaves the
            // view as it was.
            if (calendarList.size() > 0 && calendarList.size() < 8) {
                minCalendar = calendarList.get(0);
                maxCalendar = calendarList.get(calendarList.size() - 1);
                binding.weekView.setMinDate(minCalendar);
                binding.weekView.setMaxDate(maxCalendar);
                binding.weekView.setNumberOfVisibleDays(calendarList.size());
                binding.weekView.setVisibility(View.VISIBLE);
                binding.monthWrapper.setVisibility(View.VISIBLE);
                binding.calendarWrapper.setVisibility(View.GONE);
                isCalendarOpened = true;
                binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
                binding.childChoose.setVisibility(View.GONE);

                // onCloseCalendar hides the banner, so its visibility is restored here from the
                // last banner response.
                binding.banner.setVisibility(isBannerOn ? View.VISIBLE : View.GONE);
                binding.bannerView.setVisibility(isBannerOn ? View.VISIBLE : View.GONE);
                binding.appTitle.setVisibility(isBannerOn ? View.GONE : View.VISIBLE);
            } else {
                Snackbar.make(binding.getRoot(), "Выберите от 1 до 7 дней", Snackbar.LENGTH_LONG).show();
            }
        });

        // The toggle goes back to the range calendar through the same path as the close callback.
        binding.toggleCalendar.setOnClickListener(v -> onCloseCalendar());

        binding.childChoose.setOnClickListener(v -> {
            // The menu appears only after children are loaded; each item's id is a child's server
            // id, which becomes childId on click.
            if (childrenList != null && childrenList.size() > 0) {
                PopupMenu popupMenu = new PopupMenu(getContext(), binding.childChoose);
                for (int i = 0; i < childrenList.size(); i++) {
                    popupMenu.getMenu().add(0, childrenList.get(i).getServer_id().intValue(), 0, childrenList.get(i).getName());
                }
                popupMenu.setOnMenuItemClickListener(item -> {
                    childId = item.getItemId();
                    binding.childName.setText(item.getTitle());
                    if (isVisibleToUser){
                        progressDialog.show();
                    }
                    presenter.getActivitiesCalled(childId, chosenMonth, chosenYear);
                    return false;
                });
                popupMenu.show();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the banner on every resume once onCreateView has built the presenter.
        if (presenter != null)
            presenter.getBannerCalled();
    }

    /**
     * Sets chosenMonth and chosenYear from the system clock; for March the "M" pattern yields "3",
     * so the month is 1-based.
     */
    private void initDates() {
        SimpleDateFormat format = new SimpleDateFormat("M", new Locale("ru", "RU"));
        String currentMonth = format.format(System.currentTimeMillis());

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", new Locale("ru", "RU"));
        String currentYear = yearFormat.format(System.currentTimeMillis());

        chosenMonth = Integer.parseInt(currentMonth);
        chosenYear = Integer.parseInt(currentYear);
    }

    private void setupDateTimeInterpreter(final boolean shortDate) {
        binding.weekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                String weekday = new SimpleDateFormat("EEE", Locale.getDefault()).format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat(" d", Locale.getDefault());
                // For Monday the 5th, in an English locale, this gives "MON 5", or "M 5" when
                // shortDate is true.
                return (shortDate ? String.valueOf(weekday.charAt(0)) : weekday).toUpperCase() + format.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels are the bare hour plus ":00", so 9 becomes "9:00".
                return hour + ":00";
            }
        });
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {
        Intent intent;
        Log.d("LOGGERR", "onMonthChange: " + event.getActivitiesResponse());
        if (event.getType().equals("sleeping")) {
            intent = new Intent(getContext(), DreamCardActivity.class);
        } else if (event.getType().equals("wake")) {
            intent = new Intent(getContext(), WakeCardActivity.class);
        } else { // feeding
            intent = new Intent(getContext(), FeedingCardActivity.class);
        }
        intent.putExtra("activitiesResponse", event.getActivitiesResponse());
        startActivityForResult(intent, 2000);
    }

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        List<WeekViewEvent> events = new ArrayList<>();
        // The neighbouring months are asked for too; the title is the loaded month's.
        if (newMonth == chosenMonth) binding.monthTitle.setText(formatMonth(newMonth, Locale.getDefault()));
        // Titles are drawn only when fewer than 5 days are visible; with 5 to 7 columns each event
        // gets an empty title.
        int days = binding.weekView.getNumberOfVisibleDays();
        if (activitiesResponses != null) {
            for (int index = 0; index < activitiesResponses.size(); index++) {
                ActivitiesResponse activitiesResponse = activitiesResponses.get(index);
                Calendar startTime = Calendar.getInstance();
                startTime.setTimeInMillis(activitiesResponse.getDateStart());
                // Only the asked month's entries, so that each is drawn once.
                if (startTime.get(Calendar.YEAR) != newYear || startTime.get(Calendar.MONTH) + 1 != newMonth) continue;

                // The clone is reset to dateEnd, so the end time comes only from that value.
                Calendar endTime = (Calendar) startTime.clone();
                endTime.setTimeInMillis(activitiesResponse.getDateEnd());

                if (activitiesResponse.getType().equals("sleeping")) {
                    // Each event gets id 1 and carries its type and the entry as JSON, which
                    // onEventClick reads back.
                    WeekViewEvent event = new WeekViewEvent(1L, days < 5 ? "Сон" : "", startTime, endTime, activitiesResponse.getType(), new Gson().toJson(activitiesResponse));
                    event.setColor(getResources().getColor(R.color.sleeping, null));
                    events.add(event);
                } else if (activitiesResponse.getType().equals("wake")) {
                    if (activitiesResponse.getWakePeriodType() != null){
                        WeekViewEvent event = new WeekViewEvent(1L, days < 5 ? "Бодрствование. " + activitiesResponse.getWakePeriodType().getWakeName() : "", startTime, endTime, activitiesResponse.getType(), new Gson().toJson(activitiesResponse));
                        // The wake period's server id picks the colour: 1 is active, 2 is normal
                        // and any other id is calm.
                        event.setColor(getResources().getColor(activitiesResponse.getWakePeriodType().getWakeServer_id().equals(1) ? R.color.wake_active :
                                (activitiesResponse.getWakePeriodType().getWakeServer_id().equals(2) ? R.color.wake_normal : R.color.wake_calm), null));
                        events.add(event);
                    }else {
                        // With no wake period, the event still opens WakeCardActivity.
                        WeekViewEvent event = new WeekViewEvent(1L, days < 5 ? "Бодрствование" : "", startTime, endTime, activitiesResponse.getType(), new Gson().toJson(activitiesResponse));
                        event.setColor(getResources().getColor(R.color.wake_normal, null));
                        events.add(event);
                    }
                } else {
                    Log.d("LOGGERR", "onMonthChange: " + activitiesResponses.get(index).getServer_id()+ " "+ Constants.getDateTime(startTime.getTimeInMillis())+ " "+ Constants.getDateTime(endTime.getTimeInMillis()));
                    WeekViewEvent event = new WeekViewEvent(1L, days < 5 ? "Кормление" : "", startTime, endTime, activitiesResponse.getType(), new Gson().toJson(activitiesResponse));
                    event.setColor(getResources().getColor(R.color.feeding, null));
                    events.add(event);
                }

            }
        }
        return events;
    }

    /**
     * Returns the stand-alone month name ("LLLL") with its first letter upper-cased. The day is
     * set to 1 before the month, because on the 31st setting month 2 would roll over into March.
     */
    public String formatMonth(int month, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("LLLL", locale);
        GregorianCalendar gc = new GregorianCalendar();
        gc.set(Calendar.DAY_OF_MONTH, 1);
        gc.set(Calendar.MONTH, month - 1);
        String month_string = simpleDateFormat.format(gc.getTime());
        month_string = month_string.substring(0, 1).toUpperCase() + month_string.substring(1);
        return month_string;
    }

    @Override
    public void onCloseCalendar() {
        minCalendar = null;
        maxCalendar = null;
        binding.weekView.setMinDate(null);
        binding.weekView.setMaxDate(null);
        binding.weekView.setVisibility(View.GONE);
        binding.monthWrapper.setVisibility(View.GONE);
        binding.calendarWrapper.setVisibility(View.VISIBLE);
        isCalendarOpened = false;
        binding.toolbar.setNavigationIcon(null);
        binding.childChoose.setVisibility(View.VISIBLE);
        binding.banner.setVisibility(View.GONE);
        binding.bannerView.setVisibility(View.GONE);
        binding.appTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void getChildrenSuccess(List<ChildResponse> childResponses) {
        // Keeping the list lets the child popup use it and stops setUserVisibleHint from asking
        // for it again.
        this.childrenList = childResponses;
        if (childResponses.size() > 0 && chosenChild == null) {
            // The last child in the list is selected unless one was opened. An empty list leaves
            // childId unset and loads nothing.
            chosenChild = childResponses.get(childResponses.size() - 1);
            childId = chosenChild.getServer_id();
            binding.childName.setText(chosenChild.getName());
            if (isVisibleToUser){
                progressDialog.show();
            }
            presenter.getActivitiesCalled(childId, chosenMonth, chosenYear);
        }
    }

    @Override
    public void onOpenChild(ChildResponse childResponse) {
        chosenChild = childResponse;
        childId = chosenChild.getServer_id();
        binding.childName.setText(chosenChild.getName());
        if (isVisibleToUser){
            progressDialog.show();
        }
        presenter.getActivitiesCalled(childId, chosenMonth, chosenYear);
    }

    @Override
    public void getActivitiesSuccess(List<ActivitiesResponse> activitiesResponses) {
        progressDialog.dismiss();
        this.activitiesResponses = activitiesResponses;
        binding.weekView.notifyDatasetChanged();
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerResponse) {
        isBannerOn = bannerResponse.getIsOn();
        if (bannerResponse.getIsOn()){
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.getLink()))));
        }else {
            binding.banner.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        progressDialog.dismiss();
        Snackbar.make(binding.getRoot(),message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void backToAuthPage() {
        PrefConfig prefConfig = new PrefConfig(getContext());
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(getActivity(), AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CalendarFragment.isVisibleToUser = isVisibleToUser;
        // A pending change triggers a reload once the tab becomes visible, and the flag is then
        // reset. While no children have been read yet, the children list is requested as well.
        if (isVisibleToUser && isDataChanged){
            progressDialog.show();
            presenter.getActivitiesCalled(childId, chosenMonth, chosenYear);
            isDataChanged = false;
        }
        if (isVisibleToUser && (childrenList == null || childrenList.isEmpty())){
            presenter.getChildrenCalled();
        }
        // The banner is refreshed only while the fragment is attached and its presenter exists.
        if (isVisibleToUser && getActivity() != null && presenter != null){
            presenter.getBannerCalled();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) { presenter.destroy(); }
    }
}
