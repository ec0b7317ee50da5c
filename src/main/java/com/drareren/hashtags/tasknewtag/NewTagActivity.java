/*
 * Screen for creating or editing one custom tag, made of a name and a text of hashtags. Intent
 * extras fill the fields off the main thread, then related bundled tag sets are listed, and
 * TagTextWatcher keeps the hashtag count current while the text is edited. Button taps reach
 * onViewClicked from NewTagActivity_ViewBinding listeners, which hand save and delete to
 * NewTagPresenter. The presenter answers through NewTagView by showing a message and finishing
 * with a result code. Non-premium users get a banner ad whose view follows the activity's pause,
 * resume and destroy.
 */
package com.drareren.hashtags.tasknewtag;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.R;
import com.drareren.hashtags.util.AdManager;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.hashtags.util.TextViewUtils;
import com.drareren.hashtags.util.Utils;
import com.drareren.hashtags.customview.DividerRecyclerView;
import com.drareren.hashtags.taskgettagbyname.TagByNameAdapter;
import com.drareren.hashtags.tasksearchtag.BundledTagSearch;

import rx.Observable;

public class NewTagActivity extends BaseActivity implements NewTagView {

    /**
     * Set by NewTagActivity_ViewBinding during ButterKnife.bind, and set back to null by its
     * unbind.
     */
    TextView txtTagCount;

    TextView editTagName;

    TextView editTagData;

    TextView btnFormatTag;

    TextView btnCopyTag;

    TextView btnDeleteTag;

    TextView btnSaveTag;

    private String tagNameDetail;
    private String tagName;
    /**
     * Read from the ACTION_TAG extra; 2 makes save insert and any other value makes it update.
     * Stays 0 when the intent has no extras.
     */
    private int action;
    /**
     * Is -1 when the intent has extras but no _id, which makes deleteTag do nothing.
     */
    private int tagId;
    /**
     * Stays null for premium users, hence the null checks in the lifecycle methods.
     */
    private AdManager adController;
    private NewTagPresenter presenter;


    @Override
    public void showSavedMessage() {
        TextViewUtils.showMessage(this, getString(R.string.saved));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tag);
        // Must run before setupViews, which uses the bound text views.
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_tag, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The ad view is torn down first. release then cancels pending database callbacks and
        // closes the database, so no save or delete result reaches this finished activity.
        if (adController != null && adController.getAdView() != null) {
            adController.getAdView().destroy();
        }
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation leaves without saving and reports RESULT_CANCELED to the caller.
        if (itemId == android.R.id.home) {
            closeWithResult(Activity.RESULT_CANCELED);
            return true;
        }
        switch (itemId) {
            // Each share action copies the current tag text first, so it can be pasted in the app
            // that is launched.
            case R.id.action_open_twitter:
                copyTag();
                Utils.launchApp(getApplication(), Constants.TWITTER_PACKAGE);
                return true;
            case R.id.action_open_facebook:
                copyTag();
                Utils.launchApp(getApplication(), Constants.FACEBOOK_PACKAGE);
                return true;

            case R.id.action_open_instagram:
                copyTag();
                Utils.launchApp(getApplication(), Constants.INSTAGRAM_PACKAGE);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (adController != null && adController.getAdView() != null) {
            // The ad view is paused before super.onPause here and resumed after super.onResume
            // below.
            adController.getAdView().pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adController != null && adController.getAdView() != null) {
            adController.getAdView().resume();
        }
    }

    /**
     * Receives the clicks of every bound view. Taps on editTagName and editTagData also land here
     * but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFormatTag:
                // Starts a new hashtag after a space; for example, "#a" becomes "#a #".
                editTagData.append(" #");
                updateTagCount();
                break;
            case R.id.btnCopyTag:
                copyTag();
                break;
            case R.id.btnDeleteTag:
                // The screen closes only when the presenter reports back. With tagId -1 nothing
                // happens and the screen stays open.
                presenter.deleteTag(tagId);
                break;
            case R.id.btnSaveTag:
                // action 2 inserts a new tag, any other value updates the existing one
                if (action == 2) {
                    ContentValues cv = new ContentValues();
                    cv.put("tag_name", editTagName.getText().toString());
                    // Only the hashtag text is trimmed; the name is stored as typed.
                    cv.put("tag_name_detail", editTagData.getText().toString().trim());
                    presenter.insertTag(cv);

                } else {
                    ContentValues cv = new ContentValues();
                    // _id picks the row to update.
                    cv.put("_id", tagId);
                    cv.put("tag_name", editTagName.getText().toString());
                    cv.put("tag_name_detail", editTagData.getText().toString().trim());
                    presenter.updateTag(cv);
                }

                break;
        }
    }

    public void copyTag() {
        Utils.copyToClipboard(getApplication(), editTagData.getText().toString());
    }

    /**
     * Recounts hashtags in editTagData. Empty text shows zero.
     */
    public void updateTagCount() {
        String tagText = editTagData.getText().toString();
        if (!TextUtils.isEmpty(tagText)) {
            int count = Utils.countHashes(tagText);
            txtTagCount.setText(getResources().getString(R.string.hashtag_count, String.valueOf(count)));
        } else {
            txtTagCount.setText(getResources().getString(R.string.hashtag_count, "0"));
        }
    }

    public void loadTagFromIntent() {

        // Reads the extras on the io scheduler and writes the fields there. The boolean is
        // delivered on the main thread, which then fills the views.
        Observable.fromCallable(() -> {

            Intent tagIntent = getIntent();
            if (tagIntent != null && tagIntent.getExtras() != null) {
                tagId = tagIntent.getIntExtra("_id", -1);
                tagName = tagIntent.getStringExtra("tag_name");
                tagNameDetail = tagIntent.getStringExtra("tag_name_detail");
                // The default of 1 means an intent without ACTION_TAG opens in update mode.
                action = tagIntent.getIntExtra("ACTION_TAG", 1);
                return true;
            }

            return false;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (success) {
                        if (!TextUtils.isEmpty(tagNameDetail)) {
                            txtTagCount.setText(getString(R.string.hashtag_count, String.valueOf(Utils.countHashes(tagNameDetail))));

                        }

                        editTagName.setText(tagName);
                        // This callback is posted after onCreate returns, so TagTextWatcher is
                        // already attached and this setText also refreshes the count, showing 0
                        // for empty text.
                        editTagData.setText(tagNameDetail);

                        // Related sets are looked up only for a non-empty name.
                        if (!TextUtils.isEmpty(tagName)) {
                            loadRelatedTags(tagName);
                        }
                    }
                });
    }

    public void setupViews() {
        // loadTagFromIntent only schedules work, so the watcher and presenter below are in place
        // before its result arrives.
        setupToolbar();
        loadTagFromIntent();
        editTagData.addTextChangedListener(new TagTextWatcher(NewTagActivity.this));

        if (!AppPreferences.getInstance().isPremium()) {
            adController = new AdManager(NewTagActivity.this);
            adController.loadAd(AdManager.AdType.BANNER_ADS);
        }

        // Created last; onViewClicked and onDestroy rely on it being non-null.
        presenter = new NewTagPresenter(NewTagActivity.this);
    }

    /**
     * Lists under the editor the bundled tag sets whose title or hashtags hold the name. Tapping
     * one appends its hashtags to the tag text.
     */
    public void loadRelatedTags(String name) {
        // The adapter is attached empty and filled when the search finishes. Each tap on a result
        // appends a space and that tag's note to the text.
        TagByNameAdapter relatedAdapter = new TagByNameAdapter(tag -> editTagData.append(" " + tag.getNote()));
        DividerRecyclerView relatedList = findViewById(R.id.relatedRecyclerView);
        relatedList.setAdapter(relatedAdapter);
        // The search runs on the io scheduler, and its results update the adapter on the main
        // thread.
        Observable.fromCallable(() -> BundledTagSearch.search(this, name))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(relatedAdapter::updateTags);
    }

    @Override
    public void closeWithResult(int resultCode) {
        // The caller gets RESULT_OK after a successful save or delete, and RESULT_CANCELED
        // otherwise.
        setResult(resultCode);
        finish();
    }
}
