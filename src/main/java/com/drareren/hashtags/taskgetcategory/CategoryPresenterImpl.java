package com.drareren.hashtags.taskgetcategory;

import android.database.Cursor;

import com.drareren.hashtags.MyApplication;
import com.drareren.hashtags.data.local.CursorUtils;
import com.drareren.hashtags.data.local.DatabaseCopier;
import com.drareren.hashtags.data.local.HashTagDatabaseHelper;
import com.drareren.hashtags.data.local.model.HashTagDetail;

import e.a.b.a_2;
import e.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads categories from the local database, copying it from assets first when it is absent. Every
 * subscription is tracked so dispose can end it.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    CategoryView view;

    private e.h.c_2 disposables;

    private DatabaseCopier databaseChecker;

    private HashTagDatabaseHelper database;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        disposables = new e.h.c_2();
        databaseChecker = new DatabaseCopier(MyApplication.getInstance());
        // Loading starts as soon as the presenter is built.
        init();
    }

    public void copyDatabaseThenLoad() {
        disposables.a(h_2.a(() -> databaseChecker.copyFromAssets())
                .b(e.f.a_2.b())
                .a(a_2.a())
                .a(aBoolean -> {
                    // The query runs only when the copy reports success. Otherwise nothing is
                    // shown.
                    if (aBoolean)
                        queryCategories();
                }));
    }


    public void init() {
        loadCategories();
    }

    /**
     * Ends the tracked subscriptions and closes the database if a query opened one.
     */
    public void dispose() {
        if (disposables != null && !disposables.k())
            disposables.l();

        if (database != null)
            database.close();
    }

    public void queryCategories() {
        disposables.a(h_2.a(() -> {
            List<HashTagDetail> categories = new ArrayList<>();
            // Kept in a field so dispose can close it. Each query opens a new helper.
            database = new HashTagDatabaseHelper(MyApplication.getInstance(), "hashtag_database.db");
            database.open();
            Cursor cursor = database.queryCategories();
            if (cursor != null) {

                // An empty cursor yields an empty list with no "All Tags" entry, and
                // showCategories ignores that list.
                if (cursor.moveToFirst()) {
                    do {
                        HashTagDetail category = new HashTagDetail();
                        category.setTagId(CursorUtils.getInt(cursor, "_id"));
                        category.setTagName(CursorUtils.getString(cursor, "category"));
                        categories.add(category);
                    } while (cursor.moveToNext());

                    // Entry at the top that stands for every tag.
                    HashTagDetail category = new HashTagDetail();
                    category.setTagName("All Tags");
                    // Index 0 places it above the database rows. Its id is never set.
                    categories.add(0, category);
                }

                cursor.close();

            } else {
                f.a.b_2.b("Category NULL.");
            }

            return categories;
        })
                .b(e.f.a_2.b())
                .a(a_2.a())
                .a(new CategoryListObserver(this))
        );
    }

    public void loadCategories() {
        // The database is copied from assets only when it is not already present.
        if (!databaseChecker.databaseExists()) {
            copyDatabaseThenLoad();
        } else {
            queryCategories();
        }
    }

    public e.h.c_2 getDisposables() {
        return disposables;
    }
}
