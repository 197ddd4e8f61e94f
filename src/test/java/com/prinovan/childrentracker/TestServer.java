package com.prinovan.childrentracker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.retrofit.ApiClient;

import java.io.IOException;
import java.io.UncheckedIOException;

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
     * After each test: the app's server calls still on their way answer within this test (not in the next one's
     * sandbox), then Glide, a process singleton, is reset.
     */
    static void tearDown() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        for (int i = 0; i < 300 && client.dispatcher().runningCallsCount() > 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        Glide.tearDown();
    }
}
