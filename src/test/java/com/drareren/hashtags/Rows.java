/*
 * Lays out a RecyclerView at exactly 1080 by 1920 so that it creates child views, then returns
 * each child's text in order. Only rows that fit in that area are returned. A child that is not a
 * TextView throws ClassCastException.
 */
package com.drareren.hashtags;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a list out at a fixed size and returns the texts of its rows.
 */
public final class Rows {

    private Rows() {
    }

    public static List<String> of(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
