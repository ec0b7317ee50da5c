/*
 * Loads and deletes custom hashtags in custom_hashtag_database.db. Queries run on the io
 * scheduler, and results reach the CustomTagView on the main thread. The constructor opens the
 * database and starts the first load at once, so the view must be ready for showTags. All
 * subscriptions, including ones the activity adds, live in one CompositeSubscription, which
 * onDestroy unsubscribes before closing the database.
 */
package com.drareren.hashtags.taskcustomtag;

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

public class CustomTagPresenterImpl implements CustomTagPresenter {

    CustomTagView view;

    private HashTagDatabaseHelper database;
    private CompositeSubscription disposables;

    /**
     * Set when a load is unsubscribed and read by the cursor loop on the io thread. It is volatile
     * so the loop sees the change.
     */
    private volatile boolean stopped;

    public CustomTagPresenterImpl(CustomTagView view) {
        this.view = view;
        disposables = new CompositeSubscription();
        database = new HashTagDatabaseHelper(MyApplication.getInstance(), "custom_hashtag_database.db");
        database.open();
        reloadTags();
    }

    public void loadTags() {
        // Cleared first, since an earlier unsubscribe may have left it set.
        stopped = false;

        disposables.add(

                Observable.fromCallable(() -> {

                    List<HashTagDetail> tags = new ArrayList<>();

                    Cursor cursor = database.queryCustomTags();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                // Stops reading early. The rows read so far are still returned,
                                // and the cursor is still closed.
                                if (stopped) {
                                    break;
                                }
                                HashTagDetail tag = new HashTagDetail();
                                tag.setTagId(CursorUtils.getIntColumn(cursor, "_id"));
                                tag.setDetail(CursorUtils.getStringColumn(cursor, "tag_name"));
                                tag.setNote(CursorUtils.getStringColumn(cursor, "tag_name_detail"));
                                tags.add(tag);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    } else {
                        timber.log.Timber.e("Cursor NULL.");
                    }

                    return tags;
                })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .doOnUnsubscribe(() -> stopped = true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TagLoadObserver(this))
        );
    }

    public void reloadTags() {
        loadTags();
    }

    public void onDestroy() {
        // Unsubscribing also sets stopped through doOnUnsubscribe, which ends any cursor loop
        // still running.
        if (disposables != null && !disposables.isUnsubscribed()) {
            disposables.unsubscribe();
        }
        if (database != null) {
            database.close();
        }
    }

    public void deleteTag(int position, int tagId) {
        disposables.add(Observable.fromCallable(() -> database.deleteCustomTag(tagId) != 0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // deleteCustomTag's count is nonzero only when a row was deleted; with zero
                    // the view is not told.
                    if (result) {
                        view.removeTag(position);
                    }
                }));
    }

    public CompositeSubscription getDisposables() {
        return disposables;
    }
}
