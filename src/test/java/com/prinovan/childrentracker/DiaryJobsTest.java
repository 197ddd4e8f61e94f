/*
 * Drives the diary screens end to end under Robolectric for one freshly registered user with one
 * child. Entries are seeded through the same Retrofit API the app uses. Each test starts the
 * launcher and follows the screens the app starts itself: open waits for the next started intent,
 * builds that activity and records the intent, so closed can later hand the screen's result back
 * to the diary. Network work runs on background threads, so steps go through waitFor or settle,
 * which run the main looper while real time passes. Outcomes are checked in the diary's rows as
 * shown, in the server's entry list and in the local queues the sync presenter reads.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.activities.ChildActivityCardActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.child_activities.AddDreamActivity;
import com.prinovan.childrentracker.activities.child_activities.AddFeedingActivity;
import com.prinovan.childrentracker.activities.child_activities.AddWakeActivity;
import com.prinovan.childrentracker.activities.child_activities.DreamCardActivity;
import com.prinovan.childrentracker.activities.child_activities.FeedingCardActivity;
import com.prinovan.childrentracker.activities.child_activities.WakeCardActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.mvp.contracts.ChildActivitiesContract;
import com.prinovan.childrentracker.mvp.interactors.ChildrenActivitiesInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.ChildActivitiesPresenterImpl;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

/**
 * The diary jobs from the app's start against the stand-in server, for a user with one child: the diary (pages, type
 * filter, shown offline), adding sleep, wake and feeding, editing and deleting entries in their cards, and changes made
 * offline, kept with their flags and pushed (add, edit, delete) when the connection returns.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {
    private static final StubServer SERVER = TestServer.SERVER;
    private Application app;
    private ApiInterfaces api;
    /**
     * The "Bearer "-prefixed token, passed as the authorization argument of every API call the
     * tests make directly.
     */
    private String jwt;
    /**
     * Server id of the one child; it goes into every seeded request and into the extras of the
     * wake screen started directly.
     */
    private int childId;
    /** The intent each screen was opened with, to hand its result back. */
    private final HashMap<Activity, Intent> requests = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so no screen stops on a permission request during a test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        api = ApiClient.getInstance().create(ApiInterfaces.class);
        // The nanoTime suffix gives each test its own account, so every diary starts empty
        // whatever earlier tests left on the server.
        String token = api.register(new SignRequest("diary" + System.nanoTime() + "@example.ru", "secret"))
                .execute().body().getAccessToken();
        jwt = "Bearer " + token;
        PrefConfig prefConfig = new PrefConfig(app);
        // With a logged-in status and a stored token, the launcher passes on to the main screen,
        // which launch waits for.
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);
        // With exactly one child, the main screen goes straight to that child's diary, which every
        // test's first open relies on.
        childId = api.createChild(jwt, "Маша", "female", "2024-03-01", null, true, false, 180L, 240L, 600L, 90L,
                null, null, null, null, false, false, false).execute().body().getServer_id();
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.tearDown();
    }

    /**
     * Forty entries are seeded one hour apart, ending an hour before yesterday's midnight, so all
     * lie in the past.
     */
    @Test
    public void diaryOfTheOnlyChildPagesFiltersAndShowsOffline() throws Exception {
        // 40 entries an hour apart, each a minute longer than the one before.
        for (int i = 0; i < 40; i++) {
            Calendar start = yesterday(0, 0);
            start.add(Calendar.HOUR_OF_DAY, i - 40);
            Calendar end = later(start, 10 + i);
            // i % 3 splits the 40 into 14 sleeps (i = 0, 3, …, 39), 13 wakes and 13 feedings;
            // lengths run from 10 to 49 minutes.
            if (i % 3 == 0) {
                api.createDreamActivity(jwt, dream(start, end)).execute();
            } else if (i % 3 == 1) {
                api.createWakeActivity(jwt, wake(start, end)).execute();
            } else {
                api.createFeedingActivity(jwt, feeding(start, end)).execute();
            }
        }
        MainActivity main = launch();
        ChildActivityCardActivity diary = open(main, ChildActivityCardActivity.class);
        // The first page holds 25 rows, newest first; the newest is i = 39, a sleep of 10 + 39 =
        // 49 minutes.
        List<String> firstPage = rows(diary, 25);
        assertEquals(25, firstPage.size());
        assertEquals("Coн: 00ч. 49м.", firstPage.get(0).substring(0, 14));
        scrollToEnd(diary);
        // After scrolling, all 40 rows are present and distinct, so the second page neither
        // repeats nor skips rows; the last is i = 0, a 10-minute sleep.
        List<String> all = rows(diary, 40);
        assertEquals(40, all.size());
        assertEquals(40, new HashSet<>(all).size());
        assertEquals("Coн: 00ч. 10м.", all.get(39).substring(0, 14));

        // Sleep and wake only: 27 of the 40, the second page going on where the first ended.
        diary.findViewById(R.id.feeding_wrapper).performClick();
        // Tapping the feeding option and then accept reloads the list; rows waits for its new
        // first page of 25 before the scroll.
        diary.findViewById(R.id.accept_btn).performClick();
        settle();
        rows(diary, 25);
        scrollToEnd(diary);
        List<String> sleepAndWake = rows(diary, 27);
        // 27 is the 14 sleeps plus the 13 wakes.
        assertEquals(27, sleepAndWake.size());
        assertEquals(27, new HashSet<>(sleepAndWake).size());
        assertTrue(sleepAndWake.stream().noneMatch(row -> row.startsWith("Кормление")));

        // The connection drops: the app opens the diary of the only child at once, from what it stored.
        offline();
        assertEquals(firstPage, rows(open(main, ChildActivityCardActivity.class), 25));
    }

    @Test
    public void addSleep() throws Exception {
        ChildActivityCardActivity diary = open(launch(), ChildActivityCardActivity.class);
        // Position 0 in the add dialog is sleep.
        AddDreamActivity add = add(diary, 0, AddDreamActivity.class);
        add.findViewById(R.id.add_sleep_diary).performClick();
        assertSnackbar(add, "Выберите время начала и конца сна");
        // The end is set before the start, so the save is refused with the order message.
        pick(add, R.id.time_start_text, yesterday(13, 0));
        pick(add, R.id.time_end_text, yesterday(12, 0));
        add.findViewById(R.id.add_sleep_diary).performClick();
        assertSnackbar(add, "Дата и время окончания сна меньше начала, добавление невозможно");
        // A new start moves the end to it: a sleep of no length asks for the times again.
        pick(add, R.id.time_start_text, yesterday(13, 0));
        add.findViewById(R.id.add_sleep_diary).performClick();
        assertSnackbar(add, "Выберите время начала и конца сна");

        // 14:30 minus 13:00 is 90 minutes, shown as "01ч.30м." and later read back from the server
        // as duration 90.
        pick(add, R.id.time_end_text, yesterday(14, 30));
        assertEquals("01ч.30м.", text(add, R.id.time_difference));
        // Sheet tag1 position 1 is saved as "Массаж"; positions 0 and 2 on sheet tag2 become the
        // two preparations, shown joined with ", ".
        choose(add, R.id.choose_way_to_sleep, "tag1", 1);
        choose(add, R.id.choose_way_to_prepare, "tag2", 0, 2);
        assertEquals("Купание, Колыбельная", text(add, R.id.way_to_prepare_text));
        // Only the nipple switch is toggled, so feeling unwell stays false on the server.
        add.findViewById(R.id.nipple).performClick();
        add.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, add);

        assertEquals(Collections.singletonList("Coн: 01ч. 30м. 13:00 - 14:30"), rows(diary, 1));
        // The new sleep is the child's only entry, so get(0) is it.
        ActivitiesResponse saved = server().get(0);
        assertEquals("sleeping 13:00-14:30 90", describe(saved) + " " + saved.getDuration());
        assertEquals("Массаж", saved.getSleepingMethods().get(0).getName());
        assertEquals(2, saved.getSleepingPreparations().size());
        assertTrue(saved.getNipple());
        assertFalse(saved.getFeelingUnwell());
    }

    @Test
    public void addWakeAndFeeding() throws Exception {
        ChildActivityCardActivity diary = open(launch(), ChildActivityCardActivity.class);
        // Position 1 is wake; its type sheet saves on the tap itself, with no save button to
        // press.
        AddWakeActivity wake = add(diary, 1, AddWakeActivity.class);
        pick(wake, R.id.time_start_text, yesterday(9, 0));
        pick(wake, R.id.time_end_text, yesterday(10, 15));
        choose(wake, R.id.choose_wake_type, "tag1", 0);
        assertEquals("Активное", text(wake, R.id.wake_type_text));
        wake.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, wake);

        AddFeedingActivity feeding = add(diary, 2, AddFeedingActivity.class);
        feeding.findViewById(R.id.add_sleep_diary).performClick();
        // The feeding screen's message differs from the sleep screen's.
        assertSnackbar(feeding, "Выберите время начала и конца");
        pick(feeding, R.id.time_start_text, yesterday(10, 15));
        pick(feeding, R.id.time_end_text, yesterday(10, 40));
        // Positions 0 and 2 of the feeding-type sheet, saved in that order as "Грудь" and
        // "Сцеженное молоко".
        choose(feeding, R.id.choose_feeding_type, "tag1", 0, 2);
        feeding.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, feeding);

        // Newest first: the feeding starting 10:15 comes before the wake starting 09:00; 25 and 75
        // minutes.
        assertEquals(Arrays.asList("Кормление: 00ч. 25м. 10:15 - 10:40", "Бодрствование: 01ч. 15м. 09:00 - 10:15"), rows(diary, 2));
        List<ActivitiesResponse> saved = server();
        assertEquals("feeding 10:15-10:40 25", describe(saved.get(0)) + " " + saved.get(0).getDuration());
        assertEquals(Arrays.asList("Грудь", "Сцеженное молоко"),
                saved.get(0).getFeedingTypes().stream().map(t -> t.getName()).collect(Collectors.toList()));
        assertEquals("wake 09:00-10:15 75", describe(saved.get(1)) + " " + saved.get(1).getDuration());
        assertEquals("Активное", saved.get(1).getWakePeriodType().getWakeName());
    }

    @Test
    public void editAndDeleteEntries() throws Exception {
        // The sleeping method with server id 2 shows on the card as "Массаж".
        AddDreamRequest sleep = dream(yesterday(1, 0), yesterday(6, 0));
        sleep.setSleepingMethods(Collections.singletonList(new CommonObject(2)));
        sleep.setNipple(true);
        api.createDreamActivity(jwt, sleep).execute();
        // A wake saved without its type.
        api.createWakeActivity(jwt, wake(yesterday(6, 0), yesterday(7, 30))).execute();
        ChildActivityCardActivity diary = open(launch(), ChildActivityCardActivity.class);

        // Row 1 is the sleep, because the wake starting 06:00 is newer and takes row 0.
        DreamCardActivity dreamCard = card(diary, 1, DreamCardActivity.class);
        assertEquals(at(yesterday(1, 0)) + " " + at(yesterday(6, 0)) + " 05ч.00м. Массаж",
                text(dreamCard, R.id.time_start_text) + " " + text(dreamCard, R.id.time_end_text) + " "
                        + text(dreamCard, R.id.time_difference) + " " + text(dreamCard, R.id.way_to_sleep_text));
        assertTrue(((CompoundButton) dreamCard.findViewById(R.id.nipple)).isChecked());
        // The end moves from 06:00 to 05:30. Tapping position 1, the method already chosen, and
        // then position 4 leaves "Белый шум" as the first method saved.
        pick(dreamCard, R.id.time_end_text, yesterday(5, 30));
        choose(dreamCard, R.id.choose_way_to_sleep, "tag1", 1, 4);
        dreamCard.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, dreamCard);

        // The wake was stored without a type; position 2 gives it "Спокойное".
        WakeCardActivity wakeCard = card(diary, 0, WakeCardActivity.class);
        choose(wakeCard, R.id.choose_wake_type, "tag1", 2);
        wakeCard.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, wakeCard);
        List<ActivitiesResponse> saved = server();
        assertEquals("Спокойное", saved.get(0).getWakePeriodType().getWakeName());
        // The nipple flag set at creation survives an edit that never touched it.
        assertEquals("sleeping 01:00-05:30 Белый шум", describe(saved.get(1)) + " " + saved.get(1).getSleepingMethods().get(0).getName());
        assertTrue(saved.get(1).getNipple());

        // Deleting asks first: "Отменить" keeps the entry, "Удалить" removes it.
        dreamCard = card(diary, 1, DreamCardActivity.class);
        // The negative answer leaves the card open; the positive one deletes the entry and closes
        // the card.
        delete(dreamCard, Dialog.BUTTON_NEGATIVE);
        assertFalse(dreamCard.isFinishing());
        delete(dreamCard, Dialog.BUTTON_POSITIVE);
        closed(diary, dreamCard);
        // Only the wake is left, both in the diary and on the server.
        assertEquals(Collections.singletonList("Бодрствование: 01ч. 30м. 06:00 - 07:30"), rows(diary, 1));
        assertEquals(Collections.singletonList("wake 06:00-07:30"), describe(server()));
    }

    @Test
    public void wakeTypeSheetsLeftOpenAcrossARotationStillChoose() throws Exception {
        api.createWakeActivity(jwt, wake(yesterday(6, 0), yesterday(7, 30))).execute();
        ChildActivityCardActivity diary = open(launch(), ChildActivityCardActivity.class);
        // Rebuilt from the recorded intent, the sheet is opened and the screen recreated; the tap
        // lands on the sheet the fragment manager restored, and must still update the new screen's
        // text.
        AddWakeActivity add = rotatedWithSheet(add(diary, 1, AddWakeActivity.class), R.id.choose_wake_type);
        tap(add, "tag1", 0);
        assertEquals("Активное", text(add, R.id.wake_type_text));
        // The same check for the wake card, where choosing must also remove the sheet, as the last
        // assertion shows.
        WakeCardActivity card = rotatedWithSheet(card(diary, 0, WakeCardActivity.class), R.id.choose_wake_type);
        tap(card, "tag1", 2);
        assertEquals("Спокойное", text(card, R.id.wake_type_text));
        assertTrue(card.getSupportFragmentManager().findFragmentByTag("tag1") == null);
    }

    @Test
    public void offlineChangesArePushedWhenTheConnectionReturns() throws Exception {
        api.createDreamActivity(jwt, dream(yesterday(1, 0), yesterday(6, 0))).execute();
        api.createWakeActivity(jwt, wake(yesterday(6, 0), yesterday(7, 30))).execute();
        api.createFeedingActivity(jwt, feeding(yesterday(7, 30), yesterday(7, 50))).execute();
        // The first, online opening of the diary stores the three entries, which the offline diary
        // then shows.
        MainActivity main = launch();
        open(main, ChildActivityCardActivity.class);
        offline();
        // Once offline, the main screen starts the diary again, as in the first test.
        ChildActivityCardActivity diary = open(main, ChildActivityCardActivity.class);

        // A new sleep: no reference lists were downloaded, so the sheet offers to open them.
        AddDreamActivity add = add(diary, 0, AddDreamActivity.class);
        // With no positions, choose only opens the sheet, which closes itself and shows the
        // snackbar checked below.
        pick(add, R.id.time_start_text, yesterday(12, 0));
        pick(add, R.id.time_end_text, yesterday(13, 0));
        choose(add, R.id.choose_way_to_sleep, "tag1");
        assertSnackbar(add, "Нет доступа к данным. Скачайте \"Справочники\"");
        views(add.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> v.getId() == com.google.android.material.R.id.snackbar_action).findFirst().get().performClick();
        // The snackbar's action button starts the reference-list screen.
        assertEquals(DirectoryTypesActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // The sleep is still saved offline without a method.
        add.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, add);
        // The new sleep changed before it ever reached the server; the stored sleep changed; the stored wake
        // deleted; the stored feeding changed, then deleted.
        DreamCardActivity newSleep = card(diary, 0, DreamCardActivity.class);
        pick(newSleep, R.id.time_end_text, yesterday(13, 45));
        newSleep.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, newSleep);
        // Rows are newest first: new sleep 12:00 (0), feeding 07:30 (1), wake 06:00 (2), old sleep
        // 01:00 (3). After the wake goes, the feeding is still row 1.
        DreamCardActivity oldSleep = card(diary, 3, DreamCardActivity.class);
        pick(oldSleep, R.id.time_end_text, yesterday(5, 30));
        oldSleep.findViewById(R.id.feeling_unwell).performClick();
        oldSleep.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, oldSleep);
        WakeCardActivity oldWake = card(diary, 2, WakeCardActivity.class);
        delete(oldWake, Dialog.BUTTON_POSITIVE);
        closed(diary, oldWake);
        FeedingCardActivity oldFeeding = card(diary, 1, FeedingCardActivity.class);
        pick(oldFeeding, R.id.time_end_text, yesterday(8, 0));
        oldFeeding.findViewById(R.id.add_sleep_diary).performClick();
        closed(diary, oldFeeding);
        oldFeeding = card(diary, 1, FeedingCardActivity.class);
        delete(oldFeeding, Dialog.BUTTON_POSITIVE);
        closed(diary, oldFeeding);
        assertEquals(Arrays.asList("Coн: 01ч. 45м. 12:00 - 13:45", "Coн: 04ч. 30м. 01:00 - 05:30"), rows(diary, 2));

        // Kept with their flags: what the push will add, edit and delete.
        assertEquals(Collections.singletonList("sleeping 12:00-13:45"), queued(p -> p.onGetLocalDataCalled(), "onGetLocalDataSuccess"));
        // The unsent sleep stays in the add queue with its new end, not in the edited one. The
        // feeding is listed both as edited and as deleted, since it was edited before its
        // deletion.
        assertEquals(Arrays.asList("sleeping 01:00-05:30", "feeding 07:30-08:00"), queued(p -> p.onGetEditedDataCalled(), "onGetEditedDataSuccess"));
        assertEquals(Arrays.asList("wake 06:00-07:30", "feeding 07:30-08:00"), queued(p -> p.onGetDeletedDataCalled(), "onGetDeletedDataSuccess"));
        // Nothing has reached the server yet: it still holds the three seeded entries.
        assertEquals(3, server().size());

        // The connection returns: the push (adds, then edits, then deletes: the server refuses to edit a deleted
        // entry) ends by opening the diary again, and the server holds the user's changes.
        online();
        // open waits for the main screen to start the diary at the end of the push, so the server
        // checks below see its results.
        open(main, ChildActivityCardActivity.class);
        List<ActivitiesResponse> saved = server();
        // The wake and feeding are gone from the server; the edited sleep keeps its 05:30 end and
        // the feeling-unwell flag.
        assertEquals(Arrays.asList("sleeping 12:00-13:45", "sleeping 01:00-05:30"), describe(saved));
        assertTrue(saved.get(1).getFeelingUnwell());
        assertEquals(Collections.emptyList(), queued(p -> p.onGetLocalDataCalled(), "onGetLocalDataSuccess"));
        assertEquals(Collections.emptyList(), queued(p -> p.onGetDeletedDataCalled(), "onGetDeletedDataSuccess"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEntryPushedAfterTheDiaryHasClosedIsNotPushedAgain() throws Exception {
        // A wake added offline is stored to be pushed.
        offline();
        // Built directly with the child id in its extras, with no diary behind it, so no screen
        // other than the presenter below ever pushes.
        AddWakeActivity wake = Robolectric.buildActivity(AddWakeActivity.class,
                new Intent(app, AddWakeActivity.class).putExtra("childId", childId)).setup().get();
        pick(wake, R.id.time_start_text, yesterday(9, 0));
        pick(wake, R.id.time_end_text, yesterday(10, 15));
        wake.findViewById(R.id.add_sleep_diary).performClick();
        waitFor(wake::isFinishing);
        Calls view = new Calls();
        // A presenter on a Calls-backed view reads the queue; the entry read here is the one
        // handed to the push below.
        ChildActivitiesPresenterImpl push = new ChildActivitiesPresenterImpl(view.as(ChildActivitiesContract.View.class),
                new ChildrenActivitiesInteractorImpl());
        push.onGetLocalDataCalled();
        ActivitiesResponse stored = ((List<ActivitiesResponse>) view.await("onGetLocalDataSuccess")[0]).get(0);

        // Back online, the diary pushes it and closes before the server answers.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The network was marked connected above without the broadcast online() sends, so no
        // screen reacts to it. Destroying the presenter right after the push stands for the diary
        // closing before the server answers.
        push.onSyncDataCalled(stored, "add");
        push.onDestroy();
        // serverQuietly lets the lambda call the API without a checked exception; one entry means
        // the push arrived.
        waitFor(() -> describe(serverQuietly()).size() == 1);
        // Time for the late answer to be handled; the queue must then be empty, so a later push
        // would not send the entry twice.
        settle();
        assertEquals(Collections.emptyList(), queued(p -> p.onGetLocalDataCalled(), "onGetLocalDataSuccess"));
    }

    // ---- driving the screens

    /** Runs what the background threads post to the main thread, with the clock going on, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds in all, before the test fails. Idling
        // advances Robolectric's clock so delayed posts run, and the sleep lets background threads
        // move on.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void settle() throws InterruptedException {
        // Ten fixed rounds, about half a second, for work with no condition to wait on.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Starts the launcher as the home screen does; the logged-in user gets the main screen. */
    private MainActivity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is found from the manifest as the system would find it, and
        // started with the same intent.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        return open(start, MainActivity.class);
    }

    /** Waits for the screen the app opens next and starts it. */
    private <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. Robolectric removes an
        // intent once returned, so each open takes the next screen in order.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails at once if the app started a screen other than the expected one.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next[0]).setup().get();
        requests.put(screen, next[0]);
        settle();
        return screen;
    }

    /** Waits for the screen to close and hands its result to the diary. */
    private void closed(ChildActivityCardActivity diary, Activity screen) throws InterruptedException {
        waitFor(screen::isFinishing);
        // Delivers the closed screen's result code and data to the diary's result handler, paired
        // with the intent that started that screen.
        shadowOf(diary).receiveResult(requests.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The diary's add button: 0 sleep, 1 wake, 2 feeding. */
    private <T extends Activity> T add(ChildActivityCardActivity diary, int which, Class<T> type) throws InterruptedException {
        // The add button opens a list dialog; the item click at position which chooses the kind.
        diary.findViewById(R.id.add_activity).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        return open(diary, type);
    }

    /** Taps a row of the diary. */
    private <T extends Activity> T card(ChildActivityCardActivity diary, int row, Class<T> type) throws InterruptedException {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(diary);
        waitFor(() -> adapter.getItemCount() > row);
        // A holder is created and bound here so the row's click listener exists whether or not the
        // recycler has laid that row out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(diary.findViewById(R.id.activities_recycler), 0);
        adapter.bindViewHolder(holder, row);
        holder.itemView.performClick();
        return open(diary, type);
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(ChildActivityCardActivity diary) {
        return ((RecyclerView) diary.findViewById(R.id.activities_recycler)).getAdapter();
    }

    /** The diary's rows as shown (kind, duration and times), once it holds at least the given number. */
    private static List<String> rows(ChildActivityCardActivity diary, int count) throws InterruptedException {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(diary);
        // Waits for at least count items, then settles so stragglers arrive; it returns every
        // item, which can be more than count.
        waitFor(() -> adapter.getItemCount() >= count);
        settle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(diary.findViewById(R.id.activities_recycler), 0);
            adapter.bindViewHolder(holder, i);
            // Each row is the name text plus the time text cut before the first " |", for example
            // "13:00 - 14:30".
            rows.add(((TextView) holder.itemView.findViewById(R.id.sleep_diary_name)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.sleep_diary_time)).getText().toString().split(" \\|")[0]);
        }
        return rows;
    }

    private static void scrollToEnd(ChildActivityCardActivity diary) throws InterruptedException {
        ((RecyclerView) diary.findViewById(R.id.activities_recycler)).scrollBy(0, 100000);
        // Scrolling far past the end lets the list request its next page; settle gives that load
        // time to come in.
        settle();
    }

    /** Taps the field, sets the date-time picker it opens and presses OK. */
    private static void pick(AppCompatActivity screen, int field, Calendar at) throws InterruptedException {
        screen.findViewById(field).performClick();
        settle();
        // The date-time picker is found by its fragment tag, and its first DatePicker and
        // TimePicker in view order are set. Calendar.MONTH is zero-based, as updateDate expects.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("SlideDateTimePicker")).getDialog();
        View root = dialog.getWindow().getDecorView();
        ((DatePicker) views(root, DatePicker.class).get(0)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH),
                at.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) views(root, TimePicker.class).get(0);
        time.setHour(at.get(Calendar.HOUR_OF_DAY));
        time.setMinute(at.get(Calendar.MINUTE));
        // OK writes the chosen moment into the field before the next step reads it.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Taps the button, then the rows of the bottom sheet it opens (none: the sheet closes itself when it has nothing to
     * show), then the sheet's save button where it has one.
     */
    private static void choose(AppCompatActivity screen, int button, String tag, int... positions) throws InterruptedException {
        screen.findViewById(button).performClick();
        tap(screen, tag, positions);
    }

    /** Taps the rows of the open bottom sheet, then its save button where it has one. */
    private static void tap(AppCompatActivity screen, String tag, int... positions) throws InterruptedException {
        if (positions.length > 0) {
            // count is the highest position plus one. For positions 0 and 2 it waits until the
            // sheet's list holds three items, since the list loads after the sheet opens.
            int count = Arrays.stream(positions).max().getAsInt() + 1;
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && ((RecyclerView) screen.getSupportFragmentManager().findFragmentByTag(tag).getView()
                            .findViewById(R.id.way_to_prepare_recycler)).getAdapter().getItemCount() >= count);
            View sheet = screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
            RecyclerView items = sheet.findViewById(R.id.way_to_prepare_recycler);
            // The list is measured and laid out at 1080 by 5000 so its rows exist as children;
            // getChildAt then matches adapter positions only because the list starts at its top.
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            items.layout(0, 0, 1080, 5000);
            for (int position : positions) {
                items.getChildAt(position).performClick();
            }
            // Multi-choice sheets show a save button; single-choice sheets act on the row tap
            // alone.
            if (sheet.findViewById(R.id.save).getVisibility() == View.VISIBLE) {
                sheet.findViewById(R.id.save).performClick();
            }
        }
        settle();
    }

    /** The same screen opened afresh, its sheet opened by the button and the screen then recreated as a rotation does. */
    private <T extends AppCompatActivity> T rotatedWithSheet(T screen, int button) throws InterruptedException {
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) screen.getClass(), requests.get(screen)).setup();
        controller.get().findViewById(button).performClick();
        settle();
        controller.recreate();
        settle();
        return controller.get();
    }

    /** The card's delete item, answered with the given button of its question. */
    private static void delete(AppCompatActivity card, int button) throws InterruptedException {
        // The delete menu item asks in a dialog; button picks the answer.
        shadowOf(card).clickMenuItem(R.id.delete_sleep);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the snackbar shown last reads the given text, then checks it. */
    private static void assertSnackbar(Activity screen, String expected) throws InterruptedException {
        // Polls like waitFor but without failing inside, so the final assertEquals reports the
        // text actually shown.
        for (int i = 0; i < 200 && !expected.equals(snackbar(screen)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(expected, snackbar(screen));
    }

    /** The text of the snackbar shown last. */
    private static String snackbar(Activity screen) {
        // Collects every snackbar text in the window and keeps the last in view order; null when
        // none is shown.
        List<String> texts = views(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> v.getId() == com.google.android.material.R.id.snackbar_text)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // Depth-first with the root before its children, so get(0) is the first match in layout
        // order.
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The connection drops or returns, as the system tells the app. */
    private void offline() throws InterruptedException {
        // A null network info means the system reports no active network.
        connectivity(null);
    }

    private void online() throws InterruptedException {
        connectivity(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    private void connectivity(NetworkInfo network) throws InterruptedException {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        // The broadcast is what lets the app see the change; the network state alone set above is
        // not announced.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    // ---- data

    /** The stored entries the push reads, asked for through the diary tab's presenter. */
    @SuppressWarnings("unchecked")
    private static List<String> queued(Consumer<ChildActivitiesContract.Presenter> ask, String answer) throws InterruptedException {
        Calls view = new Calls();
        // A new presenter and interactor per call read the stored queues. answer names the view
        // callback whose first argument is the list.
        ask.accept(new ChildActivitiesPresenterImpl(view.as(ChildActivitiesContract.View.class), new ChildrenActivitiesInteractorImpl()));
        return describe((List<ActivitiesResponse>) view.await(answer)[0]);
    }

    /** The child's entries on the server, newest first. */
    private List<ActivitiesResponse> server() throws Exception {
        HashMap<String, Object> query = new HashMap<>();
        query.put("childId", childId);
        // Only page 0 is requested.
        query.put("page", 0);
        return api.getActivities(jwt, query).execute().body();
    }

    private List<ActivitiesResponse> serverQuietly() {
        try {
            return server();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static List<String> describe(List<ActivitiesResponse> entries) {
        return entries.stream().map(DiaryJobsTest::describe).collect(Collectors.toList());
    }

    private static String describe(ActivitiesResponse entry) {
        // Times are formatted in the default time zone, the same zone yesterday builds them in, so
        // they read back as set.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        return entry.getType() + " " + time.format(entry.getDateStart()) + "-" + time.format(entry.getDateEnd());
    }

    private AddDreamRequest dream(Calendar start, Calendar end) {
        AddDreamRequest request = new AddDreamRequest();
        // No duration is sent for a sleep, unlike wake and feeding.
        request.setType("sleeping");
        request.setChild(new CommonObject(childId));
        request.setDateStart(start.getTimeInMillis());
        request.setDateEnd(end.getTimeInMillis());
        return request;
    }

    private AddWakeRequest wake(Calendar start, Calendar end) {
        AddWakeRequest request = new AddWakeRequest();
        request.setType("wake");
        request.setChild(new CommonObject(childId));
        request.setDateStart(start.getTimeInMillis());
        request.setDateEnd(end.getTimeInMillis());
        // Whole minutes: 09:00 to 10:15 is 4,500,000 ms / 60,000 = 75.
        request.setDuration((end.getTimeInMillis() - start.getTimeInMillis()) / 60_000);
        return request;
    }

    private AddFeedingRequest feeding(Calendar start, Calendar end) {
        AddFeedingRequest request = new AddFeedingRequest();
        request.setType("feeding");
        request.setChild(new CommonObject(childId));
        request.setDateStart(start.getTimeInMillis());
        request.setDateEnd(end.getTimeInMillis());
        // Same minutes rule as for wake, for example 10:15 to 10:40 gives 25.
        request.setDuration((end.getTimeInMillis() - start.getTimeInMillis()) / 60_000);
        return request;
    }

    private static Calendar yesterday(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        // A day back keeps every seeded time in the past. Seconds and milliseconds are zeroed so
        // times compare exactly to the minute.
        at.add(Calendar.DAY_OF_MONTH, -1);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    private static Calendar later(Calendar start, int minutes) {
        // Cloned so the start passed in is not moved.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, minutes);
        return end;
    }

    /** A moment as the cards show it. */
    private static String at(Calendar moment) {
        // The date and time format the cards show, used to build the expected field texts.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(moment.getTime());
    }
}
