/*
 * A RecyclerView that lays its rows out in a vertical list through a LinearLayoutManager and draws
 * a divider between rows; both constructors set it up the same way.
 */
package com.drareren.hashtags.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerRecyclerView extends RecyclerView {

    public DividerRecyclerView(Context context) {
        super(context);
        setupLayout(context);
    }

    public DividerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    private void setupLayout(Context context) {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        // The divider takes the manager's orientation, vertical by default. Replacing the layout
        // manager later keeps this decoration.
        DividerItemDecoration dividerDecor = new DividerItemDecoration(context, layoutManager.getOrientation());
        addItemDecoration(dividerDecor);

    }

}
