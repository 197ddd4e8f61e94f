/*
 * Drives the reference screens, the app-reference articles and the banner through real activities
 * under Robolectric, against the StubServer shared through TestServer. Each test registers a fresh
 * account in setUp, and launch() stores its token so SplashActivity hands off to MainActivity.
 * Menu items on the tabs' toolbars only queue intents on the shadow activity, and the tests build
 * the target screens from those intents. Server answers come back on background calls and are
 * posted to the main looper, so the helpers idle that looper and sleep until a condition holds.
 * The server's banner flag and the shadow network are shared state that tests change and tearDown
 * partly restores.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prinovan.childrentracker.activities.AppReferenceActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.SplashActivity;
import com.prinovan.childrentracker.activities.child_activities.AddWakeActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildrenFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.MediaFragment;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * The reference lists, the app reference and the banner, from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferenceBannerJobsTest {
    /**
     * One server for all tests; tests switch its banner flag, so tearDown must set it back.
     */
    private static final StubServer SERVER = TestServer.SERVER;
    private Application app;
    /**
     * Fresh per test and written into PrefConfig by launch(), so every launch is already logged
     * in.
     */
    private String token;
    /**
     * Captured before any test goes offline, so setOnline(true) can put back the same network
     * after it was replaced by null.
     */
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers synchronously on the test thread; the nanoTime part keeps the address unique,
        // so no two tests register the same account.
        token = ApiClient.getInstance().create(ApiInterfaces.class)
                .register(new SignRequest("reference" + System.nanoTime() + "@example.ru", "secret")).execute().body().getAccessToken();
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.tearDown();
        // Tests that never touch the flag then start with the banner on, whichever test ran
        // before.
        SERVER.setBannerOn(true);
    }

    @Test
    public void referenceListsAreStoredAndServeThePickersOffline() throws Exception {
        MainActivity main = launch();

        // Offline before the lists were ever fetched, the wake picker has nothing and says where to get it.
        setOnline(false);
        // Built while offline, before any list was ever fetched, so its database has no wake types
        // yet.
        AddWakeActivity addWake = Robolectric.buildActivity(AddWakeActivity.class,
                new Intent(app, AddWakeActivity.class).putExtra("childId", 1)).setup().get();
        addWake.findViewById(R.id.choose_wake_type).performClick();
        // The hint may only appear after posted work runs, so waitFor idles the looper until it is
        // found.
        waitFor(() -> shown(addWake, "Скачайте \"Справочники\""));

        // Online, the menu's "Справочники" fetches the seven lists; each opens its entries.
        setOnline(true);
        Toolbar toolbar = tab(main, ChildrenFragment.class).getView().findViewById(R.id.toolbar);
        // Selecting the item only records the started intent; the intent is kept and reused below
        // to open the screen a second time while offline.
        toolbar.getMenu().performIdentifierAction(R.id.reference_books, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        List<ArrayList<String>> online = lists(Robolectric.buildActivity(DirectoryTypesActivity.class, intent).setup().get());
        // Index 3 is the fourth list; the picker at the end must show these same three entries.
        assertEquals(Arrays.asList("Активное", "Обычное", "Спокойное"), online.get(3));

        // Offline the same seven lists come from the local database, and the wake picker lists them.
        setOnline(false);
        // Equality of the whole list of lists checks both the order of the seven lists and every
        // entry, now read without a network.
        assertEquals(online, lists(Robolectric.buildActivity(DirectoryTypesActivity.class, intent).setup().get()));
        AddWakeActivity picker = Robolectric.buildActivity(AddWakeActivity.class, new Intent(app, AddWakeActivity.class).putExtra("childId", 1)).setup().get();
        picker.findViewById(R.id.choose_wake_type).performClick();
        // Waits for both the sheet fragment and its rows, because the rows are filled only after
        // the fragment is attached.
        waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("tag1") != null
                && ((RecyclerView) picker.getSupportFragmentManager().findFragmentByTag("tag1").getView()
                        .findViewById(R.id.way_to_prepare_recycler)).getChildCount() > 0);
        RecyclerView sheet = picker.getSupportFragmentManager().findFragmentByTag("tag1").getView().findViewById(R.id.way_to_prepare_recycler);
        assertEquals(Arrays.asList("Активное", "Обычное", "Спокойное"), rows(sheet, R.id.text));
    }

    /** Opens each of the seven lists of the screen and returns their entries, as the list screen shows them. */
    private List<ArrayList<String>> lists(DirectoryTypesActivity types) throws InterruptedException {
        RecyclerView recycler = types.findViewById(R.id.directory_types_recycler);
        // The screen's rows must match the string array in order; rows() reads only attached
        // children, so all seven must be laid out.
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.directory_types)), rows(recycler, android.R.id.text1));
        List<ArrayList<String>> lists = new ArrayList<>();
        // Seven is the length of the directory_types array checked above.
        for (int i = 0; i < 7; i++) {
            // A list not come yet only says so; the tap is repeated until it opens.
            for (int tries = 0; tries < 100 && shadowOf(types).peekNextStartedActivity() == null; tries++) {
                recycler.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Consuming the intent here leaves the queue empty, so the next list's peek starts
            // from null again.
            Intent list = shadowOf(types).getNextStartedActivity();
            DirectoryActivity screen = Robolectric.buildActivity(DirectoryActivity.class, list).setup().get();
            // The opened screen's title must be the text of the row that was tapped.
            assertEquals(rows(recycler, android.R.id.text1).get(i), ((TextView) screen.findViewById(R.id.app_title)).getText().toString());
            ArrayList<String> entries = list.getStringArrayListExtra("entries");
            assertFalse(entries.isEmpty());
            // Only the first two entries are compared, which needs each list to hold at least two.
            assertEquals(entries.subList(0, 2), rows(screen.findViewById(R.id.directory_types_recycler), android.R.id.text1).subList(0, 2));
            lists.add(entries);
        }
        return lists;
    }

    @Test
    public void appReferenceArticlesExpandAndCollapse() throws Exception {
        MainActivity main = launch();
        Toolbar toolbar = tab(main, MediaFragment.class).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.app_reference, 0);
        AppReferenceActivity reference = Robolectric.buildActivity(AppReferenceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ExpandableListView articles = reference.findViewById(R.id.expListView);
        assertEquals(Arrays.asList("Грудное вскармливание", "Нужно ли будить малыша утром?"), texts(articles));

        // Position 1 is the second article; once it opens, its text row sits at position 2, after
        // both titles.
        articles.performItemClick(articles.getChildAt(1), 1, 1);
        assertTrue(texts(articles).get(2).startsWith("Другое дело – утреннее пробуждение."));
        // Opening the first article shifts things: title 0, its text, title 1, text of 1, so the
        // text now sits at position 1.
        articles.performItemClick(articles.getChildAt(0), 0, 0);
        assertTrue(texts(articles).get(1).startsWith("Исключительное грудное вскармливание"));
        // Two titles plus two open texts.
        assertEquals(4, articles.getCount());
        // Tapping an open article closes it.
        articles.performItemClick(articles.getChildAt(0), 0, 0);
        assertEquals(Arrays.asList("Грудное вскармливание", "Нужно ли будить малыша утром?"), texts(articles).subList(0, 2));
        // After closing the first article, the rows are title 0, title 1, text of 1: three.
        assertEquals(3, articles.getCount());
    }

    @Test
    public void bannerInsteadOfTheTitleWhenTheServerHasOne() throws Exception {
        // Off: the calendar shows the title, also after a range of days is chosen.
        SERVER.setBannerOn(false);
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 2 is the calendar tab.
        pager.setCurrentItem(2);
        View calendar = tab(main, CalendarFragment.class).getView();
        // The banner answer comes back asynchronously, so the title is awaited rather than read at
        // once.
        waitFor(() -> calendar.findViewById(R.id.app_title).getVisibility() == View.VISIBLE);
        chooseADay(calendar);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.app_title).getVisibility());
        assertEquals(View.GONE, calendar.findViewById(R.id.banner).getVisibility());

        // On: the banner's image stands in the title's place, and a tap opens its link.
        SERVER.setBannerOn(true);
        // The reference screen asks the server as it opens, so it sees the banner that was just
        // switched on.
        Toolbar toolbar = tab(main, MediaFragment.class).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.app_reference, 0);
        AppReferenceActivity reference = Robolectric.buildActivity(AppReferenceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView banner = reference.findViewById(R.id.banner);
        // The image arrives after its load finishes, so the test waits for a drawable before
        // checking visibility.
        waitFor(() -> banner.getDrawable() != null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, reference.findViewById(R.id.app_title).getVisibility());
        banner.performClick();
        Intent link = shadowOf(reference).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link must be the one the server sends with the banner.
        assertEquals("https://example.org/", link.getDataString());

        // The calendar shows it when the tab is shown again, and after a range is chosen.
        pager.setCurrentItem(3);
        pager.setCurrentItem(2);
        waitFor(() -> calendar.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        chooseADay(calendar);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, calendar.findViewById(R.id.app_title).getVisibility());
    }

    @Test
    public void titleShowsOnceWhereTheToolbarIsTheActionBar() throws Exception {
        SERVER.setBannerOn(false);
        AppReferenceActivity reference = Robolectric.buildActivity(AppReferenceActivity.class,
                menu(launch(), MediaFragment.class, R.id.app_reference)).setup().get();
        // Lets every server call finish without running the main thread, so the idle below runs
        // all posted answers at once.
        answered();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> titles = new ArrayList<>();
        reference.findViewById(R.id.toolbar).findViewsWithText(titles, app.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the toolbar shows the app name, and it is app_title.
        assertEquals(Collections.singletonList(reference.findViewById(R.id.app_title)), titles);
    }

    @Test
    public void bannerThatComesAfterBackLoadsNothing() throws Exception {
        MainActivity main = launch();
        // One intent for the app reference screen and one for the reference-types screen.
        for (Intent intent : Arrays.asList(menu(main, MediaFragment.class, R.id.app_reference),
                menu(main, ChildrenFragment.class, R.id.reference_books))) {
            // The screen asks for the banner as it opens, and Back closes it before the answer is run.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create().start().resume();
            // The answer is now posted but not yet run, because the main looper has not been
            // idled.
            answered();
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
            // Runs the late answers against the destroyed screens; the test passes if nothing
            // throws.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void chooseADay(View calendar) {
        calendar.findViewById(R.id.toggle_calendar).performClick();
        ArrayList<View> days = new ArrayList<>();
        // Matching is by contained text, so days such as 15 or 25 also match; the filter below
        // keeps only the exact day 5.
        calendar.findViewById(R.id.calendar_view).findViewsWithText(days, "5", View.FIND_VIEWS_WITH_TEXT);
        days.stream().filter(v -> ((TextView) v).getText().toString().equals("5")).findFirst().get().performClick();
        calendar.findViewById(R.id.save).performClick();
        // Saving a chosen day switches the calendar to its week view.
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.week_view).getVisibility());
    }

    // ---- helpers ----

    private MainActivity launch() {
        PrefConfig prefConfig = new PrefConfig(app);
        // Set before SplashActivity is built, so it starts MainActivity; that queued intent is
        // then used to build MainActivity.
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);
        Activity start = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** What a tab's menu item starts. */
    private static Intent menu(MainActivity main, Class<?> tab, int item) {
        ((Toolbar) tab(main, tab).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // Consumes the intent, so the next call on the same activity sees only what was started
        // after it.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Waits, without running the main thread, until every server call has its answer posted there. */
    private static void answered() throws InterruptedException {
        // Counts in-flight calls of the client Retrofit uses; waits at most 500 rounds of 10 ms
        // and returns without failing if calls are still running.
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
    }

    private static Fragment tab(MainActivity main, Class<?> type) {
        // Matches the exact class and throws if no such fragment is attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass() == type).findFirst().get();
    }

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms; each round runs posted main-thread work, and the check after
        // the loop fails with "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The texts of the rows a list shows. */
    private static List<String> rows(RecyclerView recycler, int textId) {
        // Idles first so pending adapter and layout work is applied; only attached child views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    private static List<String> texts(ExpandableListView list) {
        // Same as rows(): idle, then read the text1 of each attached row, titles and article texts
        // alike.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return rows;
    }

    private static boolean shown(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        // Searches the activity's whole view tree, so the text is found wherever it is shown in
        // the window.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
