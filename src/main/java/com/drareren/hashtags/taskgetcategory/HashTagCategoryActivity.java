/*
 * Main category screen: it lists the categories, filters them from the toolbar search, and opens
 * other screens from a floating action menu. setupViews builds the adapter before it creates
 * CategoryPresenterImpl, because the presenter starts loading in its constructor and its results
 * reach the adapter through showCategories. Search and diff subscriptions join the presenter's
 * CompositeSubscription, so the dispose call in onDestroy cancels them all. Banner ads are set up
 * only for non-premium users. Pressing back may first open a rating screen, whose answer is saved
 * in AppPreferences.
 */
package com.drareren.hashtags.taskgetcategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.drareren.hashtags.R;
import com.drareren.hashtags.data.db.model.HashTagDetail;
import com.drareren.hashtags.util.AdManager;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.hashtags.util.SearchObservable;
import com.drareren.hashtags.util.Utils;
import com.drareren.hashtags.customview.DividerRecyclerView;
import com.drareren.hashtags.taskcustomtag.CustomTagActivity;
import com.drareren.hashtags.taskgettagbyname.HashTagNameActivity;
import com.drareren.hashtags.tasksearchtag.SearchHashTagActivity;
import com.drareren.hashtags.tasksettings.SettingsActivity;
import com.drareren.ratingdialoglib.RatingActivity;

import market.store.util.StoreLauncher;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HashTagCategoryActivity extends androidx.appcompat.app.AppCompatActivity
        implements CategoryView, CategoryAdapter.OnCategoryClickListener {

    /**
     * These view fields are package-private so that HashTagCategoryActivity_ViewBinding can assign
     * them when ButterKnife.bind runs in onCreate.
     */
    DividerRecyclerView recyclerView;

    FloatingActionButton menuCustomTag;

    FloatingActionButton menuSearchTag;

    FloatingActionButton menuSearchTagFromInsta;

    FloatingActionButton menuSettings;

    FloatingActionButton menuRepost;

    FloatingActionMenu fab;

    private CategoryPresenterImpl presenter;

    private CategoryAdapter adapter;

    /**
     * Stays null when the user is premium at setup, which is why every lifecycle method checks it
     * before touching the ad view.
     */
    private AdManager bannerAds;

    private AppPreferences preferences;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag_category);
        // Binding has to come first, because setupViews uses recyclerView.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search));

            // Filters the list once typing settles.
            presenter.getDisposables().add(SearchObservable.observeQueries(searchView)
                    .debounce(Constants.SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe(query -> {
                        // Because of distinctUntilChanged, the same settled text arriving twice in
                        // a row filters only once. Queries that arrive before the first list loads
                        // are skipped, because the unfiltered count is still 0.
                        if (adapter != null) {
                            if (adapter.getOriginalCount() > 0) {
                                adapter.getFilter().filter(query);
                            }
                        }
                    }));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode,  int resultCode,  Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // 10 is the request code of the rating screen.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                if (resultData != null) {
                    // A missing extra reads as 0.
                    int resultButtonType = resultData.getIntExtra(RatingActivity.RESULT_BUTTON_EXTRA, 0);

                    // Both answers mark rating as done, and rate now also opens this app's store page.
                    if (resultButtonType == RatingActivity.BUTTON_NO_THANKS) {
                        preferences.setRatingDone(true);
                    } else if (resultButtonType == RatingActivity.BUTTON_RATE_NOW) {
                        preferences.setRatingDone(true);
                        new StoreLauncher(this).openStorePage(getPackageName());
                    }
                }
            }
            // The activity finishes after the rating screen whatever the result, even a cancel.
            // This completes the back press that opened that screen instead of leaving.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open action menu. Otherwise the activity leaves, unless rating is
        // still pending and AdManager.shouldShowRating allows it; then the rating screen opens
        // with request code 10 instead.
        if (fab.isOpened()) {
            fab.close(true);
        } else {
            if (preferences.isRatingDone()) {
                super.onBackPressed();
            } else {
                if (AdManager.shouldShowRating(this)) {
                    Intent intent = RatingActivity.createIntent(this, R.mipmap.ic_launcher,
                            getResources().getString(R.string.app_name));
                    startActivityForResult(intent, 10);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAds != null && bannerAds.getAdView() != null) {
            bannerAds.getAdView().destroy();
        }
        // Cancels the loading, diff and search subscriptions and closes the database helper.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The premium flag is read again on every resume, so an ad view created earlier is hidden
        // once the user has become premium.
        if (preferences.isPremium()) {
            if (bannerAds != null && bannerAds.getAdView() != null) {
                bannerAds.getAdView().setVisibility(View.GONE);
            }
        } else {
            if (bannerAds != null && bannerAds.getAdView() != null) {
                bannerAds.getAdView().resume();
            }
        }
    }

    @Override
    protected void onPause() {
        if (bannerAds != null && bannerAds.getAdView() != null) {
            bannerAds.getAdView().pause();
        }
        super.onPause();
    }

    /**
     * Handles taps on the five floating menu buttons, which reach this method through the click
     * listeners set by the binding. The two search entries open the same screen and differ only in
     * the source extra they pass.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_custom_tag:
                startActivity(new Intent(getApplication(), CustomTagActivity.class));
                break;
            case R.id.menu_search_tag: {
                Intent searchTagIntent = new Intent(getApplication(), SearchHashTagActivity.class);
                searchTagIntent.putExtra(Constants.SOURCE_EXTRA_KEY, Constants.SOURCE_TYPE_TAG);
                startActivity(searchTagIntent);
                break;
            }
            case R.id.menu_search_insta_tag: {
                Intent searchInstaTagIntent = new Intent(getApplication(), SearchHashTagActivity.class);
                searchInstaTagIntent.putExtra(Constants.SOURCE_EXTRA_KEY, Constants.SOURCE_TYPE_INSTA);
                startActivity(searchInstaTagIntent);
                break;
            }
            case R.id.menu_settings:
                startActivity(new Intent(getApplication(), SettingsActivity.class));
                break;
            case R.id.menu_repost:
                // Launches the repost app directly when it is installed; otherwise asks whether to
                // open its store page.
                if (Utils.isPackageInstalled(this, Constants.REPOST_PACKAGE)) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(Constants.REPOST_PACKAGE);
                    startActivity(launchIntent);
                } else {
                    showRepostDialog();
                }
                break;
        }
    }

    public void setupViews() {
        preferences = AppPreferences.getInstance();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.hashtag_category_title_activity);
        }
        // With no item animator, diff updates appear without animation.
        recyclerView.setItemAnimator(null);
        adapter = new CategoryAdapter(this);
        recyclerView.setAdapter(adapter);

        if (!preferences.isPremium()) {
            com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.APP_ID));
            bannerAds = new AdManager(this);
            bannerAds.loadAd(AdManager.AdType.BANNER_ADS);
        }

        // Created last, because its constructor starts loading and the results go to the adapter
        // built above.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public void onCategoryClick(HashTagDetail category) {
        Intent intent = new Intent(getApplicationContext(), HashTagNameActivity.class);
        // The tapped row's name is sent as the "category" extra; for the top entry that is the
        // literal "All Tags".
        intent.putExtra("category", category.getTagName());
        startActivity(intent);
    }

    @Override
    public void showCategories(List<HashTagDetail> categories) {
        // Only a diff update returns a subscription; the first list is applied at once and returns
        // null.
        if (!categories.isEmpty()) {
            rx.Subscription disposable = adapter.updateTags(categories);
            if (disposable != null)
                presenter.getDisposables().add(disposable);
        }
    }

    private void showRepostDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.repost_app_title));
        builder.setMessage(getText(R.string.repost_app_message));
        builder.setNegativeButton(getString(R.string.no_title), null);
        // Only the positive button does anything: it opens the repost app's store page. The
        // negative button just closes the dialog.
        builder.setPositiveButton(getString(R.string.yes_title), (dialog, which) -> new StoreLauncher(HashTagCategoryActivity.this).openStorePage(Constants.REPOST_PACKAGE));
        builder.show();
    }
}
