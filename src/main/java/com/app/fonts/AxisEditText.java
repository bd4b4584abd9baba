package com.app.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's edit text, used in the layouts for every input field.
 */
public class AxisEditText extends EditText {

    public AxisEditText(Context context) {
        super(context);
    }

    public AxisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
