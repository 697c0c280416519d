package com.selnofen.stubserver;

import com.facebook.soloader.SoLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the test classes that run against the stand-in server: one server per class, started before its tests
 * (the app pointed at it) and stopped after them. Robolectric runs these inherited class hooks in its sandbox.
 */
public abstract class WithStandInServer {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = new StandInServer();
        StandInServer.pointApp(server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
