/*
 * Shows one hashtag set: how many hashes it holds, its full text, and buttons that copy the text
 * and open a social app. onCreate sets the layout, binds the views, prepares toolbar and ads, then
 * reads the tag strings from the launching Intent off the main thread and displays them. Every
 * button tap arrives at onViewClicked through the click listeners attached by the binding class.
 * The banner ad is paused, resumed and destroyed in step with the activity lifecycle, but only
 * when a non-premium user caused one to be created.
 */
package com.drareren.hashtags.tasktagdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.R;
import com.drareren.hashtags.util.AdManager;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.hashtags.util.Utils;

import rx.Observable;

public class HashTagDetailActivity extends BaseActivity implements HashTagDetailView {

    TextView txtTagCount;

    TextView txtTag;

    TextView btnCopyTag;

    TextView btnCopyAndFacebook;

    TextView btnCopyAndInsta;

    TextView btnCopyAndTwitter;

    private AdManager adHelper;

    private String tagName;
    private String tagDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_hash_tag);

        // ButterKnife.bind fills the TextView fields and attaches the button listeners.
        // onViewClicked and loadTagData both dereference those fields, so this call must come
        // before either.
        ButterKnife.bind(this);

        // setupAds also sets up the toolbar, so it runs before loadTagData, whose subscriber may
        // set the toolbar title.
        setupAds();

        loadTagData();
    }

    @Override
    protected void onDestroy() {
        // adHelper stays null for premium users because setupAds only creates it otherwise. Each
        // lifecycle hook therefore checks it before touching the ad view.
        if (adHelper != null && adHelper.getAdView() != null) {
            adHelper.getAdView().destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adHelper != null && adHelper.getAdView() != null) {
            adHelper.getAdView().pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adHelper != null && adHelper.getAdView() != null) {
            adHelper.getAdView().resume();
        }
    }

    /**
     * Matches the tapped view's id against the four bound buttons; any other id does nothing. The
     * copy goes to the clipboard through the application context.
     */
    public void onViewClicked(View view) {

        int id = view.getId();


        if (id == btnCopyTag.getId()) {
            Utils.copyToClipboard(getApplication(), txtTag.getText().toString());
        } else if (id == btnCopyAndFacebook.getId()) {
            copyTagAndOpen(Constants.FACEBOOK_PACKAGE);
        } else if (id == btnCopyAndInsta.getId()) {
            copyTagAndOpen(Constants.INSTAGRAM_PACKAGE);
        } else if (id == btnCopyAndTwitter.getId()) {
            copyTagAndOpen(Constants.TWITTER_PACKAGE);
        }

    }

    public void loadTagData() {
        // Read the extras in the background, then show them on the main thread
        Observable.<Void>fromCallable(() -> {
            Intent intent = getIntent();

            if (intent != null) {
                tagDetail = intent.getStringExtra("tag_name_detail");
                tagName = intent.getStringExtra("tag_name");
            }

            return null;
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!TextUtils.isEmpty(tagDetail)) {
                        // The count shown is Utils.countHashes of the detail string, formatted
                        // into the hashtag_count resource.
                        txtTagCount.setText(getString(R.string.hashtag_count, String.valueOf(Utils.countHashes(tagDetail))));
                        txtTag.setText(tagDetail);
                    }

                    if (!TextUtils.isEmpty(tagName)) {
                        setToolbarTitle(tagName);
                    }
                });
    }

    public void setupAds() {
        setupToolbar();

        if (!AppPreferences.getInstance().isPremium()) {
            adHelper = new AdManager(this);
            adHelper.loadAd(AdManager.AdType.BANNER_ADS);
        }
    }

    /**
     * Copies whatever txtTag currently shows, either the loaded detail or the layout's default
     * text, and then asks Utils to launch the app with the given package name.
     */
    public void copyTagAndOpen(String appPackage) {
        Utils.copyToClipboard(getApplication(), txtTag.getText().toString());
        Utils.launchApp(getApplication(), appPackage);
    }
}
