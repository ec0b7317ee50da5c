/*
 * Receives a finished tag load on the main thread and passes the list to the presenter's view. A
 * failed load is only logged, and the view is left unchanged.
 */
package com.drareren.hashtags.taskcustomtag;

import com.drareren.hashtags.data.db.model.HashTagDetail;

import java.util.List;

class TagLoadObserver implements rx.Observer<List<HashTagDetail>> {

    final CustomTagPresenterImpl presenter;

    TagLoadObserver(CustomTagPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e("Error get customTag -> %s", e.getLocalizedMessage());
    }

    @Override
    public void onNext(List<HashTagDetail> tags) {
        presenter.view.showTags(tags);
    }
}
