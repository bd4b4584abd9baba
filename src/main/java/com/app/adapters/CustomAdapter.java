package com.app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Vector;

/**
 * Spinner adapter over a list of names (regions, academic years), one line each.
 */
public class CustomAdapter extends ArrayAdapter<Object> {

    @SuppressWarnings("unchecked")
    public CustomAdapter(Context context, Vector items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
