package com.drareren.hashtags.tasksearchtag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;

import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;
import com.drareren.hashtags.data.db.model.HashTagDetail;
import com.drareren.hashtags.taskgettagbyname.TagByNameAdapter;
import com.drareren.hashtags.tasktagdetail.HashTagDetailActivity;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.hashtags.util.SearchObservable;
import com.drareren.logininstagramdialog.authtask.LoginDialogFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Searches hashtags as the query is typed, in the bundled database (SOURCE_TYPE_TAG) or on
 * Instagram (SOURCE_TYPE_INSTA), which needs a logged-in session.
 */
public class SearchHashTagActivity extends BaseActivity implements TagByNameAdapter.TagClickListener {

    /**
     * The request code of the login screen, as LoginDialogFragment's buttons start it.
     */
    private static final int REQUEST_LOGIN = 1;

    private final CompositeSubscription disposables = new CompositeSubscription();
    private TagByNameAdapter adapter;
    private int source;
    private String lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hash_tag);
        setupToolbar();
        adapter = new TagByNameAdapter(this);
        DividerRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);

        source = getIntent().getIntExtra(Constants.SOURCE_EXTRA_KEY, Constants.SOURCE_TYPE_TAG);
        if (source == Constants.SOURCE_TYPE_INSTA && AppPreferences.getInstance().getInstaCookie() == null) {
            showLogin();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search));
            disposables.add(SearchObservable.observeQueries(searchView)
                    .debounce(Constants.SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .subscribe(this::search));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK && data != null) {
            AppPreferences.getInstance().setInstaCookie(data.getStringExtra("COOKIE_EXTRA"));
            if (lastQuery != null) {
                search(lastQuery);
            }
        }
    }

    @Override
    protected void onDestroy() {
        disposables.unsubscribe();
        super.onDestroy();
    }

    public void search(String query) {
        lastQuery = query;
        if (TextUtils.isEmpty(query)) {
            return;
        }
        String cookie = AppPreferences.getInstance().getInstaCookie();
        if (source == Constants.SOURCE_TYPE_INSTA && cookie == null) {
            return;
        }
        disposables.add(Observable.fromCallable(() -> source == Constants.SOURCE_TYPE_INSTA
                ? InstagramTagSearch.search(query, cookie)
                : BundledTagSearch.search(this, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTags, this::showError));
    }

    private void showTags(List<HashTagDetail> tags) {
        Subscription diff = adapter.updateTags(tags);
        if (diff != null) {
            disposables.add(diff);
        }
    }

    private void showError(Throwable error) {
        if (error instanceof InstagramTagSearch.SessionRefusedException) {
            AppPreferences.getInstance().setInstaCookie(null);
            showLogin();
        } else {
            Timber.e("Error search tags -> %s", error.getMessage());
        }
    }

    private void showLogin() {
        LoginDialogFragment.newInstance().show(getSupportFragmentManager(), "login");
    }

    @Override
    public void onTagClick(HashTagDetail tag) {
        Intent intent = new Intent(getApplicationContext(), HashTagDetailActivity.class);
        intent.putExtra("tag_name", tag.getDetail());
        intent.putExtra("tag_name_detail", tag.getNote());
        startActivity(intent);
    }
}
