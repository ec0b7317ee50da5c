/*
 * Keeps the category list that the recycler view shows, holding both the rows on screen (tags) and
 * an unfiltered copy (allTags) taken from the first list it receives. updateTags shows that first
 * list at once. Later lists are compared by TagDiffCallback on a computation thread and applied by
 * CategoryDiffObserver, which swaps tags on the main thread. The search filter matches against
 * allTags and sends its matches back through updateTags, so filtered results are diffed like any
 * other update. Row clicks pass the HashTagDetail at the clicked position to the
 * OnCategoryClickListener.
 */
package com.drareren.hashtags.taskgetcategory;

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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed, and null until the first updateTags call. It is package-private
     * because CategoryDiffObserver replaces it just before it dispatches a diff.
     */
    List<HashTagDetail> tags;
    /**
     * Copy of the first list passed to updateTags. Later updates leave it unchanged, so every
     * search runs over that first set.
     */
    private List<HashTagDetail> allTags;
    private OnCategoryClickListener clickListener;

    public CategoryAdapter(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Size of the unfiltered set, or 0 before any data arrives. The activity checks it so that
     * queries are only filtered once data has loaded.
     */
    public int getOriginalCount() {
        return allTags != null ? allTags.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new TagFilter, so each filter request gets its own results object and
        // match buffer.
        return new TagFilter();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TextViewUtils.setText(viewHolder.txtCategory, tags.get(position).getTagName());
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    // The first list is shown directly; later lists are diffed in the background.
    public rx.Subscription updateTags(List<HashTagDetail> list) {
        // On the first call the list is shown as given, with one insert covering its whole range,
        // and no subscription is returned. Later calls return the diff subscription so the caller
        // can cancel it.
        if (tags == null) {
            tags = list;
            allTags = new ArrayList<>(list);
            notifyItemRangeInserted(0, list.size());
            return null;
        } else {
            // The diff compares the new list with the current tags off the main thread. Its result
            // is delivered on the main thread, where the adapter may be changed.
            return Observable.fromCallable(() -> androidx.recyclerview.widget.DiffUtil.calculateDiff(new TagDiffCallback(list, tags)))
                    .subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CategoryDiffObserver(this, list));
        }
    }

    private class TagFilter extends Filter {

        /**
         * Reused by every performFiltering run on this filter instance.
         */
        private FilterResults results = new FilterResults();
        private String query;
        private List<HashTagDetail> filteredTags = new ArrayList<>();

        /**
         * publishResults only calls this with a non-empty list, so this guard never drops real
         * matches.
         */
        private void applyResults(List<HashTagDetail> list) {
            if (list != null && !list.isEmpty()) {
                updateTags(list);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            // A non-empty query keeps each tag whose name contains it anywhere, ignoring case. For
            // example, "ph" keeps both "Photography" and "Graphic".
            if (!TextUtils.isEmpty(charSequence)) {
                filteredTags.clear();
                query = charSequence.toString();

                for (int i = 0; i < allTags.size(); i++) {

                    // The typed text is matched literally, ignoring case.
                    Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                    HashTagDetail category = allTags.get(i);
                    Matcher matcher = pattern.matcher(category.getTagName());

                    // find() accepts a match at any position in the name, not only at its start.
                    if (matcher.find()) {
                        filteredTags.add(category);
                    }
                }

                results.values = filteredTags;
                results.count = filteredTags.size();

                return results;
            } else {
                // An empty query gives back the full unfiltered set.
                results.values = allTags;
                results.count = allTags.size();

                return results;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // The matches are copied into a new list before updateTags runs. This way tags never
            // becomes the filter's reused buffer, or allTags itself when the query is empty.
            if (filterResults != null && filterResults.count > 0) {
                applyResults(new ArrayList<>((List<HashTagDetail>) filterResults.values));
            } else {
                // When nothing matches, the rows are emptied outright and no diff runs.
                if (tags != null) tags.clear();
                notifyDataSetChanged();
            }

        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(HashTagDetail category);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView txtCategory;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // A row that an update is removing has no position; its click does nothing.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // tags is read when the click happens, so the position maps to whatever list
                    // is current at that moment.
                    clickListener.onCategoryClick(tags.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Treats two tags as the same item when their ids are equal, and as having the same contents
     * when both id and name agree. DiffUtil therefore reports a renamed tag as a change in place
     * rather than a removal plus an insertion.
     */
    private static class TagDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

        List<HashTagDetail> newList;
        List<HashTagDetail> oldList;

        public TagDiffCallback(List<HashTagDetail> newTagList, List<HashTagDetail> oldTagList) {
            this.newList = newTagList;
            this.oldList = oldTagList;
        }

        @Override
        public int getNewListSize() {
            // A null list counts as empty, giving 0 rows.
            return newList == null ? 0 : newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            HashTagDetail oldHashTag = oldList.get(oldItemPosition);
            HashTagDetail newHashTag = newList.get(newItemPosition);

            return oldHashTag.getTagId() == newHashTag.getTagId() && Utils.equalsIgnoreEmpty(oldHashTag.getTagName(), newHashTag.getTagName());
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            HashTagDetail oldHashTag = oldList.get(oldItemPosition);
            HashTagDetail newHashTag = newList.get(newItemPosition);

            return oldHashTag.getTagId() == newHashTag.getTagId();
        }
    }
}
