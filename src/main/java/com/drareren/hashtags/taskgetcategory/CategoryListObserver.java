/*
 * Takes the category list that CategoryPresenterImpl loads and hands it to the presenter's view
 * for display. A failed query is only logged, so the screen keeps whatever it already showed.
 */
package com.drareren.hashtags.taskgetcategory;

import com.drareren.hashtags.data.db.model.HashTagDetail;

import timber.log.Timber;

import java.util.List;

class CategoryListObserver implements rx.Observer<List<HashTagDetail>> {

    final CategoryPresenterImpl presenter;

    CategoryListObserver(CategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        Timber.e("Error query db " + e.getLocalizedMessage());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(List<HashTagDetail> categories) {
        presenter.view.showCategories(categories);
    }
}
