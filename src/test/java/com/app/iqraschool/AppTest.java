package com.app.iqraschool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.stubserver.StubServer;
import com.app.utils.Constants1;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the server stand-in runs on a free loopback port and the app's URL
 * settings point at it before any app class loads; each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        try {
            StubServer server = StubServer.startDefault();
            System.setProperty("iqra.api.url", server.apiUrl());
            System.setProperty("iqra.content.url", server.contentUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void freshState() throws IOException {
        SERVER.reset();
        // a new app process opens its preferences again
        Constants1.sp = null;
        Constants1.editor = null;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
