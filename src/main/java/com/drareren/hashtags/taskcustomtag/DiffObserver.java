/*
 * Applies a DiffUtil result to CustomTagAdapter on the main thread. Errors are only logged, which
 * leaves the shown rows unchanged.
 */
package com.drareren.hashtags.taskcustomtag;

import androidx.recyclerview.widget.DiffUtil;

import timber.log.Timber;

import java.util.List;

class DiffObserver implements rx.Observer<DiffUtil.DiffResult> {

    final CustomTagAdapter adapter;
    final List newTags;

    DiffObserver(CustomTagAdapter adapter, List newTags) {
        this.adapter = adapter;
        this.newTags = newTags;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e("Error compare -> %s", e.getMessage());
    }

    @Override
    public void onNext(DiffUtil.DiffResult diffResult) {
        // The list is swapped before dispatching so that the notifications and rebinding read the
        // new rows.
        adapter.displayedTags = newTags;
        diffResult.dispatchUpdatesTo(adapter);
    }
}
