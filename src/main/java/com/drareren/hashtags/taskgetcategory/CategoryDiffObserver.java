package com.drareren.hashtags.taskgetcategory;

import f.a.b_2;

import java.util.List;

/**
 * Applies a finished diff to the adapter. On error it only logs, and the shown list stays as it
 * was.
 */
class CategoryDiffObserver implements e.i<androidx.recyclerview.widget.o.b_2> {

    final List newTags;

    final CategoryAdapter adapter;

    CategoryDiffObserver(CategoryAdapter adapter, List newTags) {
        this.adapter = adapter;
        this.newTags = newTags;
    }

    @Override
    public void a(Throwable e) {
        b_2.b("Error compare -> %s", e.getMessage());
    }

    @Override
    public void a() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(androidx.recyclerview.widget.o.b_2 diffResult) {
        // Swapped first so the adapter reads the new list while diffResult.a(adapter) runs.
        adapter.tags = newTags;
        diffResult.a(adapter);
    }
}
