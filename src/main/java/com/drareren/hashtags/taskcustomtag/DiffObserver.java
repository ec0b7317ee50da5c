package com.drareren.hashtags.taskcustomtag;

import androidx.recyclerview.widget.o;

import f.a.b_2;

import java.util.List;

/**
 * displayedTags is replaced before diffResult is given the adapter, so the adapter already holds
 * the new list. Errors are only logged.
 */
class DiffObserver implements e.i<o.b_2> {

    final CustomTagAdapter adapter;
    final List newTags;

    DiffObserver(CustomTagAdapter adapter, List newTags) {
        this.adapter = adapter;
        this.newTags = newTags;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Throwable e) {
        b_2.b("Error compare -> %s", e.getMessage());
    }

    @Override
    public void a(o.b_2 diffResult) {
        adapter.displayedTags = newTags;
        diffResult.a(adapter);
    }
}
