package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildActivitiesFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildrenFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.MediaFragment;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start of the app: the activity the manifest names for MAIN/LAUNCHER opens the log-in screen
 * when nobody is logged in, and the main screen with its four tabs when someone is, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final StubServer SERVER = TestServer.SERVER;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The storage permissions the start asks for, as a user who allowed them before.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the launcher activity as the home screen would and returns the screen it opens.
     */
    private Intent launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity start = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        assertTrue("the launcher activity stays on the back stack", start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull("the launcher activity opened no screen", next);
        return next;
    }

    /** Runs what background threads post to the main thread until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.tearDown();
    }

    @Test
    public void loggedOutOpensLogIn() throws Exception {
        Intent next = launch();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, auth.findViewById(R.id.sign_in).getVisibility());
    }

    @Test
    public void loggedInOpensMainWithFourTabs() throws Exception {
        String token = ApiClient.getInstance().create(ApiInterfaces.class)
                .register(new SignRequest("start@example.com", "secret")).execute().body().getAccessToken();
        PrefConfig prefConfig = new PrefConfig(app);
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);

        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Дети", "Дневник", "Календарь", "Шум"), titles);

        // All four tabs are made at once and kept alive.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Class<?> tab : Arrays.asList(ChildrenFragment.class, ChildActivitiesFragment.class,
                CalendarFragment.class, MediaFragment.class)) {
            assertTrue(tab.getSimpleName(), fragments.stream().anyMatch(f -> f.getClass() == tab && f.getView() != null));
        }

        // The server accepts the session: the children tab shows the banner it sends, and no
        // screen sends the user back to log in.
        View banner = fragments.stream().filter(f -> f instanceof ChildrenFragment).findFirst().get()
                .getView().findViewById(R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
