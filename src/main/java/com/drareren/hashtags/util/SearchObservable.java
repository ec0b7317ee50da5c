package com.drareren.hashtags.util;

import androidx.appcompat.widget.SearchView;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class SearchObservable {

    private SearchObservable() {
    }

    /**
     * Emits the query text on every change and on submit.
     */
    public static Observable<String> observeQueries(SearchView searchView) {
        PublishSubject<String> queries = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queries.onNext(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                queries.onNext(newText);
                return true;
            }
        });
        return queries;
    }
}
