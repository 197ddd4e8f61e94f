package com.prinovan.childrentracker;

import java.io.IOException;
import java.io.UncheckedIOException;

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
}
