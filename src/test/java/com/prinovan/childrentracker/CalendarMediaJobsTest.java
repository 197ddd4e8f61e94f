/*
 * Seeds the StubServer through the app's own Retrofit interface with a new account, children and
 * timed entries, then opens MainActivity through SplashActivity with that token and drives the
 * calendar and white-noise tabs. Calendar checks draw the WeekView into a bitmap and read pixels
 * at positions that x and y compute from its dp layout, or call CalendarFragment's onMonthChange
 * and onEventClick directly. Player checks record every chunk written through ShadowAudioTrack and
 * match the last one against the bytes of the raw track. waitFor pumps the main looper while
 * network threads answer, with at most 200 rounds of 50 ms.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.prinovan.childrentracker.activities.ChildActivityCardActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.SplashActivity;
import com.prinovan.childrentracker.activities.child_activities.AddWakeActivity;
import com.prinovan.childrentracker.activities.child_activities.DreamCardActivity;
import com.prinovan.childrentracker.activities.child_activities.WakeCardActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildActivitiesFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildrenFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.MediaFragment;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodType;
import com.prinovan.childrentracker.utils.OnClearFromRecentService;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The calendar tab (a range of days of one child's month in a week view) and the white-noise tab (four looping tracks
 * with a notification), from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarMediaJobsTest {
    /**
     * Reading TestServer.SERVER here loads the shared server before the first test runs.
     */
    private static final StubServer SERVER = TestServer.SERVER;
    private Application app;
    /**
     * Both fields are set in setUp for each test; every helper that seeds data sends this token as
     * a Bearer header.
     */
    private ApiInterfaces api;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        api = ApiClient.getInstance().create(ApiInterfaces.class);
        // The nanoTime suffix gives each test a new account, so children and entries from other
        // tests never show up here.
        token = api.register(new SignRequest("calendar" + System.nanoTime() + "@example.ru", "secret")).execute().body().getAccessToken();
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.tearDown();
    }

    // ---- the calendar ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarShowsTheChosenDaysOfTheChosenChild() throws Exception {
        // Uses the native graphics mode set above, so draw() produces real pixels to read.
        int masha = child("Маша");
        child("Петя");
        // Маша gets a sleep from 1:00 to 3:00 on the 10th, a wake with period 1 from 3:00 to 4:00,
        // a feeding from 2:00 to 3:00 on the 11th, and a wake with period 3 on the 5th of next
        // month from 1:00 to 2:00.
        sleep(masha, at(0, 10, 1, 0), at(0, 10, 3, 0));
        wake(masha, at(0, 10, 3, 0), at(0, 10, 4, 0), 1);
        feeding(masha, at(0, 11, 2, 0), at(0, 11, 3, 0));
        wake(masha, at(1, 5, 1, 0), at(1, 5, 2, 0), 3);
        MainActivity main = launch();
        View root = calendarTab(main, 2).getView();
        TextView childName = root.findViewById(R.id.child_name);
        // A name appears once the children have loaded.
        waitFor(() -> childName.getText().length() > 0);

        // "Выбрать дни" opens the month calendar; the child is chosen from a menu of the children.
        root.findViewById(R.id.toggle_calendar).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.calendar_wrapper).getVisibility());
        root.findViewById(R.id.child_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is a popup window whose content is a ListView.
        ListView children = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // The calendar starts on Петя, the child created last.
        assertEquals("Петя", childName.getText().toString());
        children.performItemClick(children.getChildAt(0), 0, 0);
        assertEquals("Маша", childName.getText().toString());
        // Choosing a child loads its month behind a progress dialog.
        waitForLoad();

        // Three weeks are too many; three days are shown in three columns.
        View picker = root.findViewById(R.id.calendar_view);
        // Days 1 to 21 make 21 days, more than seven, so saving is refused and the month calendar
        // stays open.
        day(picker, "1").performClick();
        day(picker, "21").performClick();
        root.findViewById(R.id.save).performClick();
        assertTrue(shown(main, "Выберите от 1 до 7 дней"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.calendar_wrapper).getVisibility());
        // Days 10 to 12, both counted, make three days, so three columns are shown.
        day(picker, "10").performClick();
        day(picker, "12").performClick();
        root.findViewById(R.id.save).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.calendar_wrapper).getVisibility());
        WeekView week = root.findViewById(R.id.week_view);
        assertEquals(3, week.getNumberOfVisibleDays());
        Bitmap picture = draw(week);
        // Column 0 of 3 is the 10th, and 2.5 h lies inside the 1:00–3:00 sleep; with density 1 and
        // a width of 480 this is x = 48 + 432 × 0.5 / 3 = 120 and y = 32 + 2.5 × 48 = 152.
        assertEquals(color(R.color.sleeping), picture.getPixel(x(week, 0, 3), y(week, 2.5)));
        // 3.75 h lies inside the period-1 wake on the 10th.
        assertEquals(color(R.color.wake_active), picture.getPixel(x(week, 0, 3), y(week, 3.75)));
        // Column 1 is the 11th, and 2.75 h lies inside the feeding.
        assertEquals(color(R.color.feeding), picture.getPixel(x(week, 1, 3), y(week, 2.75)));
        // Nothing is drawn on the 12th, so the pixel stays fully transparent.
        assertEquals(0, picture.getPixel(x(week, 2, 3), y(week, 2.5)));

        // Tapping the sleep opens its card with the record.
        tap(week, x(week, 0, 3), y(week, 2.5));
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(DreamCardActivity.class.getName(), card.getComponent().getClassName());
        // The card gets the entry as JSON in this extra.
        assertTrue(card.getStringExtra("activitiesResponse").contains("\"type\":\"sleeping\""));

        // Back returns to the month calendar; the next month is loaded and its day shown.
        main.onBackPressed();
        // Back first closes the week view and goes back to the month calendar instead of leaving
        // the screen.
        assertEquals(View.VISIBLE, root.findViewById(R.id.calendar_wrapper).getVisibility());
        // The ">" arrow moves to next month and starts loading it.
        day(picker, ">").performClick();
        waitForLoad();
        // Day 5 alone gives one column; 1.75 h lies inside the period-3 wake, drawn in wake_calm.
        day(picker, "5").performClick();
        root.findViewById(R.id.save).performClick();
        assertEquals(color(R.color.wake_calm), draw(week).getPixel(x(week, 0, 1), y(week, 1.75)));

        // "Выбрать дни" returns to the month calendar, and Back there leaves the app.
        root.findViewById(R.id.toggle_calendar).performClick();
        // The week view is hidden again.
        assertEquals(View.GONE, week.getVisibility());
        main.onBackPressed();
        // Back while the month calendar shows finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void rangeOfOneToSevenDays() throws Exception {
        child("Маша");
        MainActivity main = launch();
        View root = calendarTab(main, 1).getView();
        WeekView week = root.findViewById(R.id.week_view);
        View picker = root.findViewById(R.id.calendar_view);
        View wrapper = root.findViewById(R.id.calendar_wrapper);
        root.findViewById(R.id.toggle_calendar).performClick();

        // Saving with no day chosen is refused like a range that is too long.
        root.findViewById(R.id.save).performClick();
        assertTrue(shown(main, "Выберите от 1 до 7 дней"));
        assertEquals(View.VISIBLE, wrapper.getVisibility());

        // A single tapped day is a range of one.
        day(picker, "5").performClick();
        root.findViewById(R.id.save).performClick();
        assertEquals(View.GONE, wrapper.getVisibility());
        assertEquals(1, week.getNumberOfVisibleDays());

        root.findViewById(R.id.toggle_calendar).performClick();
        // Days 1 to 7, both counted, are exactly seven and are accepted.
        day(picker, "1").performClick();
        day(picker, "7").performClick();
        root.findViewById(R.id.save).performClick();
        assertEquals(View.GONE, wrapper.getVisibility());
        assertEquals(7, week.getNumberOfVisibleDays());

        root.findViewById(R.id.toggle_calendar).performClick();
        // Days 1 to 8 are eight days: refused, and the week view stays hidden.
        day(picker, "1").performClick();
        day(picker, "8").performClick();
        root.findViewById(R.id.save).performClick();
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        assertEquals(View.GONE, week.getVisibility());
    }

    @Test
    public void chooserListsTheChildrenWhenADiaryWasOpenedFirst() throws Exception {
        child("Маша");
        child("Петя");
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Right after log-in, the first child's diary is opened from the diary tab once the children are stored.
        RecyclerView stored = tab(main, ChildrenFragment.class).getView().findViewById(R.id.children_recycler);
        // Two stored children means both have reached the local database.
        waitFor(() -> stored.getAdapter() != null && stored.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1);
        RecyclerView diaries = tab(main, ChildActivitiesFragment.class).getView().findViewById(R.id.children_recycler);
        // The diary tab lists the same two children.
        waitFor(() -> diaries.getChildCount() == 2);
        String opened = ((TextView) diaries.getChildAt(0).findViewById(R.id.child_name)).getText().toString();
        diaries.getChildAt(0).performClick();
        // A wake from this time yesterday until now is added there, which marks the calendar's data as changed.
        Intent card = shadowOf(app).getNextStartedActivity();
        // The diary screen is built from the intent that the row's click started.
        ChildActivityCardActivity diary = Robolectric.buildActivity(ChildActivityCardActivity.class, card).setup().get();
        diary.findViewById(R.id.add_activity).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The second item of the add dialog is expected to start AddWakeActivity, which is built
        // from that intent.
        AddWakeActivity wake = Robolectric.buildActivity(AddWakeActivity.class, shadowOf(diary).getNextStartedActivity()).setup().get();
        // The wake runs from this time yesterday until now.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        pickDay(wake, R.id.time_start_text, day);
        pickDay(wake, R.id.time_end_text, Calendar.getInstance());
        wake.findViewById(R.id.add_sleep_diary).performClick();
        // Each round moves the looper clock on 100 ms, so work that saving posts with a delay runs
        // and the screen finishes.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return wake.isFinishing();
        });

        // The calendar keeps that child, and its chooser lists both.
        pager.setCurrentItem(2);
        // Once the data is marked as changed, the calendar must keep the child opened in the
        // diary.
        View root = tab(main, CalendarFragment.class).getView();
        root.findViewById(R.id.toggle_calendar).performClick();
        // The chooser is clicked again on each round until a popup appears, since the children may
        // not be ready for the first click.
        waitFor(() -> {
            root.findViewById(R.id.child_choose).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        assertEquals(2, ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).getCount());
        // The child shown is the one whose diary was opened.
        assertEquals(opened, ((TextView) root.findViewById(R.id.child_name)).getText().toString());
    }

    /** Taps the field and answers its date-time picker with the day, keeping the time it offers. */
    private static void pickDay(AddWakeActivity screen, int field, Calendar day) {
        // The click opens the picker through a DialogFragment tagged SlideDateTimePicker.
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SlideDateTimePicker")).getDialog();
        // Inside the dialog's custom view, the first child holds the pages, and page 1 is the
        // DatePicker; the time page is left alone.
        ViewGroup pages = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((android.widget.DatePicker) pages.getChildAt(1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button writes the picked date and time into the field.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesColouredByTypeAndWakeByItsPeriod() throws Exception {
        int masha = child("Маша");
        // Six entries on the 10th, one hour each and in time order: a sleep, wakes with periods 1,
        // 2, 3 and none, then a feeding.
        sleep(masha, at(0, 10, 1, 0), at(0, 10, 2, 0));
        wake(masha, at(0, 10, 2, 0), at(0, 10, 3, 0), 1);
        wake(masha, at(0, 10, 4, 0), at(0, 10, 5, 0), 2);
        wake(masha, at(0, 10, 6, 0), at(0, 10, 7, 0), 3);
        wake(masha, at(0, 10, 8, 0), at(0, 10, 9, 0), null);
        feeding(masha, at(0, 10, 10, 0), at(0, 10, 11, 0));
        MainActivity main = launch();
        CalendarFragment calendar = calendarTab(main, 1);
        Calendar now = Calendar.getInstance();
        // onMonthChange takes a 1-based month, hence the + 1; the wait ends once all six entries
        // are there.
        waitFor(() -> calendar.onMonthChange(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1).size() == 6);

        List<? extends WeekViewEvent> events = calendar.onMonthChange(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // Colours are listed in the order the entries were created; the wake without a period
        // shares wake_normal with period 2.
        int[] colors = {R.color.sleeping, R.color.wake_active, R.color.wake_normal, R.color.wake_calm, R.color.wake_normal, R.color.feeding};
        for (int i = 0; i < colors.length; i++) {
            assertEquals("entry " + i, color(colors[i]), events.get(i).getColor());
        }
        // The week view asks for the months beside the shown one as well: this month's entries are not theirs.
        now.add(Calendar.MONTH, 1);
        // So the next month gives no entries.
        assertEquals(0, calendar.onMonthChange(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1).size());
        // A wake without a period opens the wake card, not the feeding card.
        calendar.onEventClick(events.get(4), null);
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(WakeCardActivity.class.getName(), card.getComponent().getClassName());
        // Building the card from the intent checks that it opens with it.
        Robolectric.buildActivity(WakeCardActivity.class, card).setup();
    }

    // ---- the white-noise player ----

    @Test
    public void whiteNoisePlayerAndItsNotification() throws Exception {
        // Chunks may come from the playback thread, so the list is synchronised.
        List<byte[]> sound = Collections.synchronizedList(new ArrayList<>());
        // Every buffer written to any AudioTrack is recorded.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> sound.add(data));
        MainActivity main = launch();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        View root = tab(main, MediaFragment.class).getView();
        ImageView play = root.findViewById(R.id.play);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Play starts track 0.
        play.performClick();
        assertPlaying(sound, 0, root, "Белый шум");
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Next moves from track 0 to track 1.
        root.findViewById(R.id.next).performClick();
        assertPlaying(sound, 1, root, "Лес");
        root.findViewById(R.id.prev).performClick();
        // Previous twice goes from 1 to 0, then wraps to 3, the last of four.
        root.findViewById(R.id.prev).performClick();
        assertPlaying(sound, 3, root, "Телевизор");
        // The third row starts track 2 directly.
        root.findViewById(R.id.mp3_3).performClick();
        assertPlaying(sound, 2, root, "Море");

        // The notification's buttons: play/pause, next, previous.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Action 1 is play/pause and shows the pause icon while a track plays.
        assertEquals(R.drawable.ic_pause_black_24dp, notification.actions[1].getIcon().getResId());
        // Sending it pauses; both the screen's button and the notification switch to play icons.
        notification.actions[1].actionIntent.send();
        assertSilent(sound);
        assertEquals(R.drawable.ic_play_circle_outline_black_24dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, notification.actions[1].getIcon().getResId());
        // Action 2 is next: from track 2 to track 3.
        notification.actions[2].actionIntent.send();
        assertPlaying(sound, 3, root, "Телевизор");
        // Action 0 is previous: from track 3 back to track 2.
        shadowOf(notifications).getAllNotifications().get(0).actions[0].actionIntent.send();
        assertPlaying(sound, 2, root, "Море");
        // The screen's play button pauses as well.
        play.performClick();
        assertSilent(sound);

        // Removing the task takes the notification away.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(OnClearFromRecentService.class.getName(), service.getComponent().getClassName());
        // onTaskRemoved is called on a new instance of the service built from that intent.
        Robolectric.buildService(OnClearFromRecentService.class, service).create().get().onTaskRemoved(new Intent());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** The track's sound reaches the speaker, its row alone is highlighted and the notification names it. */
    private void assertPlaying(List<byte[]> sound, int track, View root, String title) throws Exception {
        // The track index picks music1 to music4; the whole raw file is read to search for the
        // last chunk heard.
        byte[] pcm = app.getResources().openRawResource(new int[]{R.raw.music1, R.raw.music2, R.raw.music3, R.raw.music4}[track]).readAllBytes();
        // Up to 500 rounds of 10 ms on the looper plus 10 ms of sleep, until the newest chunk
        // comes from this track.
        for (int i = 0; i < 500 && (sound.isEmpty() || !contains(pcm, sound.get(sound.size() - 1))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("track " + track + " is not heard", contains(pcm, sound.get(sound.size() - 1)));
        int[] rows = {R.id.mp3_1, R.id.mp3_2, R.id.mp3_3, R.id.mp3_4};
        // Only the playing track's row has the active background.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(i == track ? R.drawable.dream_item_bg_active : R.drawable.dream_item_bg,
                    shadowOf(root.findViewById(rows[i]).getBackground()).getCreatedFromResId());
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is read from the first notification, the one the player keeps updating.
        assertEquals(title, shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** No more sound comes within 10 s: 0.2 s pass without any. */
    private static void assertSilent(List<byte[]> sound) throws InterruptedException {
        // Starting at -1 forces at least one round.
        int heard = -1;
        // Each round gives the player 10 × 10 ms; the loop ends when a round adds no chunk, and
        // fails after 50 rounds that all heard sound.
        for (int i = 0; i < 50 && heard != sound.size(); i++) {
            heard = sound.size();
            for (int j = 0; j < 10; j++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        }
        assertEquals("still playing", heard, sound.size());
    }

    /** Whether the chunk's first 64 bytes come from the track's file. */
    private static boolean contains(byte[] pcm, byte[] chunk) {
        search:
        for (int i = 0; chunk.length >= 64 && i + 64 <= pcm.length; i++) {
            for (int j = 0; j < 64; j++) {
                if (pcm[i + j] != chunk[j]) {
                    // The labelled continue moves to the next offset at the first byte that
                    // differs.
                    continue search;
                }
            }
            return true;
        }
        return false;
    }

    // ---- helpers ----

    /** Starts the app from its launcher with the user logged in, and returns the main screen it opens. */
    private MainActivity launch() {
        PrefConfig prefConfig = new PrefConfig(app);
        // The login flag and token are stored before the splash screen runs, so that it starts the
        // main screen.
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);
        Activity start = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the intent the splash screen started.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** Opens the calendar tab once the children tab shows the children (they are stored then). */
    private static CalendarFragment calendarTab(MainActivity main, int children) throws InterruptedException {
        RecyclerView list = tab(main, ChildrenFragment.class).getView().findViewById(R.id.children_recycler);
        // Waits until the children tab lists at least this many children, since the calendar
        // relies on them being stored.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= children);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling after the page change lets the calendar's view be created before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (CalendarFragment) tab(main, CalendarFragment.class);
    }

    private static Fragment tab(MainActivity main, Class<?> type) {
        // Matches the exact class; get() throws if the tab is not attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass() == type).findFirst().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s, as in the account tests.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the month asked for has come: the calendar's progress dialog closes. */
    private static void waitForLoad() throws InterruptedException {
        // The progress dialog must already show, so this is called right after an action that
        // starts a load.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A day (or an arrow) of the month calendar. */
    private static View day(View picker, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches parts of texts ("1" finds "10" and "21"), so only equal
        // texts on clickable views are kept.
        picker.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> ((TextView) v).getText().toString().equals(text) && v.hasOnClickListeners()).findFirst().get();
    }

    private static boolean shown(Activity activity, String text) {
        // The looper is idled first, so a message posted just before is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private int color(int id) {
        return app.getColor(id);
    }

    private static Bitmap draw(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets layout finish, so the bitmap has the view's final size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The middle of a day's column of the week view (a 48 dp time column, then the days). */
    private static int x(View week, int column, int columns) {
        float timeColumn = 48 * week.getResources().getDisplayMetrics().density;
        // With density 2 and a width of 720: time column 96, column 1 of 3 at 96 + 624 × 1.5 / 3 =
        // 408.
        return (int) (timeColumn + (week.getWidth() - timeColumn) * (column + 0.5f) / columns);
    }

    /** The height of an hour of the week view (a 32 dp header, then 48 dp an hour). */
    private static int y(View week, double hour) {
        // With density 1, hour 2.5 is at 32 + 2.5 × 48 = 152.
        return (int) ((32 + hour * 48) * week.getResources().getDisplayMetrics().density);
    }

    private static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A time on a day of this month (or of a month after it). */
    private static long at(int monthsAhead, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Going to the 1st before adding months keeps the month from being clamped, as adding one
        // month to 31 January would give 28 February; the day is set afterwards.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthsAhead);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private int child(String name) throws Exception {
        // Returns the server id of the new child, which entries then refer to.
        return api.createChild("Bearer " + token, name, "female", "2024-03-01", null, true, false, 180L, 240L, 600L, 90L,
                null, null, null, null, false, false, false).execute().body().getServer_id();
    }

    private void sleep(int child, long start, long end) throws Exception {
        AddDreamRequest request = new AddDreamRequest();
        request.setType("sleeping");
        request.setChild(new CommonObject(child));
        request.setDateStart(start);
        request.setDateEnd(end);
        // Each seeding call must be answered with 200.
        assertEquals(200, api.createDreamActivity("Bearer " + token, request).execute().code());
    }

    private void wake(int child, long start, long end, Integer periodType) throws Exception {
        AddWakeRequest request = new AddWakeRequest();
        request.setType("wake");
        request.setChild(new CommonObject(child));
        request.setDateStart(start);
        request.setDateEnd(end);
        // A null period leaves the wake's period unset.
        if (periodType != null) {
            WakePeriodType type = new WakePeriodType();
            type.setWakeServer_id(periodType);
            request.setWakePeriodType(type);
        }
        assertEquals(200, api.createWakeActivity("Bearer " + token, request).execute().code());
    }

    private void feeding(int child, long start, long end) throws Exception {
        AddFeedingRequest request = new AddFeedingRequest();
        request.setType("feeding");
        request.setChild(new CommonObject(child));
        request.setDateStart(start);
        request.setDateEnd(end);
        // Entries are timed in milliseconds, as at() returns them.
        assertEquals(200, api.createFeedingActivity("Bearer " + token, request).execute().code());
    }
}
