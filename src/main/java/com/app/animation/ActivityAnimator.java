package com.app.animation;

import android.app.Activity;

/**
 * The transitions the screens play when they open another screen.
 */
public class ActivityAnimator {

    public void appearTopLeftAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
