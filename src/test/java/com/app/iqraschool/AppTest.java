package com.app.iqraschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.stubserver.StubServer;
import com.app.utils.Constants1;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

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

    /** The shown view whose text is the given text (layout buttons without an id). */
    protected static View withText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(),
                view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
        if (found == null) {
            throw new AssertionError("no view with text " + text);
        }
        return found;
    }

    /** The first view of the tree that matches, or null. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** GreenMail as the SMTP server with the app's mail account; the app's SMTP settings point at it. */
    protected static GreenMail startGreenMail() {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
        smtp.start();
        smtp.setUser(RuntimeEnvironment.getApplication().getString(R.string.testgmail), "forms-password");
        System.setProperty("iqra.smtp.password", "forms-password");
        System.setProperty("iqra.smtp.host", "127.0.0.1");
        System.setProperty("iqra.smtp.port", "" + smtp.getSmtp().getPort());
        return smtp;
    }

    /** Answers the latest alert dialog with its positive button (YES / OK). */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores preferences as the logins do (key, value, key, value...). */
    protected static void prefs(String... keyValues) {
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Constants1.editor.putString(keyValues[i], keyValues[i + 1]);
        }
        Constants1.editor.commit();
    }

    /** The next activity the screen started, checked against the class it should be. */
    protected static Intent started(Activity activity, Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    protected static String textOf(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
