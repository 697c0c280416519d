/*
 * Gives each test class that extends it one StandInServer, shared by all of that class's tests.
 * The class hook puts SoLoader in test mode, builds the server and points the app at the address
 * that start returns. Before each test the hook re-creates Fresco on Java-heap memory for that
 * test's application, and the closing class hook stops the server.
 */
package com.selnofen.stubserver;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the test classes that run against the stand-in server: one server per class, started before its tests
 * (the app pointed at it) and stopped after them. Robolectric runs these inherited class hooks in its sandbox.
 */
public abstract class WithStandInServer {
    /**
     * Static so the class hooks and the subclasses' static helpers all reach the same instance;
     * startServer replaces it for every test class.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Comes first, so SoLoader is already in test mode when the server and the app are set up.
        SoLoader.setInTestMode();
        server = new StandInServer();
        // The app is pointed at the server only after start has returned its address, so no
        // request can go out before the server listens.
        StandInServer.pointApp(server.start());
    }

    /**
     * Fresco's native memory is an Android library that this JVM cannot load: every image fetch threw an
     * UnsatisfiedLinkError on a Fresco thread, which the app's crash handlers took for a crash (stopping the
     * analytics dispatcher, or Bugly ending the process). Each test's application gets Fresco again with its
     * Java-heap buffers instead.
     */
    @Before
    public void imagesInJavaMemory() {
        Context app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
