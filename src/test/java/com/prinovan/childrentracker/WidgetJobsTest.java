/*
 * Drives the app's home-screen widget under Robolectric, with ShadowAppWidgetManager playing the
 * launcher that hosts it. setUp registers a fresh user on the shared test server, creates two
 * children there, lets MainActivity copy them into the Room database, and then pauses and stops
 * that activity. Each test places a widget and opens ActivitiesWidgetActivity through the
 * configure intent, the widget header or a list row. It then presses per-child timer buttons and
 * checks the page labels, the local database rows, the widget's list and, finally, the server.
 * waitFor pumps the main looper while background work lands, query keeps database access off the
 * main thread, and tearDown lets TestServer drain pending work between tests.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.widget.ActivitiesWidget;
import com.prinovan.childrentracker.widget.ActivitiesWidgetActivity;
import com.prinovan.childrentracker.widget.WidgetService;
import com.prinovan.childrentracker.widget.dynamic_vp.InnerFragment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The home-screen widget with two children, the test's AppWidgetManager acting as the home screen: placing it through
 * its configure screen, timers started and stopped there, the widget's list and its rows, and the entries made there
 * reaching the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * Referenced only so that TestServer's static start, which sets the server address property,
     * runs before this class touches any app class.
     */
    private static final StubServer SERVER = TestServer.SERVER;
    private Application app;
    private ShadowAppWidgetManager widgets;
    private ApiInterfaces api;
    private String token;
    /**
     * Server ids returned by createChild; entries are told apart by comparing
     * ActivitiesResponse.getChild with these.
     */
    private int masha, petya;
    /**
     * Kept so the last test can bring the main screen back with start().resume(); setUp leaves it
     * paused and stopped.
     */
    private ActivityController<MainActivity> main;

    /** A logged-in user with two children, which the app's main screen has stored; then the user goes home. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // As on a home screen, every update is shown in a fresh host view (a list adapter needs one).
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        api = ApiClient.getInstance().create(ApiInterfaces.class);
        // System.nanoTime in the address makes every test register its own account, so children
        // and entries from other tests on the same server stay out of it.
        token = api.register(new SignRequest("widget" + System.nanoTime() + "@example.ru", "secret"))
                .execute().body().getAccessToken();
        PrefConfig prefConfig = new PrefConfig(app);
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);
        masha = addChild("Маша");
        petya = addChild("Петя");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The children reach the local database only after MainActivity has fetched them, so
        // waiting for two rows guarantees that the widget screens later build two pages.
        waitFor(() -> query(db -> db.childrenDao().getAllChildren().size()) == 2);
        // The user leaves the app; the server upload checked in the last test only happens once it
        // is resumed again.
        main.pause().stop();
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.tearDown();
    }

    private int addChild(String name) throws Exception {
        // The arguments are positional for the createChild interface method; only the name differs
        // between the two children, and the returned server_id is what the tests compare against.
        return api.createChild("Bearer " + token, name, "female", "2024-03-01", null, true, false,
                180L, 240L, 600L, 90L, null, null, null, null, false, false, false).execute().body().getServer_id();
    }

    /** Runs what background threads post to the main thread until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once;
        // otherwise the main looper is idled first so that results posted by OkHttp or database
        // threads are delivered, and then the thread sleeps.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more after the loop so that running out of the 200 rounds fails the test
        // instead of letting it continue.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Reads or writes the app's database off the main thread, as Room demands. */
    private static <T> T query(Function<DoctorMamaDB, T> work) {
        // FutureTask lets the test thread block on get() for the worker's result and see any
        // exception the work threw.
        FutureTask<T> task = new FutureTask<>(() -> {
            DoctorMamaDB db = App.getDataBase();
            try {
                return work.apply(db);
            } finally {
                // In finally, so the handle from App.getDataBase is closed even when the work
                // throws.
                db.close();
            }
        });
        new Thread(task).start();
        try {
            // The test thread waits here without idling the main looper, so the work passed in
            // must not depend on main-thread callbacks.
            return task.get();
        } catch (Exception e) {
            // ExecutionException and InterruptedException become unchecked, so query can be called
            // inside lambdas such as waitFor conditions.
            throw new RuntimeException(e);
        }
    }

    /** Opens a screen and waits for its pages, one per child. */
    private static ActivitiesWidgetActivity open(Intent intent) throws InterruptedException {
        ActivitiesWidgetActivity screen = Robolectric.buildActivity(ActivitiesWidgetActivity.class, intent).setup().get();
        // A page counts only once its view exists; the pager creates its pages after setup, so the
        // count of two is polled rather than read once.
        waitFor(() -> pages(screen).filter(f -> f instanceof InnerFragment && f.getView() != null).count() == 2);
        return screen;
    }

    /** The screen's fragments with the pages that its pager holds. */
    private static java.util.stream.Stream<Fragment> pages(ActivitiesWidgetActivity screen) {
        // Flattens exactly one level: each top-level fragment plus that fragment's own child
        // fragments, which is where the pager's pages live; anything nested deeper is not
        // searched.
        return screen.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream()));
    }

    /** The home screen adds a widget and opens the configure screen the app declares for it. */
    private ActivitiesWidgetActivity configure(int widgetId) throws InterruptedException {
        // Resolving APPWIDGET_CONFIGURE checks that the manifest declares a configure activity;
        // the resolved name goes only into the intent, and open still builds
        // ActivitiesWidgetActivity.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName());
        ResolveInfo configureScreen = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(configureScreen);
        return open(intent.setClassName(app, configureScreen.activityInfo.name)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
    }

    /** A widget placed and configured with "Готово". */
    private int placeWidget() throws InterruptedException {
        int id = widgets.createWidget(ActivitiesWidget.class, R.layout.activities_widget);
        // Pressing close on Маша's page completes configuration, after which the provider updates
        // the widget.
        click(tab(configure(id), "Маша"), R.id.close);
        // The list's adapter appears only with the update that follows configuration, so its
        // arrival marks the widget as placed.
        waitFor(() -> list(id) != null);
        return id;
    }

    private ActivitiesWidgetActivity tapHeader(int widgetId) throws InterruptedException {
        // The header's click pending intent starts an activity from the application context, so
        // the started intent is read from the application's shadow, not from an activity.
        widgets.getViewFor(widgetId).findViewById(R.id.top).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the header opens nothing", started);
        return open(started);
    }

    /** The widget's list once it has an adapter, else null. */
    private ListView list(int widgetId) {
        // Looked up again on every call because setAlwaysRecreateViewsDuringUpdate gives each
        // update a new host view, so a ListView kept from an earlier call may be stale.
        ListView list = widgets.getViewFor(widgetId).findViewById(R.id.child_list);
        return list.getAdapter() == null ? null : list;
    }

    /**
     * Taps a row as the home screen does: the factory's row applied as a collection item, in its frame inside the
     * list (Robolectric's list holds bare rows, without the frame and the collection flag the click needs).
     */
    private ActivitiesWidgetActivity tapRow(ListView list, int position) throws Exception {
        // The adapter built from the widget's RemoteViews keeps the service intent; creating
        // WidgetService with it yields the same row factory the home screen would bind.
        Intent service = ((RemoteViewsAdapter) list.getAdapter()).getRemoteViewsServiceIntent();
        RemoteViews row = Robolectric.buildService(WidgetService.class, service).create().get()
                .onGetViewFactory(service).getViewAt(position);
        row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        FrameLayout frame = new FrameLayout(app);
        frame.addView(row.apply(app, frame));
        // addViewInLayout is protected in ViewGroup and is reached by reflection, because
        // AdapterView's public addView throws UnsupportedOperationException; index -1 appends, and
        // the params are MATCH_PARENT wide by WRAP_CONTENT high.
        Method addViewInLayout = ViewGroup.class.getDeclaredMethod("addViewInLayout", View.class, int.class,
                ViewGroup.LayoutParams.class);
        addViewInLayout.setAccessible(true);
        addViewInLayout.invoke(list, frame, -1, new ViewGroup.LayoutParams(-1, -2));
        // The list's item click listener is invoked directly with the frame as the clicked view,
        // and position is passed as both position and id.
        list.getOnItemClickListener().onItemClick(list, frame, position, position);
        // The start may only arrive after main-thread work runs, so peek polls without consuming
        // and getNextStartedActivity then takes the intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static Fragment tab(ActivitiesWidgetActivity screen, String childName) {
        // Pages are matched by their "name" argument; get() throws NoSuchElementException when no
        // page carries that child's name.
        return pages(screen)
                .filter(f -> f.getArguments() != null && childName.equals(f.getArguments().getString("name")))
                .findFirst().get();
    }

    private static void click(Fragment tab, int button) {
        tab.getView().findViewById(button).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<ActivitiesResponse> entries() {
        // All rows for both children; callers filter by getChild.
        return query(db -> db.activityDao().getAllActivities());
    }

    @Test
    public void placeWidgetThenASecondIsRefused() throws Exception {
        int id = widgets.createWidget(ActivitiesWidget.class, R.layout.activities_widget);
        ActivitiesWidgetActivity screen = configure(id);
        TabLayout tabs = screen.findViewById(R.id.my_tab_layout);
        // Each child has its own tab, Маша at index 0 and Петя at index 1; the last list test
        // relies on Петя being page 1.
        assertEquals("Маша", tabs.getTabAt(0).getText());
        assertEquals("Петя", tabs.getTabAt(1).getText());
        // Back instead of "Готово" closes it as well.
        screen.onBackPressed();
        // Leaving with back still reports RESULT_OK together with the widget id, which a home
        // screen needs in order to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());

        // The widget shows its list: nothing runs yet, so the background image.
        waitFor(() -> list(id) != null);
        // No timer is running yet, so the adapter has zero rows and the empty-state background
        // image is shown instead.
        assertEquals(0, list(id).getAdapter().getCount());
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.background_image).getVisibility());

        // A second widget is refused and the home screen drops it; the first one still opens its screen.
        int second = widgets.createWidget(ActivitiesWidget.class, R.layout.activities_widget);
        // A second widget id while one already exists: the configure screen finishes immediately
        // with a toast and RESULT_CANCELED.
        ActivitiesWidgetActivity refused = configure(second);
        assertTrue(refused.isFinishing());
        assertEquals("Вы можете создать только один виджет", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        // Acting as the home screen, the test deletes the refused widget by sending
        // APPWIDGET_DELETED to the provider; idling the looper then delivers the broadcast.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, ActivitiesWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, second));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast count is recorded so the next check proves that tapping the first widget's
        // header opens a working screen without another refusal toast.
        int toasts = ShadowToast.shownToastCount();
        assertFalse(tapHeader(id).isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void timersFromTheConfigureScreen() throws Exception {
        int id = placeWidget();
        ActivitiesWidgetActivity screen = tapHeader(id);
        click(tab(screen, "Петя"), R.id.trigger_sleep);
        click(tab(screen, "Маша"), R.id.trigger_feed);
        View petyaTab = tab(screen, "Петя").getView();
        View mashaTab = tab(screen, "Маша").getView();
        // Both timers are started in one go, so the wait covers both pages updating their type
        // labels.
        waitFor(() -> text(petyaTab, R.id.type).equals("Сон") && text(mashaTab, R.id.type).equals("Кормление"));
        assertEquals("Остановить сон", text(petyaTab, R.id.trigger_sleep));
        // While Петя's sleep runs his feed button is hidden, whereas Маша's running feed keeps its
        // own button visible with a stop label.
        assertEquals(View.GONE, petyaTab.findViewById(R.id.trigger_feed).getVisibility());
        assertEquals("Остановить кормление", text(mashaTab, R.id.trigger_feed));
        assertEquals(View.VISIBLE, mashaTab.findViewById(R.id.trigger_feed).getVisibility());
        ActivitiesResponse sleep = entries().stream().filter(e -> e.getChild() == petya).findFirst().get();
        assertEquals("sleeping", sleep.getType());
        // A started timer is saved only on the phone (local) and stays active until it is stopped.
        assertTrue(sleep.isLocal() && sleep.isActive());
        // Exactly one entry per child: starting a timer creates a single row.
        assertEquals(2, entries().size());

        // Closed, and opened again an hour and a half later (the stored start moved back): it counts from the start.
        click(tab(screen, "Петя"), R.id.close);
        // Moves the start back by 90 × 60,000 = 5,400,000 ms; it is written through the DAO so
        // that the reopened screen reads it from the database.
        sleep.setDateStart(sleep.getDateStart() - 90 * 60_000L);
        query(db -> {
            db.activityDao().update(sleep);
            return null;
        });
        ActivitiesWidgetActivity again = tapHeader(id);
        View petyaAgain = tab(again, "Петя").getView();
        // Ninety minutes are shown as 1 hour and 30 minutes, which proves the page counts from the
        // stored start rather than from when it was opened.
        waitFor(() -> text(petyaAgain, R.id.time_difference).equals("1ч.30м."));
        click(tab(again, "Петя"), R.id.trigger_sleep);
        waitFor(() -> text(petyaAgain, R.id.trigger_sleep).equals("Начать сон"));
        assertEquals(View.INVISIBLE, petyaAgain.findViewById(R.id.type).getVisibility());
        ActivitiesResponse slept = entries().stream().filter(e -> e.getChild() == petya).findFirst().get();
        assertFalse(slept.isActive());
        // The duration is stored in minutes (90), and end minus start must equal 5,400,000 ms
        // within a one-minute tolerance.
        assertEquals(90, (int) slept.getDuration());
        assertEquals(90 * 60_000L, slept.getDateEnd() - slept.getDateStart(), 60_000L);
        assertTrue(entries().stream().filter(e -> e.getChild() == masha).findFirst().get().isActive());
        // Stopping a timer raises the activity-update flag; the last test shows the main screen
        // clearing it after its upload.
        assertTrue(new PrefConfig(app).getActivityUpdate());
    }

    @Test
    public void widgetListAndItsRows() throws Exception {
        int id = placeWidget();
        ActivitiesWidgetActivity screen = tapHeader(id);
        // Only Петя has a running timer, so the widget's list should hold exactly one row.
        click(tab(screen, "Петя"), R.id.trigger_wake);
        waitFor(() -> text(tab(screen, "Петя").getView(), R.id.type).equals("Бодрствование"));
        click(tab(screen, "Петя"), R.id.close);
        waitFor(() -> list(id) != null && list(id).getAdapter().getCount() == 1);

        ListView list = list(id);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Петя", text(row, R.id.widget_text));
        // The timer was started moments earlier, so its elapsed time is still zero hours and zero
        // minutes.
        assertEquals("0ч.00м.", text(row, R.id.widget_time));
        // The icon is identified by the resource id its drawable was created from, read through
        // the drawable's shadow.
        assertEquals(R.drawable.ic_wake_active2,
                shadowOf(((ImageView) row.findViewById(R.id.widget_icon)).getDrawable()).getCreatedFromResId());
        // With a row present, the empty-state background image is hidden; the first test showed it
        // visible while the list was empty.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.background_image).getVisibility());

        // The row opens the screen on that child's tab.
        ActivitiesWidgetActivity opened = tapRow(list, 0);
        // Index 1 is Петя's page, the child of the tapped row.
        assertEquals(1, ((ViewPager) opened.findViewById(R.id.my_viewpager)).getCurrentItem());
    }

    @Test
    public void entriesMadeInTheWidgetReachTheServer() throws Exception {
        ActivitiesWidgetActivity screen = tapHeader(placeWidget());
        click(tab(screen, "Маша"), R.id.trigger_feed);
        // Маша's feeding will be stopped while Петя's sleep is left running, so the two reach the
        // server differently.
        click(tab(screen, "Петя"), R.id.trigger_sleep);
        View mashaTab = tab(screen, "Маша").getView();
        waitFor(() -> text(mashaTab, R.id.trigger_feed).equals("Остановить кормление"));
        click(tab(screen, "Маша"), R.id.trigger_feed);
        // Stopping the feed raises the update flag that the main screen acts on once it is
        // resumed.
        waitFor(() -> new PrefConfig(app).getActivityUpdate());
        click(tab(screen, "Маша"), R.id.close);

        // Back in the app: the finished feeding is pushed; Петя's sleep still runs and stays on the phone.
        main.start().resume();
        waitFor(() -> entries().stream().anyMatch(e -> e.getChild() == masha && !e.isLocal()));
        // The flag is cleared once the finished entries have been pushed.
        assertFalse(new PrefConfig(app).getActivityUpdate());
        assertEquals(1, serverEntries(masha).size());
        assertEquals("feeding", serverEntries(masha).get(0).getType());
        // Петя's running sleep is still active and therefore not sent, so the server holds none of
        // his entries.
        assertEquals(0, serverEntries(petya).size());
    }

    private List<ActivitiesResponse> serverEntries(int child) throws Exception {
        // The map is sent as query parameters, filtering the server's entries by childId.
        HashMap<String, Object> query = new HashMap<>();
        query.put("childId", child);
        return api.getActivities("Bearer " + token, query).execute().body();
    }
}
