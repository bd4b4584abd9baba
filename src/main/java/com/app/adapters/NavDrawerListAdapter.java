/*
 * Turns a list of NavDrawerItem into menu rows, making or reusing one AxisTextView per row instead
 * of inflating a layout. Positions are plain indexes into that list. The adapter keeps the
 * caller's list rather than a copy, so changes to it show up the next time the menu is drawn.
 */
package com.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.fonts.AxisTextView;
import com.app.utils.NavDrawerItem;

import java.util.ArrayList;

/**
 * The side menu's rows: each item's icon followed by its title.
 */
public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items are added or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view this adapter returns is an AxisTextView, so a recycled convertView from this
        // list can be cast back to one and reused.
        AxisTextView row = convertView == null ? new AxisTextView(context) : (AxisTextView) convertView;
        row.setText(navDrawerItems.get(position).title);
        // The icon goes in the left slot, and the three zeros leave the top, right and bottom
        // slots empty.
        row.setCompoundDrawablesWithIntrinsicBounds(navDrawerItems.get(position).icon, 0, 0, 0);
        // Both this gap and the padding below are raw pixel values.
        row.setCompoundDrawablePadding(16);
        row.setPadding(16, 16, 16, 16);
        return row;
    }
}
