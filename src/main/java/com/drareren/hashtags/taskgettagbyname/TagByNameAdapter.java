/*
 * Shows one category's tags in a RecyclerView and filters them by a search string. updateTags is
 * the single entry for new data. The first call installs the list directly; later calls compute a
 * DiffUtil diff off the main thread and apply it through DiffResultObserver. TagFilter searches
 * the stored full load and passes its matches back through updateTags, or empties the shown list
 * when nothing matches.
 */
package com.drareren.hashtags.taskgettagbyname;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drareren.hashtags.R;
import com.drareren.hashtags.data.db.model.HashTagBase;
import com.drareren.hashtags.data.db.model.HashTagDetail;
import com.drareren.hashtags.util.TextViewUtils;
import com.drareren.hashtags.util.Utils;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for one category's tags. `tags` is what is shown. `allTags` holds the first full
 * load, which every search runs against.
 */
public class TagByNameAdapter extends RecyclerView.Adapter<TagByNameAdapter.ViewHolder> implements Filterable {

    /**
     * Package-visible so DiffResultObserver can swap it in just before dispatching a diff.
     */
    List<HashTagDetail> tags;
    private List<HashTagDetail> allTags;

    private TagClickListener listener;

    /**
     * Zero until the first load; the activity only filters when this is positive.
     */
    public int getOriginalCount() {
        return allTags != null ? allTags.size() : 0;
    }

    public interface TagClickListener {
        void onTagClick(HashTagDetail tag);
    }

    public TagByNameAdapter(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Returns a fresh filter on each call, so each search keeps its own matches list.
        return new TagFilter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // A row that an update is removing has no position; its click does nothing.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onTagClick(tags.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // tags is non-null here, since getItemCount returns 0 until the first load.
        HashTagDetail tag = tags.get(position);
        TextViewUtils.setText(holder.txtCategory, tag.getDetail());
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tagname_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public Subscription updateTags(List<HashTagDetail> newTags) {

        // First load: for example, 40 tags are inserted as positions 0 to 39, with no diff and no
        // subscription to return.
        if (tags == null) {
            tags = newTags;
            // allTags is a copy assigned only here, while `tags` is null. Later updates and
            // clears never touch it.
            allTags = new ArrayList<>(newTags);
            notifyItemRangeInserted(0, newTags.size());
            return null;
        }

        // The diff runs on the computation scheduler and is applied on the main thread. The
        // returned Subscription lets the caller cancel a diff still in flight.
        return Observable
                .fromCallable(() -> DiffUtil.calculateDiff(new TagDiffCallback(newTags, tags)))
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DiffResultObserver(this, newTags));
    }

    private static class TagDiffCallback extends DiffUtil.Callback {

        List<HashTagDetail> newList;
        List<HashTagDetail> oldList;

        public TagDiffCallback(List<HashTagDetail> newList, List<HashTagDetail> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final HashTagDetail oldTag = oldList.get(oldItemPosition);
            final HashTagDetail newTag = newList.get(newItemPosition);
            // The row needs no rebind when the id matches and the detail is equal per
            // Utils.equalsIgnoreEmpty.
            return oldTag.getTagId() == newTag.getTagId()
                    && Utils.equalsIgnoreEmpty(oldTag.getDetail(), newTag.getDetail());
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final HashTagBase oldTag = oldList.get(oldItemPosition);
            final HashTagBase newTag = newList.get(newItemPosition);
            // Rows are matched by tag id, so a tag whose text changes keeps its row and is
            // rebound.
            return oldTag.getTagId() == newTag.getTagId();
        }
    }

    private class TagFilter extends Filter {

        /**
         * These fields are reused across calls on this instance; matches is cleared at the start
         * of each non-empty search.
         */
        private Filter.FilterResults results = new Filter.FilterResults();
        private List<HashTagDetail> matches = new ArrayList<>();
        private String constraint;

        private void applyResults(List<HashTagDetail> matches) {

            if (matches == null || matches.isEmpty()) {
                return;
            }
            updateTags(matches);
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence keyword) {

            if (!TextUtils.isEmpty(keyword)) {
                matches.clear();
                constraint = keyword.toString();

                // Pattern.quote makes the keyword literal and the flags ignore case, so find() is
                // a substring test: the keyword trav matches Travel and travelgram but not Food.
                for (int i = 0; i < allTags.size(); i++) {

                    Pattern pattern = Pattern.compile(Pattern.quote(constraint), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                    HashTagDetail tag = allTags.get(i);
                    Matcher matcher = pattern.matcher(tag.getDetail());

                    if (matcher.find()) {
                        matches.add(tag);
                    }

                }

                results.values = matches;
                results.count = matches.size();

                return results;
            }

            // An empty keyword returns the whole first load, restoring every tag.
            results.values = allTags;
            results.count = allTags.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            if (results != null && results.count > 0) {
                // The copy keeps tags from aliasing matches or allTags. Otherwise a later no-match
                // clear of tags would wipe allTags, or the next search would clear what is shown.
                applyResults((new ArrayList<>((Collection<? extends HashTagDetail>) results.values)));
            } else {
                // No match empties the shown list. allTags stays intact for the next search.
                if (tags != null) {
                    tags.clear();
                }
                // A full refresh, since the list was cleared in place rather than diffed.
                notifyDataSetChanged();
            }
        }
    }
}
