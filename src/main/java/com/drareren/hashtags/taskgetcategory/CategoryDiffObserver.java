/*
 * Applies a computed list diff to CategoryAdapter on the main thread. It first installs the new
 * list as the adapter's rows, then sends out the change notifications. If the diff fails, the
 * error is only logged and the adapter keeps its current rows.
 */
package com.drareren.hashtags.taskgetcategory;

import timber.log.Timber;

import java.util.List;

class CategoryDiffObserver implements rx.Observer<androidx.recyclerview.widget.DiffUtil.DiffResult> {

    final List newTags;

    final CategoryAdapter adapter;

    CategoryDiffObserver(CategoryAdapter adapter, List newTags) {
        this.adapter = adapter;
        this.newTags = newTags;
    }

    @Override
    public void onError(Throwable e) {
        Timber.e("Error compare -> %s", e.getMessage());
    }

    @Override
    public void onCompleted() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(androidx.recyclerview.widget.DiffUtil.DiffResult diffResult) {
        // Swapped first so the adapter reads the new list while dispatchUpdatesTo(adapter) runs.
        adapter.tags = newTags;
        diffResult.dispatchUpdatesTo(adapter);
    }
}
