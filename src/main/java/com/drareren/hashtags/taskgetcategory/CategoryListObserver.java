package com.drareren.hashtags.taskgetcategory;

import com.drareren.hashtags.data.local.model.HashTagDetail;

import f.a.b_2;

import java.util.List;

/**
 * Hands loaded categories to the view. A failed query is only logged, and the view gets nothing.
 */
class CategoryListObserver implements e.i<List<HashTagDetail>> {

    final CategoryPresenterImpl presenter;

    CategoryListObserver(CategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable e) {
        b_2.b("Error query db " + e.getLocalizedMessage());
    }

    @Override
    public void a() {

    }

    @Override
    public void a(List<HashTagDetail> categories) {
        presenter.view.showCategories(categories);
    }
}
