/*
 * Checks the mobile number, OTP and MPIN screens as a chain started for result: each Submit must
 * start the expected next screen, and a HOME result handed back to each screen finishes it and
 * passes HOME on. The started map remembers which intent each screen launched so that its result
 * can be delivered against that request.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class MobileNumberActivityTest extends AppTest {

    private final Map<Activity, Intent> started = new HashMap<>();

    /** Submits the screen and starts the screen it asks for. */
    private Activity submit(Activity screen, Class<? extends Activity> next) {
        withText(screen, "Submit").performClick();
        // The intent must have been started for result; only then can receiveResult route HOME
        // back to this screen later.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(next.getName(), intent.getComponent().getClassName());
        started.put(screen, intent);
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void theLoginTypeNamesTheScreen() {
        Activity mobile = Robolectric.buildActivity(MobileNumberActivity.class, new Intent().putExtra("LOGINTYPE", 1)).setup().get();
        withText(mobile, "HO LOGIN");
    }

    @Test
    public void submitStepsThroughTheScreensAndHomeClosesTheChain() {
        Activity mobile = Robolectric.buildActivity(MobileNumberActivity.class).setup().get();
        Activity otp = submit(mobile, OTPVerifyActivity.class);
        Activity mpin = submit(otp, MPINSetActivity.class);
        // Submitting the MPIN screen starts another instance of the same screen.
        submit(mpin, MPINSetActivity.class);

        withText(mpin, "Home").performClick();
        assertFalse("its home icon does nothing", mpin.isFinishing());
        // Walks back from the last screen to the first, in the order results would arrive.
        for (Activity screen : new Activity[]{mpin, otp, mobile}) {
            shadowOf(screen).receiveResult(started.get(screen), Constants1.HOME, null);
            assertTrue(screen.isFinishing());
            assertEquals(Constants1.HOME, shadowOf(screen).getResultCode());
        }
    }
}
