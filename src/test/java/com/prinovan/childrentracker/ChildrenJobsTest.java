/*
 * Drives the app's children screens end to end under Robolectric, with real HTTP calls to the
 * server from TestServer and to the app's local database. Each test registers new accounts through
 * API and logs in by writing a token into PrefConfig. It seeds children on the server, then
 * launches the app as the home screen would and clicks through the list, the add form and the
 * child card. Robolectric does not open screens that another screen starts, so the helpers fetch
 * each started intent, build that activity by hand and, after a save, feed its result code back to
 * MainActivity. Server replies arrive off the main thread and are posted to the main looper, so
 * most checks go through waitFor, which idles the looper between polls.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.activities.AddChildActivity;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.ChildCardActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildrenFragment;
import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.mvp.interactors.AddChildInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AddChildPresenterImpl;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The children jobs from the launcher against the stand-in server: the list, adding a child, its card (view, edit,
 * delete, share) and the daily reminders; then the paging, offline and reminder-id branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenJobsTest {
    private static final StubServer SERVER = TestServer.SERVER;
    /**
     * Client for the server's endpoints, built from the app's own ApiClient and used to seed data
     * and read it back without going through the screens.
     */
    private static final ApiInterfaces API = ApiClient.getInstance().create(ApiInterfaces.class);
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before each test, so screens that check them for photo
        // files find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Cleanup after every test is left to TestServer.
        TestServer.tearDown();
    }

    // ---- jobs ----

    @Test
    public void listShowsOwnAndSharedChildrenWithPhoto() throws Exception {
        // The first account becomes the viewer. The second owns Соня (photo 3) and shares her with
        // the first, which then adds its own Дима, so the list must mix shared and own children.
        String parent = register();
        logIn(register());
        ChildResponse shared = createOnServer("Соня", "female", "3");
        API.giveAccess(bearer(), shared.getServer_id(), parent).execute();
        logIn(parent);
        createOnServer("Дима", "male", null);

        // The shared child is expected first, and createOnServer's fixed birth date is shown as
        // 2023-01-05.
        RecyclerView list = list(launch(), 2);
        assertEquals("Соня", rowText(list, 0, R.id.child_name));
        assertEquals("2023-01-05", rowText(list, 0, R.id.child_date));
        assertEquals("Дима", rowText(list, 1, R.id.child_name));
        ImageView photo = list.getChildAt(0).findViewById(R.id.child_image);
        // The photo loads asynchronously, so the row is polled until its drawable becomes a
        // bitmap.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void addChildThroughTheFormWithOneReminder() throws Exception {
        logIn(register());
        MainActivity main = launch();
        RecyclerView list = list(main, 0);
        Intent intent = menu(main, R.id.add_child, AddChildActivity.class);
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class, intent).setup().get();

        ((TextView) add.findViewById(R.id.et_name)).setText("Петя");
        add.findViewById(R.id.add_child).performClick();
        // A name alone is not enough: saving without gender and birth date is refused with the
        // validation snackbar.
        assertEquals("Заполните поля имени, пола и дня рождения", snackbar(add));
        fillForm(add);
        add.findViewById(R.id.child_image).performClick();
        // Tapping the image opens a dialog whose grid fills asynchronously. Item 1, the second
        // photo, is expected to be saved as server photo id 2.
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.photos_recycler);
        waitFor(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        add.findViewById(R.id.add_reminder).performClick();
        // Cancelling the time dialog leaves a reminder row with no time, which the next save must
        // refuse.
        ShadowDialog.getLatestDialog().cancel();
        add.findViewById(R.id.add_child).performClick();
        assertEquals("Выберите время напоминания", snackbar(add));
        add.findViewById(R.id.choose_time1).performClick();
        pickTime(8, 30);
        save(main, intent, add);

        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Петя", rowText(list, 0, R.id.child_name));
        ChildResponse saved = serverChildren().get(0);
        assertEquals("male", saved.getSex());
        assertEquals("2024-03-05", saved.getDateBirth());
        // fillForm picked 1:30 and 10:00, which are stored as minutes: 1*60+30 = 90 and 10*60 =
        // 600. The date picker's month 2 is zero-based, hence 2024-03-05.
        assertEquals(90, (int) saved.getDaySleeping());
        assertEquals(600, (int) saved.getNightSleeping());
        assertEquals(2, (int) saved.getImage().getPhoto_server_id());
        assertEquals("08:30", saved.getReminderBridge1TimeString());
        assertFalse(saved.isReminderBridge2Active());
        ChildResponse stored = localChildren().get(0);
        assertEquals(saved.getServer_id(), stored.getServer_id());
        // The local reminder id joins the server id, the slot number and HHmm as text. For server
        // id 12 this gives "12" + "10830" = 1210830.
        assertEquals(Long.valueOf(saved.getServer_id() + "10830"), stored.getReminderBridge1Id());
    }

    @Test
    public void childCardShowsTheChildAndSavesEdits() throws Exception {
        logIn(register());
        createOnServer("Ваня", "male", "2");
        MainActivity main = launch();
        RecyclerView list = list(main, 1);
        ChildCardActivity card = openCard(main, list, 0);
        assertEquals("Мужской", text(card, R.id.gender_text));
        assertEquals("2023-01-05", text(card, R.id.bday_text));
        // createOnServer's 600 minutes of night sleep appear as ten hours and zero minutes, and
        // its first feeding flag shows as checked breastfeeding.
        assertEquals("10 часов 00 минут", text(card, R.id.et_normNightSleep));
        assertTrue(((CompoundButton) card.findViewById(R.id.breastFeeding)).isChecked());

        ((TextView) card.findViewById(R.id.et_name)).setText(" ");
        card.findViewById(R.id.add_child).performClick();
        assertEquals("Заполните поля имени, пола и дня рождения", snackbar(card));
        ((TextView) card.findViewById(R.id.et_name)).setText("Иван");
        card.findViewById(R.id.et_normNightSleep).performClick();
        // 9:30 becomes 570 minutes. Deleting the photo must clear the image on both the server and
        // the local copy.
        pickTime(9, 30);
        card.findViewById(R.id.delete_photo).performClick();
        save(main, openedCard, card);

        waitFor(() -> "Иван".equals(rowText(list, 0, R.id.child_name)));
        // Both the server record and the database row are checked, so the save must reach both
        // stores.
        for (ChildResponse child : new ChildResponse[]{serverChildren().get(0), localChildren().get(0)}) {
            assertEquals("Иван", child.getName());
            assertEquals(570, (int) child.getNightSleeping());
            assertNull(child.getImage());
        }
    }

    @Test
    public void deleteChildFromItsCard() throws Exception {
        logIn(register());
        createOnServer("Аня", "female", null);
        createOnServer("Боря", "male", null);
        MainActivity main = launch();
        RecyclerView list = list(main, 2);
        ChildCardActivity card = openCard(main, list, 0);
        // Deleting finishes the card. Its result code is then handed to the main screen, which
        // must drop the first row.
        shadowOf(card).clickMenuItem(R.id.delete);
        waitFor(card::isFinishing);
        shadowOf(main).receiveResult(openedCard, shadowOf(card).getResultCode(), null);

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Боря", rowText(list, 0, R.id.child_name));
        assertEquals("Боря", serverChildren().get(0).getName());
        // Only Боря is left, on the server and locally.
        assertEquals(1, serverChildren().size());
        assertEquals(1, localChildren().size());
    }

    @Test
    public void sharedChildOpensReadOnlyForTheOtherParent() throws Exception {
        // The first account receives access. The second owns the child and grants access through
        // the card's menu.
        String other = register();
        logIn(register());
        createOnServer("Соня", "female", null);
        MainActivity main = launch();
        ChildCardActivity card = openCard(main, list(main, 1), 0);
        // An unregistered address is refused with a not-found snackbar before the real grant
        // succeeds.
        giveAccess(card, "nobody@example.ru");
        assertEquals("Пользователь с такой почтой не найден", snackbar(card));
        giveAccess(card, other);
        assertEquals("Доступ был успешно выдан", snackbar(card));

        // Logging out from the menu starts the sign-in screen, where the other parent signs in
        // with the password that every register call uses.
        AuthActivity login = Robolectric.buildActivity(AuthActivity.class, menu(main, R.id.log_out, AuthActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.et_email)).setText(other);
        ((TextView) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.sign_in).performClick();
        MainActivity otherMain = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();

        ChildCardActivity shared = openCard(otherMain, list(otherMain, 1), 0);
        assertEquals("Соня", text(shared, R.id.et_name));
        // For a child shared to this account the card is read-only: the name is disabled, save is
        // gone, and the delete and access menu items are hidden.
        assertFalse(shared.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, shared.findViewById(R.id.add_child).getVisibility());
        Toolbar toolbar = shared.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.delete).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.give_access).isVisible());
    }

    @Test
    public void remindersSetDailyAlarmsThatNotifyAndFollowEdits() throws Exception {
        logIn(register());
        MainActivity main = launch();
        RecyclerView list = list(main, 0);
        Intent intent = menu(main, R.id.add_child, AddChildActivity.class);
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class, intent).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("Лиза");
        // Two reminders are added: the first fills slot 1 and the second fills slot 2.
        fillForm(add);
        add.findViewById(R.id.add_reminder).performClick();
        pickTime(8, 30);
        add.findViewById(R.id.add_reminder).performClick();
        pickTime(12, 0);
        save(main, intent, add);
        int id = serverChildren().get(0).getServer_id();

        List<ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        // Alarms are sorted by trigger time, so 08:30 comes before 12:00. Their ids follow server
        // id + slot + HHmm, which for id 12 gives 1210830 and 1221200.
        assertAlarm(alarms.get(0), 8, 30, Long.valueOf(id + "10830"));
        assertAlarm(alarms.get(1), 12, 0, Long.valueOf(id + "21200"));
        // Firing the alarm delivers its broadcast, and idling runs the receiver that posts the
        // notification.
        shadowOf(alarmManager()).fireAlarm(alarms.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the same reminder id as an int, so this parse needs the joined
        // digits to fit an int. For slot 1 at 08:30 that holds for server ids up to 21474.
        Notification notification = shadowOf(notifications).getNotification(Integer.parseInt(id + "10830"));
        assertEquals("Напоминание Мостик", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Лиза", notification.extras.getString(Notification.EXTRA_TEXT));

        waitFor(() -> list.getChildCount() == 1);
        ChildCardActivity card = openCard(main, list, 0);
        card.findViewById(R.id.choose_time1).performClick();
        pickTime(9, 15);
        ((CompoundButton) card.findViewById(R.id.isReminderBridge2Active)).setChecked(false);
        // Moving slot 1 to 9:15 and switching slot 2 off must leave exactly one alarm, under the
        // new id ending in 10915, so the earlier alarms must not remain.
        save(main, openedCard, card);
        alarms = alarms();
        assertEquals(1, alarms.size());
        assertAlarm(alarms.get(0), 9, 15, Long.valueOf(id + "10915"));
    }

    // ---- branches ----

    @Test
    public void scrollingPastTheFirstPageLoadsTheNextWithoutRepeats() throws Exception {
        logIn(register());
        for (int i = 1; i <= 35; i++) {
            createOnServer("Ребёнок " + i, "female", null);
        }
        // 35 children are created and the first page shows 30 rows. Scrolling to row 29, the last
        // of that page, must fetch the rest.
        RecyclerView list = list(launch(), 30);
        list.scrollToPosition(29);
        waitFor(() -> list.getAdapter().getItemCount() >= 35);
        // An extra second of looper time lets any second load finish, so an exact count of 35
        // shows that no page was appended twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(35, list.getAdapter().getItemCount());
        list.scrollToPosition(34);
        // Once the list has scrolled to the end, the last attached row must be the 35th child.
        waitFor(() -> list.getChildCount() > 0 && "Ребёнок 35".equals(rowText(list, list.getChildCount() - 1, R.id.child_name)));
    }

    @Test
    public void offlineTheListComesFromTheDatabaseAndAddingIsRefused() throws Exception {
        logIn(register());
        createOnServer("Аня", "female", "4");
        createOnServer("Боря", "male", "3");
        // This online launch stores both children and downloads their photos locally.
        list(launch(), 2);
        // Боря's stored photo file is gone.
        assertTrue(photoFile("Боря").delete());
        // Waiting for Аня's file makes sure her photo is on disk before the network goes away.
        photoFile("Аня");

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next launch must run offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = launch();
        RecyclerView list = list(main, 2);
        assertEquals("Аня", rowText(list, 0, R.id.child_name));
        assertEquals("Боря", rowText(list, 1, R.id.child_name));
        assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.child_image)).getDrawable() instanceof BitmapDrawable);
        // A row that showed Аня's photo, bound again to Боря, shows no photo.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A row is created and bound by hand so that one holder is reused. Position 0 sets Аня's
        // photo, and position 1 must clear it because Боря's file is missing.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertFalse(((ImageView) row.itemView.findViewById(R.id.child_image)).getDrawable() instanceof BitmapDrawable);

        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class, menu(main, R.id.add_child, AddChildActivity.class)).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("Вера");
        fillForm(add);
        add.findViewById(R.id.add_child).performClick();
        // The refusal comes back asynchronously, so the snackbar is polled before its text is
        // compared. The add screen must stay open.
        waitFor(() -> snackbar(add) != null);
        assertEquals("В настоящий момент не удалось выполнить данное действие, проверьте соединение с сервером.", snackbar(add));
        assertFalse(add.isFinishing());
    }

    @Test
    public void reminderIdsAreServerIdSlotAndTimeForActiveSlotsOnly() throws Exception {
        logIn(register());
        // The child is built directly and the presenter is driven with a Calls proxy as its view,
        // which tests the id rule without any screen.
        ChildResponse child = new ChildResponse();
        child.setName("Маша");
        child.setSex("female");
        child.setDateBirth("2024-03-01");
        child.setBreastFeeding(false);
        child.setBottleFeeding(true);
        child.setDaySleeping(0);
        child.setSummaryDaySleeping(0);
        child.setNightSleeping(0);
        child.setWakePeriod(0);
        child.setReminderBridge1TimeString("07:05");
        child.setReminderBridge1Active(true);
        child.setReminderBridge3TimeString("19:40");
        child.setReminderBridge3Active(true);
        Calls view = new Calls();
        new AddChildPresenterImpl(view.as(AddChildContract.View.class), new AddChildInteractorImpl()).onAddChildClicked(child);

        // await idles the main looper until the view receives onAddChildSuccess; the call's first
        // argument is the created child.
        ChildResponse created = (ChildResponse) view.await("onAddChildSuccess")[0];
        int id = created.getServer_id();
        // Slot 1 at 07:05 gives server id + "10705". Slot 2 has no active reminder, so it gets no
        // id. Slot 3 at 19:40 gives server id + "31940".
        assertEquals(Long.valueOf(id + "10705"), created.getReminderBridge1Id());
        assertNull(created.getReminderBridge2Id());
        assertEquals(Long.valueOf(id + "31940"), created.getReminderBridge3Id());
    }

    @Test
    public void switchedOffRemindersNoLongerBlockSavingAndTheirRowsOpenAgain() throws Exception {
        logIn(register());
        MainActivity main = launch();
        RecyclerView list = list(main, 0);
        Intent intent = menu(main, R.id.add_child, AddChildActivity.class);
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class, intent).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("Лиза");
        fillForm(add);
        add.findViewById(R.id.add_reminder).performClick();
        // The reminder row added without a time blocks saving until its switch is turned off.
        ShadowDialog.getLatestDialog().cancel();
        add.findViewById(R.id.add_child).performClick();
        assertEquals("Выберите время напоминания", snackbar(add));
        ((CompoundButton) add.findViewById(R.id.isReminderBridge1Active)).setChecked(false);
        save(main, intent, add);

        // On the card, one reminder gets 08:30 and a second is cancelled without a time, which
        // again blocks saving.
        ChildCardActivity card = openCard(main, list(main, 1), 0);
        card.findViewById(R.id.add_reminder).performClick();
        pickTime(8, 30);
        card.findViewById(R.id.add_reminder).performClick();
        ShadowDialog.getLatestDialog().cancel();
        card.findViewById(R.id.add_child).performClick();
        assertEquals("Выберите время напоминания", snackbar(card));
        ((CompoundButton) card.findViewById(R.id.isReminderBridge1Active)).setChecked(false);
        // After slot 1 is switched off, the next added reminder is expected to reopen row 1 and
        // take 9:15.
        card.findViewById(R.id.add_reminder).performClick();
        pickTime(9, 15);
        assertEquals(View.VISIBLE, card.findViewById(R.id.reminder1).getVisibility());
        ((CompoundButton) card.findViewById(R.id.isReminderBridge2Active)).setChecked(false);
        // With slot 2 switched off the card saves, and the server holds slot 1 at 09:15 with slot
        // 2 inactive.
        save(main, openedCard, card);
        ChildResponse saved = serverChildren().get(0);
        assertEquals("09:15", saved.getReminderBridge1TimeString());
        assertFalse(saved.isReminderBridge2Active());
    }

    // ---- helpers ----

    private Intent openedCard;

    /**
     * Polls up to 300 times. Each pass advances the main looper by 50 ms of clock time and sleeps
     * 20 ms of real time for background threads, so the limit is about 6 s of real time. The final
     * assertion checks the condition once more.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The child's stored photo file, once it has been downloaded. */
    private static java.io.File photoFile(String name) throws Exception {
        // Same polling as waitFor, but it reads the database until the first child with that name
        // has a local photo path.
        for (int i = 0; i < 300; i++) {
            ChildResponse child = localChildren().stream().filter(c -> c.getName().equals(name)).findFirst().orElse(null);
            if (child != null && child.getImage() != null && child.getImage().getPhoto_local_url() != null) {
                return new java.io.File(child.getImage().getPhoto_local_url());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        throw new AssertionError("no photo file for " + name);
    }

    private static String register() throws Exception {
        // nanoTime makes each address unique, so every call creates a new account. All accounts
        // share the password "secret".
        String email = "parent" + System.nanoTime() + "@example.ru";
        API.register(new SignRequest(email, "secret")).execute();
        return email;
    }

    /** A session as the log-in screen leaves it. */
    private void logIn(String email) throws Exception {
        // Writes the login flag and the access token from a real auth call; launch() relies on
        // this state to reach the main screen.
        PrefConfig prefConfig = new PrefConfig(app);
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(API.auth(new SignRequest(email, "secret")).execute().body().getAccessToken());
    }

    private static String bearer() {
        // Authorization header value built from App's current token.
        return "Bearer " + App.getToken();
    }

    private static ChildResponse createOnServer(String name, String sex, String imageId) throws Exception {
        // Every child gets the same birth date and norms. imageId is the server photo id as text,
        // or null for no photo.
        return API.createChild(bearer(), name, sex, "2023-01-05", "2023-01-05", true, false,
                60L, 120L, 600L, 90L, imageId, null, null, null, false, false, false).execute().body();
    }

    private static List<ChildResponse> serverChildren() throws Exception {
        // Only page 0 is read, which covers the few children these tests check.
        return API.getAllChildren(bearer(), 0).execute().body();
    }

    private static List<ChildResponse> localChildren() throws Exception {
        // The DAO query runs on its own thread, and get() blocks until it returns, rethrowing any
        // failure.
        return Executors.newSingleThreadExecutor().submit(() -> App.getDataBase().childrenDao().getAllChildren()).get();
    }

    /** Starts the app as the home screen does; someone is logged in, so it opens the main screen. */
    private MainActivity launch() throws Exception {
        // Resolves the launcher activity from the package instead of naming it, so the entry
        // screen is the one a device would start.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        // The entry screen's started intent is built into the MainActivity that is returned.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private static ChildrenFragment childrenTab(MainActivity main) {
        // Finds the children tab among the attached fragments and fails if none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChildrenFragment) {
                return (ChildrenFragment) fragment;
            }
        }
        throw new AssertionError("no children tab");
    }

    /** The children list of the first tab once it holds the given number of rows (and shows some). */
    private static RecyclerView list(MainActivity main, int rows) throws InterruptedException {
        RecyclerView list = childrenTab(main).getView().findViewById(R.id.children_recycler);
        // A count of zero needs no laid-out rows. Any other count also waits for at least one
        // attached row, so that rowText has views to read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && (rows == 0 || list.getChildCount() > 0));
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        View view = list.getChildAt(row);
        // Returns null when the row is not attached, so waitFor conditions can poll without
        // throwing.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an item of the children tab's menu and returns the screen it starts. */
    private static Intent menu(MainActivity main, int item, Class<? extends Activity> screen) throws InterruptedException {
        Toolbar toolbar = childrenTab(main).getView().findViewById(R.id.toolbar);
        // The item is run through the toolbar's menu, as a tap would run it.
        toolbar.getMenu().performIdentifierAction(item, 0);
        return started(main, screen);
    }

    /** Waits until the screen has been started and returns its intent. */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Pops started intents until one matches. Non-matching intents are dropped, and an
            // empty queue ends the pass so that waitFor polls again.
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private ChildCardActivity openCard(MainActivity main, RecyclerView list, int row) throws InterruptedException {
        waitFor(() -> list.getChildCount() > row);
        // The row click starts the card, and its intent is kept in openedCard for the later result
        // hand-off.
        list.getChildAt(row).performClick();
        openedCard = started(main, ChildCardActivity.class);
        ChildCardActivity card = Robolectric.buildActivity(ChildCardActivity.class, openedCard).setup().get();
        // Tests wait until the card's main view turns visible before reading its fields.
        waitFor(() -> card.findViewById(R.id.sub_main_view).getVisibility() == View.VISIBLE);
        return card;
    }

    /** Gender, birth date and two norms. */
    private static void fillForm(AddChildActivity add) throws InterruptedException {
        add.findViewById(R.id.choose_gender).performClick();
        // The gender dialog is a fragment, so the looper must run before it can be found by its
        // "gender" tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("gender")).getDialog()
                .findViewById(R.id.man).performClick();
        add.findViewById(R.id.bday_text).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 2 is March and the date becomes 2024-03-05.
        date.updateDate(2024, 2, 5);
        ok(date);
        add.findViewById(R.id.et_normDaytimeSleep).performClick();
        // Day norm 1:30 and night norm 10:00.
        pickTime(1, 30);
        add.findViewById(R.id.et_normNightSleep).performClick();
        pickTime(10, 0);
    }

    private static void pickTime(int hour, int minute) {
        // Takes the newest dialog, so a time picker must be the last dialog shown.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        ok(dialog);
    }

    /** The dialog's button posts its answer to the main thread. */
    private static void ok(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted answer before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the save button and, once the screen closes, hands its result to the main screen. */
    private static void save(MainActivity main, Intent started, Activity screen) throws InterruptedException {
        screen.findViewById(R.id.add_child).performClick();
        // Once the screen is finishing, the main screen receives the intent it started and the
        // screen's result code, as if the screen had returned normally.
        waitFor(screen::isFinishing);
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), null);
    }

    private static void giveAccess(ChildCardActivity card, String email) throws InterruptedException {
        shadowOf(card).clickMenuItem(R.id.give_access);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_email)).setText(email);
        // The text shown before the click lets the wait below tell the new snackbar from the one
        // already shown.
        String before = snackbar(card);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> snackbar(card) != null && !snackbar(card).equals(before));
    }

    /** The text of the newest snackbar of the screen, or null. */
    private static String snackbar(Activity activity) {
        // Idling first runs any posted show, so a snackbar that was just requested is already in
        // the window.
        shadowOf(Looper.getMainLooper()).idle();
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        // Walks the tree depth-first. A later match replaces an earlier one, so the last snackbar
        // text view in tree order is returned.
        String text = view.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbar(((ViewGroup) view).getChildAt(i));
            text = inner != null ? inner : text;
        }
        return text;
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarms set now, earliest first. */
    private List<ScheduledAlarm> alarms() {
        // Sorted in a new list by ScheduledAlarm's natural order.
        List<ScheduledAlarm> alarms = new ArrayList<>(shadowOf(alarmManager()).getScheduledAlarms());
        alarms.sort(null);
        return alarms;
    }

    /** A daily alarm today at the time, for AlarmReceiver with the reminder id as request code and extra. */
    private static void assertAlarm(ScheduledAlarm alarm, int hour, int minute, Long reminderId) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Hour and minute are compared without zero padding, so noon is expected as "12:0" on both
        // sides.
        assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The request code is the reminder id narrowed to int, and the same id travels as a Long
        // in the intent's "reminderId" extra.
        assertEquals(reminderId.intValue(), shadowOf(alarm.operation).getRequestCode());
        assertEquals(reminderId, shadowOf(alarm.operation).getSavedIntent().getSerializableExtra("reminderId"));
    }
}
