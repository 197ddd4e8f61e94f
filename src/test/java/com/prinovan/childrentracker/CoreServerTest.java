package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.mvp.contracts.AddDreamContract;
import com.prinovan.childrentracker.mvp.contracts.AddWakeContract;
import com.prinovan.childrentracker.mvp.contracts.AuthContract;
import com.prinovan.childrentracker.mvp.contracts.ChildActivityCardContract;
import com.prinovan.childrentracker.mvp.contracts.RegistrationContract;
import com.prinovan.childrentracker.mvp.contracts.RestorePasswordContract;
import com.prinovan.childrentracker.mvp.interactors.AddChildInteractorImpl;
import com.prinovan.childrentracker.mvp.interactors.AddDreamInteractorImpl;
import com.prinovan.childrentracker.mvp.interactors.AddWakeInteractorImpl;
import com.prinovan.childrentracker.mvp.interactors.AuthInteractorImpl;
import com.prinovan.childrentracker.mvp.interactors.ChildActivityCardInteractorImpl;
import com.prinovan.childrentracker.mvp.interactors.RegistrationInteractorImpl;
import com.prinovan.childrentracker.mvp.interactors.RestorePasswordInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AddChildPresenterImpl;
import com.prinovan.childrentracker.mvp.presenters.AddDreamPresenterImpl;
import com.prinovan.childrentracker.mvp.presenters.AddWakePresenterImpl;
import com.prinovan.childrentracker.mvp.presenters.AuthPresenterImpl;
import com.prinovan.childrentracker.mvp.presenters.ChildActivityCardPresenterImpl;
import com.prinovan.childrentracker.mvp.presenters.RegistrationPresenterImpl;
import com.prinovan.childrentracker.mvp.presenters.RestorePasswordPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.PrefConfig;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Presenter -> interactor -> stand-in server and back to the view, for the success paths and the error paths the
 * interactors branch on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServerTest {
    private static final StubServer SERVER = TestServer.SERVER;

    private static String newEmail() {
        return "mama" + System.nanoTime() + "@example.ru";
    }

    /** Registers and logs in through the presenters, and keeps the token as the log-in screen does. */
    private static void logIn(String email, String password) throws Exception {
        Calls registration = new Calls();
        new RegistrationPresenterImpl(registration.as(RegistrationContract.View.class), new RegistrationInteractorImpl())
                .onRegistrationClicked(email, password);
        registration.await("onRegistrationSuccess");
        Calls auth = new Calls();
        new AuthPresenterImpl(auth.as(AuthContract.View.class), new AuthInteractorImpl()).onAuthClicked(email, password);
        new PrefConfig(App.getContext()).setToken((String) auth.await("onAuthSuccess")[0]);
    }

    @Test
    public void logInAddChildAndActivitiesThenListThem() throws Exception {
        logIn(newEmail(), "secret");

        ChildResponse child = new ChildResponse();
        child.setName("Маша");
        child.setSex("female");
        child.setDateBirth("2024-03-01");
        child.setBreastFeeding(true);
        child.setBottleFeeding(false);
        child.setDaySleeping(180);
        child.setSummaryDaySleeping(240);
        child.setNightSleeping(600);
        child.setWakePeriod(90);
        Calls addChild = new Calls();
        new AddChildPresenterImpl(addChild.as(AddChildContract.View.class), new AddChildInteractorImpl()).onAddChildClicked(child);
        ChildResponse created = (ChildResponse) addChild.await("onAddChildSuccess")[0];
        assertEquals("Маша", created.getName());
        assertTrue(created.getIs_own());

        long start = System.currentTimeMillis() - 3 * 3600_000L;
        AddDreamRequest dream = new AddDreamRequest();
        dream.setType("sleeping");
        dream.setChild(new CommonObject(created.getServer_id()));
        dream.setDateStart(start);
        dream.setDateEnd(start + 90 * 60_000L);
        dream.setSleepingMethods(Collections.singletonList(new CommonObject(2)));
        Calls addDream = new Calls();
        new AddDreamPresenterImpl(addDream.as(AddDreamContract.View.class), new AddDreamInteractorImpl()).onAddSleepDiaryClicked(dream);
        addDream.await("onAddSleepDiarySuccess");

        AddWakeRequest wake = new AddWakeRequest();
        wake.setType("wake");
        wake.setChild(new CommonObject(created.getServer_id()));
        wake.setDateStart(start + 90 * 60_000L);
        wake.setDateEnd(start + 150 * 60_000L);
        wake.setDuration(60L);
        Calls addWake = new Calls();
        new AddWakePresenterImpl(addWake.as(AddWakeContract.View.class), new AddWakeInteractorImpl()).onAddWakeClicked(wake);
        addWake.await("onAddWakeSuccess");

        Calls list = new Calls();
        ChildActivityCardPresenterImpl presenter = new ChildActivityCardPresenterImpl(
                list.as(ChildActivityCardContract.View.class), new ChildActivityCardInteractorImpl());
        presenter.onGetActivitiesCalled(created.getServer_id(), 0, null, null);
        @SuppressWarnings("unchecked")
        List<ActivitiesResponse> all = (List<ActivitiesResponse>) list.await("onGetActivitiesSuccess")[0];
        assertEquals("wake", all.get(0).getType());
        assertEquals("sleeping", all.get(1).getType());
        assertEquals(2, all.size());

        presenter.onGetActivitiesCalled(created.getServer_id(), 0, Collections.singletonList("sleeping"), null);
        @SuppressWarnings("unchecked")
        List<ActivitiesResponse> dreams = (List<ActivitiesResponse>) list.await("onGetActivitiesSuccess")[0];
        assertEquals(1, dreams.size());
        assertEquals(90, (int) dreams.get(0).getDuration());
        assertEquals("Массаж", dreams.get(0).getSleepingMethods().get(0).getName());
    }

    @Test
    public void restorePasswordWithTheMailedCode() throws Exception {
        String email = newEmail();
        logIn(email, "old secret");

        Calls restore = new Calls();
        RestorePasswordPresenterImpl presenter = new RestorePasswordPresenterImpl(
                restore.as(RestorePasswordContract.View.class), new RestorePasswordInteractorImpl());
        presenter.onSendEmailClicked(email);
        restore.await("onSendEmailSuccess");
        presenter.onSendCodeClicked(email, "wrong");
        assertEquals("Неверный код", restore.await("showSnackbar")[0]);
        presenter.onSendCodeClicked(email, StubServer.lastResetCode());
        restore.await("onSendCodeSuccess");
        presenter.onSendNewPasswordClicked(email, StubServer.lastResetCode(), "new secret");
        restore.await("onSendNewPasswordSuccess");

        Calls auth = new Calls();
        AuthPresenterImpl authPresenter = new AuthPresenterImpl(auth.as(AuthContract.View.class), new AuthInteractorImpl());
        authPresenter.onAuthClicked(email, "old secret");
        assertEquals("Неверная почта или пароль", auth.await("showSnackbar")[0]);
        authPresenter.onAuthClicked(email, "new secret");
        auth.await("onAuthSuccess");
    }

    @Test
    public void errorPaths() throws Exception {
        // 401: an unknown token sends the user back to the log-in screen.
        new PrefConfig(App.getContext()).setToken("expired");
        Calls list = new Calls();
        new ChildActivityCardPresenterImpl(list.as(ChildActivityCardContract.View.class), new ChildActivityCardInteractorImpl())
                .onGetActivitiesCalled(1, 0, null, null);
        list.await("backToAuthPage");

        // Another non-200: the server's message reaches the view.
        logIn(newEmail(), "secret");
        Calls addChild = new Calls();
        new AddChildPresenterImpl(addChild.as(AddChildContract.View.class), new AddChildInteractorImpl())
                .onAddChildClicked(nameless());
        assertEquals("Укажите имя ребёнка", addChild.await("showSnackbar")[0]);

        // No connection: the presenter asks for one and sends nothing.
        ConnectivityManager connectivity = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Calls auth = new Calls();
        new AuthPresenterImpl(auth.as(AuthContract.View.class), new AuthInteractorImpl()).onAuthClicked(newEmail(), "secret");
        assertEquals(App.getContext().getString(R.string.check_internet), auth.await("showSnackbar")[0]);
    }

    private static ChildResponse nameless() {
        ChildResponse child = new ChildResponse();
        child.setName("");
        child.setBreastFeeding(false);
        child.setBottleFeeding(false);
        child.setDaySleeping(0);
        child.setSummaryDaySleeping(0);
        child.setNightSleeping(0);
        child.setWakePeriod(0);
        return child;
    }
}
