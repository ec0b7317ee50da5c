/*
 * Shows custom hashtags and filters them by a case-insensitive substring. It keeps two lists:
 * tags, the full set that the activity fills through getTags, and displayedTags, the rows on
 * screen, which stays null until the first updateTags. Filtering reads tags on a background thread
 * and sends the matches to updateTags. The first time, updateTags swaps the list at once; after
 * that it computes a DiffUtil diff off the main thread and lets DiffObserver replace displayedTags
 * and dispatch the changes. Every position passed to getTag, removeTag or a click refers to
 * displayedTags.
 */
package com.drareren.hashtags.taskcustomtag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drareren.hashtags.R;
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

public class CustomTagAdapter extends RecyclerView.Adapter<CustomTagAdapter.ViewHolder> implements Filterable {

    private OnTagClickListener listener;

    private List<HashTagDetail> tags;
    /**
     * Package-visible so that DiffObserver can replace it; binding, getItemCount and clicks all
     * read it.
     */
    List<HashTagDetail> displayedTags;

    public CustomTagAdapter(OnTagClickListener listener) {
        this.listener = listener;
        tags = new ArrayList<>();
    }

    public List<HashTagDetail> getTags() {
        return tags;
    }

    public int getTagCount() {
        return tags != null ? tags.size(): 0;
    }

    public void removeTag(int position) {
        // The position indexes displayedTags. The same object is then removed from tags through
        // List.remove(Object), so a later filter does not bring it back.
        HashTagDetail hashTagDetail = displayedTags.get(position);

        displayedTags.remove(position);
        tags.remove(hashTagDetail);

        notifyItemRemoved(position);
    }

    @Override
    public Filter getFilter() {
        // Returns a new TagFilter on each call, so each filter run has its own result lists.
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
                    // Looks the tag up in displayedTags at click time, so the click reports the
                    // row's current tag.
                    getAdapter().listener.onTagClicked(getAdapter().displayedTags.get(getAdapterPosition()));
                }
            });
        }

        private CustomTagAdapter getAdapter() {
            return CustomTagAdapter.this;
        }
    }

    public interface OnTagClickListener {
        void onTagClicked(HashTagDetail detail);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tagname_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public HashTagDetail getTag(int position) {
        return displayedTags.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashTagDetail tag = displayedTags.get(position);
        TextViewUtils.setText(holder.txtCategory, tag.getDetail());
    }

    @Override
    public int getItemCount() {
        return displayedTags != null ? displayedTags.size() : 0;
    }

    private class TagFilter extends Filter {

        private FilterResults filterResults = new FilterResults();
        private List<HashTagDetail> filteredTags = new ArrayList<>();
        private String constraint;

        @Override
        protected FilterResults performFiltering(CharSequence query) {
            // Runs on Filter's worker thread. An empty query returns the whole tags list.
            // Otherwise a tag is kept, in order, when its detail contains the query; for example
            // "cat" keeps "#Cats" and "bobcat" and drops "dog".
            if (!TextUtils.isEmpty(query)) {
                filteredTags.clear();

                constraint = query.toString();
                for (int i = 0; i < tags.size(); ++i) {
                    // the query is matched literally, ignoring case
                    Pattern pattern = Pattern.compile(Pattern.quote(constraint), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                    HashTagDetail hashTag = tags.get(i);
                    Matcher matcher = pattern.matcher(hashTag.getDetail());
                    if (matcher.find()) filteredTags.add(hashTag);
                }
                filterResults.values = filteredTags;
                filterResults.count = filteredTags.size();
            } else {
                filterResults.values = tags;
                filterResults.count = tags.size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. Matches are copied so displayedTags never becomes the tags
            // list itself; if it did, removeTag would remove from that one list twice.
            if (results != null && results.count > 0) {
                Collection<HashTagDetail> matchedTags = (Collection<HashTagDetail>) results.values;
                applyTags(new ArrayList<>(matchedTags));
            } else {
                // No match empties the visible rows with a full refresh, while tags keeps the full
                // set for the next query.
                if (displayedTags != null) {
                    displayedTags.clear();
                }
                notifyDataSetChanged();
            }
        }

        private void applyTags(List<HashTagDetail> matchedTags) {
            if (matchedTags != null && !matchedTags.isEmpty())
                updateTags(matchedTags);
        }
    }

    public Subscription updateTags(final List<HashTagDetail> newDataset) {
        // On the first call the list is taken as it is and inserted in one step. There is nothing
        // to cancel, so null is returned.
        if (displayedTags == null) {
            displayedTags = newDataset;
            notifyItemRangeInserted(0, displayedTags.size());
        } else {

            // Later calls compute the diff on the computation scheduler, and DiffObserver swaps
            // the list and dispatches on the main thread. The returned Subscription lets the
            // caller cancel a diff still running. Example: shown [A, B] and new [B, C] give a
            // removal of A and an insertion of C.
            return Observable.fromCallable(() -> androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCallback(newDataset, displayedTags)))
                    .subscribeOn(rx.schedulers.Schedulers.computation())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DiffObserver(this, newDataset));
        }
        return null;
    }

    /**
     * Treats tags as the same item when tagId matches, and as the same content only when id,
     * detail and note all match. An edited tag that keeps its id is therefore updated in place.
     */
    private static class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

        List<HashTagDetail> oldTags;
        List<HashTagDetail> newTags;

        /**
         * Takes the new list first, then the old one.
         */
        public DiffCallback(List<HashTagDetail> newTags, List<HashTagDetail> oldTags) {
            this.oldTags = oldTags;
            this.newTags = newTags;
        }

        @Override
        public int getNewListSize() {
            return newTags == null ? 0 : newTags.size();
        }

        @Override
        public int getOldListSize() {
            return oldTags == null ? 0 : oldTags.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            HashTagDetail oldTag = oldTags.get(oldItemPosition);
            HashTagDetail newTag = newTags.get(newItemPosition);
            return oldTag.getTagId() == newTag.getTagId() &&
                    Utils.equalsIgnoreEmpty(oldTag.getDetail(), newTag.getDetail()) &&
                    Utils.equalsIgnoreEmpty(oldTag.getNote(), newTag.getNote());
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldTags.get(oldItemPosition).getTagId() == newTags.get(newItemPosition).getTagId();
        }
    }
}
