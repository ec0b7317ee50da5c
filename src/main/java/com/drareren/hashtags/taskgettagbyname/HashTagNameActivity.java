/*
 * Shows the tags of the category passed in the launching intent, with search and, for non-premium
 * users, a banner ad. onCreate binds views, builds the adapter and creates a TagNameLoader, whose
 * query result returns through showTags into the adapter. The loader's subscription set is shared:
 * the search and diff subscriptions are added to it, so release in onDestroy stops them all and
 * closes the database. Without a category extra no loader exists, so nothing loads and search is
 * never wired.
 */
package com.drareren.hashtags.taskgettagbyname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;
import com.drareren.hashtags.data.db.model.HashTagDetail;
import com.drareren.hashtags.tasktagdetail.HashTagDetailActivity;
import com.drareren.hashtags.util.AdManager;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.hashtags.util.SearchObservable;

import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HashTagNameActivity extends BaseActivity implements TagByNameView, TagByNameAdapter.TagClickListener {

    DividerRecyclerView recyclerView;

    private TagByNameAdapter adapter;

    private TagNameLoader tagLoader;

    private AdManager adManager;

    @Override
    public void showTags(List<HashTagDetail> tags) {
        // Empty results are dropped, so the adapter stays empty and allTags stays unset. A first
        // load returns null; later loads return the pending diff, which is tracked so onDestroy
        // can cancel it.
        if (!tags.isEmpty()) {
            Subscription disposable = adapter.updateTags(tags);
            if (disposable != null) {
                tagLoader.getDisposables().add(disposable);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hastag_name);
        // Binding must come before setupViews, which uses recyclerView.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search));
            // Search needs the loader's subscription set; without a category there is nothing to
            // search.
            if (tagLoader != null) {
                tagLoader.getDisposables().add(SearchObservable.observeQueries(searchView)
                        .debounce(Constants.MAX_TAG_COUNT, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe(query -> {
                            // The filter walks allTags, which exists only after the first
                            // non-empty load.
                            if (adapter != null && adapter.getOriginalCount() > 0) {
                                adapter.getFilter().filter(query);
                            }
                        }));
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        if (adManager != null) {
            if (adManager.getAdView() != null) {
                adManager.getAdView().destroy();
            }
        }

        if (tagLoader != null) {
            // Unsubscribes the load, search and diff subscriptions and closes the database.
            tagLoader.release();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adManager != null) {
            if (adManager.getAdView() != null) {
                adManager.getAdView().pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adManager != null) {
            if (adManager.getAdView() != null) {
                adManager.getAdView().resume();
            }
        }
    }

    public void setupViews() {
        setupToolbar();
        recyclerView.setItemAnimator(null);
        adapter = new TagByNameAdapter(this);
        recyclerView.setAdapter(adapter);

        if (!AppPreferences.getInstance().isPremium()) {
            adManager = new AdManager(this);
            adManager.loadAd(AdManager.AdType.BANNER_ADS);
        }

        // Must run after the adapter exists, because the loader delivers its tags into it.
        loadCategory();
    }

    public void loadCategory() {
        Intent intent = getIntent();
        // Missing extras leave tagLoader null; onDestroy and the search setup both check for that.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        String category = intent.getStringExtra("category");
        if (!TextUtils.isEmpty(category)) {
            setToolbarTitle(category);
            // The loader starts its query in its constructor.
            tagLoader = new TagNameLoader(this, category);
        }
    }

    @Override
    public void onTagClick(HashTagDetail tag) {
        Intent intent = new Intent(getApplicationContext(), HashTagDetailActivity.class);
        // The tag's detail travels as tag_name and its note as tag_name_detail.
        intent.putExtra("tag_name", tag.getDetail());
        intent.putExtra("tag_name_detail", tag.getNote());
        startActivity(intent);
    }
}
