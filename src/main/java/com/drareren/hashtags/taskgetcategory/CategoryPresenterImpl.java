/*
 * Loads hashtag categories from the local database and passes them to a CategoryView. Loading
 * starts in the constructor. If the database file is missing, it is first copied in on an IO
 * thread. The categories are then read on an IO thread and delivered on the main thread through
 * CategoryListObserver. Every subscription joins one CompositeSubscription, which dispose cancels
 * before it closes the database helper.
 */
package com.drareren.hashtags.taskgetcategory;

import android.database.Cursor;

import com.drareren.hashtags.MyApplication;
import com.drareren.hashtags.data.db.CursorUtils;
import com.drareren.hashtags.data.local.DatabaseCopier;
import com.drareren.hashtags.data.db.HashTagDatabaseHelper;
import com.drareren.hashtags.data.db.model.HashTagDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenterImpl implements CategoryPresenter {

    /**
     * Package-private so that CategoryListObserver can pass results to the view.
     */
    CategoryView view;

    /**
     * After unsubscribe, this also cancels any subscription added to it later, so no new loading
     * can start once dispose has run.
     */
    private rx.subscriptions.CompositeSubscription disposables;

    private DatabaseCopier databaseChecker;

    private HashTagDatabaseHelper database;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        disposables = new rx.subscriptions.CompositeSubscription();
        databaseChecker = new DatabaseCopier(MyApplication.getInstance());
        init();
    }

    public void copyDatabaseThenLoad() {
        disposables.add(Observable.fromCallable(() -> databaseChecker.copyFromAssets())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copied -> {
                    // Categories are queried only when the copy reports success; a false result
                    // loads nothing.
                    if (copied)
                        queryCategories();
                }));
    }


    public void init() {
        loadCategories();
    }

    public void dispose() {
        // Work is cancelled before the helper that it may be using gets closed.
        if (disposables != null && !disposables.isUnsubscribed())
            disposables.unsubscribe();

        if (database != null)
            database.close();
    }

    public void queryCategories() {
        disposables.add(Observable.fromCallable(() -> {
            List<HashTagDetail> categories = new ArrayList<>();
            // Each query creates and opens a new helper. The field keeps the latest one so that
            // dispose can close it.
            database = new HashTagDatabaseHelper(MyApplication.getInstance(), "hashtag_database.db");
            database.open();
            Cursor cursor = database.queryCategories();
            if (cursor != null) {

                // An empty cursor gives an empty list with no "All Tags" entry, and showCategories
                // ignores empty lists.
                if (cursor.moveToFirst()) {
                    do {
                        HashTagDetail category = new HashTagDetail();
                        category.setTagId(CursorUtils.getIntColumn(cursor, "_id"));
                        category.setTagName(CursorUtils.getStringColumn(cursor, "category"));
                        categories.add(category);
                    } while (cursor.moveToNext());

                    // Entry at the top that stands for every tag.
                    HashTagDetail category = new HashTagDetail();
                    category.setTagName("All Tags");
                    // Index 0 places it above every database row. Only its name is set; its id is
                    // left as the constructor set it.
                    categories.add(0, category);
                }

                cursor.close();

            } else {
                timber.log.Timber.e("Category NULL.");
            }

            return categories;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryListObserver(this))
        );
    }

    public void loadCategories() {
        // The database is copied only when it does not exist yet; otherwise the categories are
        // queried at once.
        if (!databaseChecker.databaseExists()) {
            copyDatabaseThenLoad();
        } else {
            queryCategories();
        }
    }

    public rx.subscriptions.CompositeSubscription getDisposables() {
        return disposables;
    }
}
