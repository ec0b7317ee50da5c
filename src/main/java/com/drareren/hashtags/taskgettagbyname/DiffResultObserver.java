package com.drareren.hashtags.taskgettagbyname;

import androidx.recyclerview.widget.DiffUtil;

import f.a.b_2;

import java.util.List;

/**
 * Applies a finished diff. The new list is installed before dispatching, so item counts agree with
 * the diff's positions.
 */
class DiffResultObserver implements e.i<DiffUtil.DiffResult> {

    final TagByNameAdapter adapter;
    final List newTags;

    DiffResultObserver(TagByNameAdapter adapter, List newTags) {
        this.adapter = adapter;
        this.newTags = newTags;
    }

    @Override
    public void a(Throwable e) {
        // A failed diff is only logged, and the old list stays shown.
        b_2.b("Error compare -> %s", e.getMessage());
    }

    @Override
    public void a(DiffUtil.DiffResult result) {
        adapter.tags = newTags;
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public void a() {
    }
}
