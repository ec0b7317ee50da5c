/*
 * Receives the category query result on the main thread and forwards it to the loader's view.
 * Errors are only logged, so a failed load leaves the list empty.
 */
package com.drareren.hashtags.taskgettagbyname;

import com.drareren.hashtags.data.db.model.HashTagDetail;

import timber.log.Timber;

import java.util.List;

class TagLoadObserver implements rx.Observer<List<HashTagDetail>> {

    final TagNameLoader loader;

    TagLoadObserver(TagNameLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNext(List<HashTagDetail> tags) {
        loader.view.showTags(tags);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e("Error get tag for category -> %s", e.getLocalizedMessage());
    }

    @Override
    public void onCompleted() {
    }

}
