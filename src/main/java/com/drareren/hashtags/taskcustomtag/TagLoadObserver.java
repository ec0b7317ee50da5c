package com.drareren.hashtags.taskcustomtag;

import com.drareren.hashtags.data.db.model.HashTagDetail;

import java.util.List;

/**
 * Passes each loaded list to the view's showTags. A load error is only logged and leaves the
 * current rows shown.
 */
class TagLoadObserver implements e.i<List<HashTagDetail>> {

    final CustomTagPresenterImpl presenter;

    TagLoadObserver(CustomTagPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Throwable e) {
        f.a.b_2.b("Error get customTag -> %s", e.getLocalizedMessage());
    }

    @Override
    public void a(List<HashTagDetail> tags) {
        presenter.view.showTags(tags);
    }
}
