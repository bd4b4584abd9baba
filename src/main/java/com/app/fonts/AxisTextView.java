package com.app.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, used in the layouts for plain text.
 */
public class AxisTextView extends TextView {

    public AxisTextView(Context context) {
        super(context);
    }

    public AxisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
