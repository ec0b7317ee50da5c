/*
 * Runs saves and deletes of custom tags against a database opened in the constructor. Each
 * operation calls the database on the io scheduler and treats a nonzero return as success. On the
 * main thread it then tells the view to close with RESULT_OK or RESULT_CANCELED, after a saved
 * message for a successful insert or update. Subscriptions collect in one CompositeSubscription,
 * so release can cancel them and close the database; release must be the last call.
 */
package com.drareren.hashtags.tasknewtag;

import android.app.Activity;
import android.content.ContentValues;

import com.drareren.hashtags.MyApplication;
import com.drareren.hashtags.data.db.HashTagDatabaseHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class NewTagPresenter implements NewTagPresenterContract {

    private CompositeSubscription disposables;
    private HashTagDatabaseHelper database;
    private NewTagView view;

    public NewTagPresenter(NewTagView view) {
        this.view = view;
        // Opened once here and used until release.
        database = new HashTagDatabaseHelper(MyApplication.getInstance(), "custom_hashtag_database.db");
        database.open();

        disposables = new CompositeSubscription();
    }

    public void release() {
        // After unsubscribe, RxJava unsubscribes any subscription added later, so operations
        // started after release never run.
        if (disposables != null && !disposables.isUnsubscribed()) {
            disposables.unsubscribe();
        }

        if (database != null) {
            database.close();
        }
    }

    public void deleteTag(int tagId) {
        // -1 is the id used when none was passed in; then no delete runs and the view stays open.
        if (tagId != -1) {
            disposables.add(Observable.fromCallable(() -> database.deleteCustomTag(tagId) != 0)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        if (success) {
                            view.closeWithResult(Activity.RESULT_OK);
                        } else {
                            view.closeWithResult(Activity.RESULT_CANCELED);
                        }
                    }));
        }
    }

    public void updateTag(ContentValues contentValues) {

        // A zero return closes the view with RESULT_CANCELED and shows no message.
        disposables.add(Observable.fromCallable(() -> database.updateCustomTag(contentValues) != 0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if(success) {
                        view.showSavedMessage();
                        view.closeWithResult(Activity.RESULT_OK);
                    } else {
                        view.closeWithResult(Activity.RESULT_CANCELED);
                    }
                }));
    }

    public void insertTag(ContentValues contentValues) {
        // Same flow as updateTag, but the values carry no _id.
        disposables.add(Observable.fromCallable(() -> database.insertCustomTag(contentValues) != 0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if(success) {
                        view.showSavedMessage();
                        view.closeWithResult(Activity.RESULT_OK);
                    } else {
                        view.closeWithResult(Activity.RESULT_CANCELED);
                    }
                }));
    }
}
