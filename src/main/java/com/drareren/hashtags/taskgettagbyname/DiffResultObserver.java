/*
 * Applies a finished tag diff on the main thread: it swaps in the adapter's new shown list before
 * dispatching, so the change notifications see the new item count. Errors are only logged.
 */
package com.drareren.hashtags.taskgettagbyname;

import androidx.recyclerview.widget.DiffUtil;

import timber.log.Timber;

import java.util.List;

class DiffResultObserver implements rx.Observer<DiffUtil.DiffResult> {

    final TagByNameAdapter adapter;
    final List newTags;

    DiffResultObserver(TagByNameAdapter adapter, List newTags) {
        this.adapter = adapter;
        this.newTags = newTags;
    }

    @Override
    public void onError(Throwable e) {
        Timber.e("Error compare -> %s", e.getMessage());
    }

    @Override
    public void onNext(DiffUtil.DiffResult result) {
        adapter.tags = newTags;
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onCompleted() {
    }
}
