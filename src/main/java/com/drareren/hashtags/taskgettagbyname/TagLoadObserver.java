package com.drareren.hashtags.taskgettagbyname;

import com.drareren.hashtags.data.db.model.HashTagDetail;

import f.a.b_2;

import java.util.List;

/**
 * Forwards loaded tags to the loader's view. A failed query is only logged, so nothing is shown.
 */
class TagLoadObserver implements e.i<List<HashTagDetail>> {

    final TagNameLoader loader;

    TagLoadObserver(TagNameLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a(List<HashTagDetail> tags) {
        loader.view.showTags(tags);
    }

    @Override
    public void a(Throwable e) {
        b_2.b("Error get tag for category -> %s", e.getLocalizedMessage());
    }

    @Override
    public void a() {
    }

}
