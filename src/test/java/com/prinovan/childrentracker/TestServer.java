package com.prinovan.childrentracker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.retrofit.ApiClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * The stand-in server for tests, started once per class loader (one Robolectric sandbox) on a free loopback port, with
 * Constants.BASE_URL pointed at it: every Robolectric test class names {@code TestServer.SERVER} in a static field, so
 * this runs before any app class reads Constants.
 */
public final class TestServer {
    public static final StubServer SERVER = start();

    private static StubServer start() {
        try {
            StubServer server = StubServer.start(0);
            System.setProperty("childrentracker.server", "http://localhost:" + server.port() + "/api/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * After each test: the app's server calls and database tasks still on their way finish within this test (not in
     * the next one's sandbox), then Glide, a process singleton, is reset.
     */
    static void tearDown() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 300 && (client.dispatcher().runningCallsCount() > 0 || tasks.getActiveCount() > 0
                || !tasks.getQueue().isEmpty()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        Glide.tearDown();
    }
}
