/*
 * Loads every tag of one category from the local database and hands the list to the view. The
 * constructor opens the database and starts the query at once. Rows are read on the io scheduler
 * and delivered on the main thread to TagLoadObserver. All subscriptions, including the ones the
 * activity adds, live in one CompositeSubscription, which release unsubscribes before closing the
 * database.
 */
package com.drareren.hashtags.taskgettagbyname;

import android.database.Cursor;

import com.drareren.hashtags.MyApplication;
import com.drareren.hashtags.data.db.CursorUtils;
import com.drareren.hashtags.data.db.HashTagDatabaseHelper;
import com.drareren.hashtags.data.db.model.HashTagDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class TagNameLoader implements TagByNamePresenter {

    private CompositeSubscription disposables;
    private HashTagDatabaseHelper database;

    // Set once the query is unsubscribed so the cursor loop stops early.
    private volatile boolean cancelled;

    TagByNameView view;

    public TagNameLoader(TagByNameView view, String category) {
        this.view = view;
        disposables = new CompositeSubscription();

        database = new HashTagDatabaseHelper(MyApplication.getInstance(), "hashtag_database.db");
        database.open();

        loadTagsByCategory(category);
    }

    public void release() {
        if (disposables != null && !disposables.isUnsubscribed()) {
            disposables.unsubscribe();
        }

        if (database != null) {
            database.close();
        }
    }

    public void loadTagsByCategory(String category) {
        disposables.add(Observable.fromCallable(() -> {
            List<HashTagDetail> tags = new ArrayList<>();
            // A null cursor is logged and yields an empty list, which showTags ignores.
            Cursor cursor = database.queryTagsByCategory(category);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // On cancel the rows read so far are returned, but the unsubscribed chain
                        // no longer delivers them.
                        if (cancelled) {
                            break;
                        }
                        HashTagDetail hashTagDetail = new HashTagDetail();
                        // The columns _id, tag_name and tag_name_detail fill the tag's id, detail
                        // and note.
                        hashTagDetail.setTagId(CursorUtils.getIntColumn(cursor, "_id"));
                        hashTagDetail.setDetail(CursorUtils.getStringColumn(cursor, "tag_name"));
                        hashTagDetail.setNote(CursorUtils.getStringColumn(cursor, "tag_name_detail"));
                        tags.add(hashTagDetail);
                    } while (cursor.moveToNext());
                }
                // This is reached after a cancel break too, so the cursor is closed either way.
                cursor.close();
            } else {
                timber.log.Timber.e("Cursor NULL.");
            }
            return tags;
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> {
                    cancelled = true;
                })
                .subscribe(new TagLoadObserver(this)));
    }

    public CompositeSubscription getDisposables() {
        return disposables;
    }
}
