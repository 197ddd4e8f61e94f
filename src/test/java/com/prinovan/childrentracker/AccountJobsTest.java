/*
 * Drives the account screens under Robolectric, starting from the launcher and making real HTTP
 * calls to the StubServer shared through TestServer. It checks field errors, snackbars, started
 * intents and the login flag and token read back through PrefConfig. Every step follows one
 * pattern: a click starts background work, waitFor pumps the main looper until the expected view
 * or screen shows up, and awaitStarted reads Robolectric's app-wide queue of started screens. Each
 * test makes a fresh address with newEmail, so registrations on the shared server never collide.
 * launch() empties that queue first, so earlier steps cannot be mistaken for what the launcher
 * opens.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.MainActivity;
import com.prinovan.childrentracker.activities.RegistrationActivity;
import com.prinovan.childrentracker.activities.RestorePasswordActivity;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildActivitiesFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildrenFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.MediaFragment;
import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * The account jobs as a new user does them from the launcher, against the stand-in server:
 * register, log in, restore the password, log out (by the menu and by a 401).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Reading TestServer.SERVER in a static initialiser loads TestServer when this class
     * initialises, before the first test runs.
     */
    private static final StubServer SERVER = TestServer.SERVER;
    /**
     * The tests mask the flags and compare the result with this value, so both flags must be set
     * and any others are ignored; an intent with only NEW_TASK set would fail.
     */
    private static final int NEW_TASK_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    /**
     * Reset in setUp for every test, together with prefConfig.
     */
    private Application app;
    private PrefConfig prefConfig;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front, so the screens see them as already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built on the same application the screens run in, so it reads the login flag and token
        // they store.
        prefConfig = new PrefConfig(app);
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.tearDown();
    }

    private static String newEmail() {
        return "mama" + System.nanoTime() + "@example.ru";
    }

    /**
     * Starts the launcher activity as the home screen would and returns the screen it opens. Robolectric keeps one
     * queue of started screens for the whole app: what earlier screens started is dropped first.
     */
    private Intent launch() throws Exception {
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
        // This is the intent the home screen sends; setPackage limits the lookup to this app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher activity is looked up from the manifest rather than named here, so a change
        // of entry screen is still followed.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        // setup() runs create, start and resume, and during these the launcher screen starts the
        // screen it chooses.
        Activity start = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // This is null if the launcher screen started nothing.
        return shadowOf(start).getNextStartedActivity();
    }

    private AuthActivity logInScreen() throws Exception {
        // This holds only while nobody is logged in, because open asserts that the launcher went
        // to AuthActivity.
        return open(AuthActivity.class, launch());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // If the wrong screen opened, this fails with both class names instead of a cast error
        // later; an intent with no component throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what background threads post to the main thread until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; each round runs whatever network threads have
        // posted to the main looper, then sleeps so they can go on.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The last check catches a condition that came true during the final sleep.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the screen to show a snackbar with this text. */
    private static void awaitSnackbar(Activity activity, String text) throws InterruptedException {
        // The decor view is searched afresh on each round, because the snackbar is added after the
        // click.
        waitFor(() -> hasSnackbar(activity.getWindow().getDecorView(), text));
    }

    private static boolean hasSnackbar(View view, String text) {
        // This is a depth-first search that matches Material's snackbar text view by id and exact
        // text.
        if (view.getId() == R.id.snackbar_text && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test is part of the loop condition, so leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasSnackbar(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the app to start a screen of this type and returns its intent; other screens started before it are passed over. */
    private Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        // A one-element array lets the lambda store its result.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // The loop stops at the first match, so later starts stay queued for the next call;
            // intents of other screens, and those without a component, are used up and lost.
            for (Intent next; started[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // This is null when the layout shows no error, so it compares directly with an expected
        // null.
        return error == null ? null : error.toString();
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static int rows(String table) {
        DoctorMamaDB db = App.getDataBase();
        // The count goes through Room's open helper directly; waitFor calls this repeatedly while
        // rows change in the background.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM " + table)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            // The database is closed after every count, even when the query throws.
            db.close();
        }
    }

    /** Registers through the screens from the launcher and returns the main screen it opens. */
    private Intent register(String email, String password) throws Exception {
        // Registration goes the way a user takes it: the launcher, then the log-in screen, then
        // its registration link.
        AuthActivity auth = logInScreen();
        auth.findViewById(R.id.registration).performClick();
        RegistrationActivity registration = open(RegistrationActivity.class, shadowOf(auth).getNextStartedActivity());
        type(registration, R.id.et_email, email);
        type(registration, R.id.et_password, password);
        type(registration, R.id.et_confirm_password, password);
        registration.findViewById(R.id.send_email).performClick();
        // Returns the intent of the main screen, not a built activity; callers build it when they
        // need it.
        return awaitStarted(MainActivity.class);
    }

    @Test
    public void registerFromTheLogInScreen() throws Exception {
        String email = newEmail();
        AuthActivity auth = logInScreen();
        auth.findViewById(R.id.registration).performClick();
        RegistrationActivity registration = open(RegistrationActivity.class, shadowOf(auth).getNextStartedActivity());
        String required = app.getString(R.string.required_field);

        // Nothing typed: every field is required.
        registration.findViewById(R.id.send_email).performClick();
        // The errors are read in the order email, password, confirmation.
        assertEquals(Arrays.asList(required, required, required), Arrays.asList(error(registration, R.id.email_layout),
                error(registration, R.id.password1_layout), error(registration, R.id.password2_layout)));

        // The address has no top-level domain and the confirmation differs by one letter.
        type(registration, R.id.et_email, "mama@example");
        type(registration, R.id.et_password, "пароль");
        type(registration, R.id.et_confirm_password, "пароли");
        registration.findViewById(R.id.send_email).performClick();
        // The mismatch is reported as an error on the confirmation field.
        assertEquals(app.getString(R.string.passwords_must_match), error(registration, R.id.password2_layout));

        type(registration, R.id.et_confirm_password, "пароль");
        registration.findViewById(R.id.send_email).performClick();
        // Once the passwords match, the malformed address is reported by a snackbar, not a field
        // error.
        awaitSnackbar(registration, app.getString(R.string.enter_valid_email));

        // Spaces around a valid address must not block registration.
        type(registration, R.id.et_email, " " + email + " ");
        registration.findViewById(R.id.send_email).performClick();
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(NEW_TASK_CLEAR_TASK, main.getFlags() & NEW_TASK_CLEAR_TASK);
        assertTrue(prefConfig.getLoginStatus());
        // The stored token is accepted by the server: listing children with it returns 200.
        assertEquals(200, ApiClient.getInstance().create(ApiInterfaces.class)
                .getAllChildren("Bearer " + prefConfig.getToken(), 0).execute().code());

        // The same address again: the server's refusal is shown and nobody is logged in anew.
        RegistrationActivity again = open(RegistrationActivity.class, new Intent(app, RegistrationActivity.class));
        // The upper-cased address is expected to be refused as taken, so addresses must compare
        // without regard to case.
        type(again, R.id.et_email, email.toUpperCase());
        type(again, R.id.et_password, "другой");
        type(again, R.id.et_confirm_password, "другой");
        again.findViewById(R.id.send_email).performClick();
        awaitSnackbar(again, "Пользователь с такой почтой уже зарегистрирован");
        // After the refusal no screen is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void logInWithThePassword() throws Exception {
        String email = newEmail();
        register(email, "пароль");
        // Clearing the stored session makes the launcher open the log-in screen again.
        prefConfig.clearAllData();

        AuthActivity auth = logInScreen();
        type(auth, R.id.et_email, email);
        // This password is one letter short.
        type(auth, R.id.et_password, "парол");
        auth.findViewById(R.id.sign_in).performClick();
        awaitSnackbar(auth, "Неверная почта или пароль");

        // Offline the app asks for a connection.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // A null active network counts as offline; the previous one is kept so it can be restored.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        type(auth, R.id.et_password, "пароль");
        auth.findViewById(R.id.sign_in).performClick();
        awaitSnackbar(auth, app.getString(R.string.check_internet));
        // The attempt made offline leaves the user logged out.
        assertFalse(prefConfig.getLoginStatus());

        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The right password is still in the field from the offline attempt.
        auth.findViewById(R.id.sign_in).performClick();
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(NEW_TASK_CLEAR_TASK, main.getFlags() & NEW_TASK_CLEAR_TASK);
        assertFalse(prefConfig.getToken().isEmpty());
        // The next start of the app goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void restoreThePasswordWithTheMailedCode() throws Exception {
        String email = newEmail();
        register(email, "старый");
        prefConfig.clearAllData();

        AuthActivity auth = logInScreen();
        auth.findViewById(R.id.restore_password).performClick();
        // The intent is kept so that the result can later be delivered to the log-in screen as the
        // answer to this very start.
        Intent restoreIntent = shadowOf(auth).getNextStartedActivity();
        RestorePasswordActivity restore = open(RestorePasswordActivity.class, restoreIntent);
        // The one send button drives every step; what it sends depends on which fields are shown.
        View send = restore.findViewById(R.id.send_restore);

        type(restore, R.id.et_mail, email);
        send.performClick();
        waitFor(() -> shown(restore, R.id.code_layout));
        // After the mail step the address is locked.
        assertFalse(restore.findViewById(R.id.et_mail).isEnabled());

        // A wrong code: the server's message, and back to the first step.
        type(restore, R.id.et_code, "000000x");
        send.performClick();
        awaitSnackbar(restore, "Неверный код");
        assertFalse(shown(restore, R.id.code_layout));
        assertTrue(restore.findViewById(R.id.et_mail).isEnabled());

        // The address is unchanged, so this asks the server for a new code.
        send.performClick();
        waitFor(() -> shown(restore, R.id.code_layout));
        // lastResetCode is the code the server issued most recently, the one for the request just
        // made.
        type(restore, R.id.et_code, StubServer.lastResetCode());
        send.performClick();
        // The correct code swaps the code field for the two password fields.
        waitFor(() -> shown(restore, R.id.psw_layout) && shown(restore, R.id.conf_psw_layout));
        assertFalse(shown(restore, R.id.code_layout));

        // The connection lost at the last step also leads back to the first step, without the password fields.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        type(restore, R.id.et_psw, "новый");
        type(restore, R.id.et_conf_psw, "новый");
        send.performClick();
        awaitSnackbar(restore, app.getString(R.string.check_internet));
        assertFalse(shown(restore, R.id.psw_layout) || shown(restore, R.id.conf_psw_layout));
        shadowOf(connectivity()).setActiveNetworkInfo(network);

        // The flow has restarted at the mail step, so a new code is needed before the password can
        // be saved.
        send.performClick();
        waitFor(() -> shown(restore, R.id.code_layout));
        assertFalse(shown(restore, R.id.psw_layout));
        type(restore, R.id.et_code, StubServer.lastResetCode());
        send.performClick();
        waitFor(() -> shown(restore, R.id.psw_layout));
        // This relies on the password fields keeping the text typed before the connection was
        // lost.
        send.performClick();
        awaitSnackbar(restore, app.getString(R.string.password_saved_successfully));
        // The main looper's clock moves on one second, so a finish posted with a delay gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(restore.isFinishing());
        // The log-in screen gets exactly this result code next.
        assertEquals(123, shadowOf(restore).getResultCode());

        // receiveResult delivers the result to the log-in screen as the answer to restoreIntent.
        shadowOf(auth).receiveResult(restoreIntent, shadowOf(restore).getResultCode(), shadowOf(restore).getResultIntent());
        awaitSnackbar(auth, app.getString(R.string.password_saved_successfully));
        type(auth, R.id.et_email, email);
        type(auth, R.id.et_password, "старый");
        auth.findViewById(R.id.sign_in).performClick();
        // The old password no longer works; only the new one leads to the main screen.
        awaitSnackbar(auth, "Неверная почта или пароль");
        type(auth, R.id.et_password, "новый");
        auth.findViewById(R.id.sign_in).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void logOutFromTheMenuOfEachTab() throws Exception {
        // Each tab gets its own new user and main screen, because the previous round logged its
        // user out.
        for (Class<?> tab : Arrays.asList(ChildrenFragment.class, ChildActivitiesFragment.class, MediaFragment.class)) {
            Intent next = register(newEmail(), "пароль");
            // A child on the server, which the main screen keeps in the local database.
            ApiClient.getInstance().create(ApiInterfaces.class).createChild("Bearer " + prefConfig.getToken(),
                    "Маша", "female", "2024-03-01", null, true, false, 180L, 240L, 600L, 90L,
                    null, null, null, null, false, false, false).execute();
            // The main screen is built from the intent that registration started.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = controller.get();
            // Waits until the child has reached the local ChildResponse table.
            waitFor(() -> rows("ChildResponse") > 0);

            Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass() == tab).findFirst().get();
            Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
            // performIdentifierAction runs the menu item as if the user had chosen it.
            toolbar.getMenu().performIdentifierAction(R.id.log_out, 0);

            Intent auth = awaitStarted(AuthActivity.class);
            assertEquals(NEW_TASK_CLEAR_TASK, auth.getFlags() & NEW_TASK_CLEAR_TASK);
            assertFalse(prefConfig.getLoginStatus());
            // Logging out clears the token to an empty string, not to null.
            assertEquals("", prefConfig.getToken());
            // Logging out also deletes the stored children, in the background.
            waitFor(() -> rows("ChildResponse") == 0);
            assertEquals(AuthActivity.class.getName(), launch().getComponent().getClassName());
            // Gone with the cleared task.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void sessionRefusedByTheServerLogsOut() throws Exception {
        // The login flag is set with a token the server refuses, so the launcher opens the main
        // screen and its first request gets the refusal.
        prefConfig.setLoginStatus(true);
        prefConfig.setToken("expired");

        // open asserts that the launcher chose MainActivity because the flag is set.
        open(MainActivity.class, launch());
        Intent auth = awaitStarted(AuthActivity.class);
        assertEquals(NEW_TASK_CLEAR_TASK, auth.getFlags() & NEW_TASK_CLEAR_TASK);
        assertFalse(prefConfig.getLoginStatus());
        assertEquals("", prefConfig.getToken());
        assertEquals(AuthActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void refusalsThatComeAfterTheMainScreenClosedAreDropped() throws Exception {
        prefConfig.setLoginStatus(true);
        prefConfig.setToken("expired");
        // Built from the launcher's intent, which leads to the main screen since the flag is set.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        // The Retrofit call factory is the OkHttpClient, whose dispatcher shows how many requests
        // are still in flight.
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Waits until the first round of refusals has been answered and handled; then the queue is
        // cleared, so only starts that come later count.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0 && looper.isIdle());
        shadowOf(app).clearNextStartedActivities();

        // The screen comes to the front again and its tabs ask for the banner; the log-in screen clears the task
        // before the refusals come.
        main.pause().resume();
        // Waits up to 500 × 10 ms, about 5 s, for the new calls to end, without idling the main
        // looper, so their callbacks stay queued.
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        // The screen is destroyed before the queued callbacks run.
        main.pause().stop().destroy();
        looper.idle();
        // Those refusals must not start the log-in screen once the main screen is gone.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
