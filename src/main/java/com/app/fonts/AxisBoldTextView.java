/*
 * A TextView that applies bold to whatever typeface it gets from its attributes or style, in each
 * of its three constructors.
 */
package com.app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's bold text view, used in the layouts for titles and labels.
 */
public class AxisBoldTextView extends TextView {

    public AxisBoldTextView(Context context) {
        super(context);
        // Passing getTypeface() keeps the family that super set and only adds the bold style.
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public AxisBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public AxisBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
