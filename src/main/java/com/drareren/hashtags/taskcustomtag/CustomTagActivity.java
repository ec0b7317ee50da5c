/*
 * Screen that lists the user's custom hashtags and lets them be searched, added, edited and
 * deleted. setupViews builds the adapter before the presenter, because the presenter's constructor
 * starts an asynchronous load that returns through showTags on the main thread. Search text is
 * debounced and passed to the adapter's filter. Swiping a row asks the presenter to delete it, and
 * the row leaves the list through removeTag once the database delete succeeds. Adding and editing
 * happen in NewTagActivity, and a successful result reloads every tag from the database.
 */
package com.drareren.hashtags.taskcustomtag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.R;
import com.drareren.hashtags.data.db.model.HashTagDetail;
import com.drareren.hashtags.util.AdManager;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.hashtags.util.SearchObservable;
import com.drareren.hashtags.customview.DividerRecyclerView;
import com.drareren.hashtags.customview.SmoothLinearLayoutManager;
import com.drareren.hashtags.tasknewtag.NewTagActivity;

import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CustomTagActivity extends BaseActivity
        implements CustomTagView, CustomTagAdapter.OnTagClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the add flow
     * from the edit flow.
     */
    final private int requestNewTag = 1;
    final private int requestEditTag = 2;

    DividerRecyclerView recyclerView;

    FloatingActionButton fab;

    CustomTagPresenterImpl presenter;

    CustomTagAdapter adapter;

    private AdManager adManager;

    /**
     * Swipes left or right delete a row. The drag directions are 0, so rows cannot be moved.
     */
    private ItemTouchHelper swipeHelper = new ItemTouchHelper(new SwipeCallback(this, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT));

    /**
     * Records which result caused the latest reload; showTags scrolls to the top only after an
     * add.
     */
    private int lastRequestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the list and lastRequestCode
        // as they were.
        if (requestCode == requestNewTag) {
            if (resultCode == RESULT_OK) {
                lastRequestCode = requestNewTag;
                presenter.loadTags();
            }
        } else if (requestCode == requestEditTag) {
            if (resultCode == RESULT_OK) {
                lastRequestCode = requestEditTag;
                presenter.loadTags();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tag);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search));

            // The subscription goes into the presenter's CompositeSubscription, so
            // presenter.onDestroy ends it along with the rest.
            presenter.getDisposables().add(SearchObservable.observeQueries(searchView)
                    .debounce(Constants.MAX_TAG_COUNT, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .subscribe(s -> {
                        // Typing before any tag is loaded does nothing. Item animations are turned
                        // off while a query is set, and a fresh DefaultItemAnimator is installed
                        // when the query is cleared.
                        if (adapter != null && adapter.getTagCount() > 0) {
                            if (TextUtils.isEmpty(s)) {
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                            } else {
                                recyclerView.setItemAnimator(null);
                            }

                            adapter.getFilter().filter(s);
                        }
                    })
            );

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (adManager != null && adManager.getAdView() != null)
            adManager.getAdView().destroy();
        // The presenter unsubscribes its loads and closes the database before the activity is torn
        // down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adManager != null && adManager.getAdView() != null)
            adManager.getAdView().pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adManager != null && adManager.getAdView() != null)
            adManager.getAdView().resume();
    }

    public void onViewClicked() {
        Intent intent = new Intent(getApplication(), NewTagActivity.class);
        intent.putExtra("ACTION_TAG", 2);
        startActivityForResult(intent, requestNewTag);
    }

    public void setupViews() {
        setupToolbar();
        // Replaces the layout manager that DividerRecyclerView set up. Its divider stays correct
        // because both managers are vertical.
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(this));
        adapter = new CustomTagAdapter(this);
        recyclerView.setAdapter(adapter);

        // Ads exist only for non-premium users. Otherwise adManager stays null, which the
        // lifecycle methods check for.
        if (!AppPreferences.getInstance().isPremium()) {
            adManager = new AdManager(this);
            adManager.loadAd(AdManager.AdType.BANNER_ADS);
        }

        // Created last, because its constructor starts loading and showTags needs the adapter
        // built above.
        presenter = new CustomTagPresenterImpl(this);
    }

    @Override
    public void showTags(List<HashTagDetail> tags) {

        // An empty result is ignored while no rows are shown; otherwise it clears them.
        if (!tags.isEmpty() || adapter.getItemCount() > 0) {
            // adapter.tags receives the full list used for filtering, while updateTags changes
            // only the displayed rows.
            adapter.getTags().clear();
            adapter.getTags().addAll(tags);
            Subscription updateSubscriber = adapter.updateTags(tags);
            if (updateSubscriber != null) {
                presenter.getDisposables().add(updateSubscriber);
            }
            // Scrolls to the top only when this reload followed an add.
            if (lastRequestCode == requestNewTag)
                recyclerView.smoothScrollToPosition(0);
            // ItemTouchHelper ignores a second attach to the same RecyclerView, so it is detached
            // first to make it register again.
            swipeHelper.attachToRecyclerView(null);
            swipeHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void removeTag(int position) {
        if (adapter != null)
            adapter.removeTag(position);
    }

    @Override
    public void onTagClicked(HashTagDetail tag) {
        Intent intent = new Intent(getApplicationContext(), NewTagActivity.class);
        // These extra keys match the database column names that the presenter reads.
        intent.putExtra("_id", tag.getTagId());
        intent.putExtra("tag_name", tag.getDetail());
        intent.putExtra("tag_name_detail", tag.getNote());
        startActivityForResult(intent, requestEditTag);
    }


}
