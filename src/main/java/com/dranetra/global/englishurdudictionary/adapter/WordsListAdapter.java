/*
 * Feeds a ListView with dictionary records. Each row shows either the Urdu word or the English
 * word, depending on the isUrdu flag fixed at construction. getView builds a row, or reuses one
 * through ViewHolder, and forwards row taps to the SelectedItemListener. getFilter replaces the
 * displayed list with the records whose word in the active language starts with the typed text.
 * The first filtering run snapshots the current list into originalItem, and each later run
 * searches that snapshot, so clearing the query brings back the full list.
 */
package com.dranetra.global.englishurdudictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.listener.SelectedItemListener;
import com.dranetra.global.englishurdudictionary.model.Record;

import java.util.ArrayList;
import java.util.Locale;

public class WordsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Chooses both which word a row displays and which word filtering matches against.
     */
    private boolean isUrdu;
    /**
     * The list currently displayed; publishResults replaces it with each filter result, and it can
     * become null when filtering ran with no data.
     */
    private ArrayList<Record> item;
    private SelectedItemListener selectedItemListener;
    /**
     * One counter shared by every row: it goes up on each tap anywhere in the list, is passed
     * along with the selection and is never reset here.
     */
    private int countClick=0;
    /**
     * Snapshot of the full list, taken on the first filter run; it stays null until then.
     */
    private ArrayList<Record> originalItem;

    public WordsListAdapter() {
    }

    public WordsListAdapter(Context mContext, boolean isUrdu, ArrayList<Record> item, SelectedItemListener listener) {
        this.mContext = mContext;
        this.isUrdu = isUrdu;
        this.item = item;
        this.selectedItemListener = listener;
    }

    @Override
    public int getCount() {
        // The null check covers the case where publishResults stored a null result.
        return item == null ? 0 : item.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // Assumes pos is within the current list, since the list view asks only for positions
        // below getCount.
        String urduWord = item.get(pos).urduWord;
        String engWord = item.get(pos).engWord;

        ViewHolder holder;

        LayoutInflater vi = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = vi.inflate(R.layout.record_list_row, null);

            holder = new ViewHolder();

            holder.tvUrduWord = view.findViewById(R.id.tv_urdu);

            holder.tvEngWord = view.findViewById(R.id.tv_eng);

            // The holder is stored in the view's tag, so a recycled view skips the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A recycled row keeps whatever visibility it had before, so both views are set on every
        // bind, not only on inflation.
        if (isUrdu) {
            if (holder.tvUrduWord.getVisibility() == View.GONE)
                holder.tvUrduWord.setVisibility(View.VISIBLE);
            if (holder.tvEngWord.getVisibility() == View.VISIBLE)
                holder.tvEngWord.setVisibility(View.GONE);
            holder.tvUrduWord.setText(urduWord);
        } else {
            if (holder.tvEngWord.getVisibility() == View.GONE)
                holder.tvEngWord.setVisibility(View.VISIBLE);
            if (holder.tvUrduWord.getVisibility() == View.VISIBLE)
                holder.tvUrduWord.setVisibility(View.GONE);
            holder.tvEngWord.setText(engWord);

        }

        // A new listener capturing this pos is set on each bind; the bounds check guards against
        // the list having shrunk through filtering since the row was bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countClick = countClick + 1;
                if (item != null && pos < item.size()) {
                    selectedItemListener.selectedItem(false, pos, item.get(pos), countClick);
                }
            }
        });

        return view;
    }

    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
        // item is only replaced on the thread where the list view reads it.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // When performFiltering returned early on a null list, values is null and the
                // adapter then shows zero rows.
                item = (ArrayList<Record>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                ArrayList<Record> FilteredArrayNames = new ArrayList<>();

                if (item == null) {
                    return results;
                }

                // keep the unfiltered data so later searches start from the full list
                if (originalItem == null || originalItem.size() == 0) {
                    // The snapshot is also retaken when it is empty, so a list that was empty at
                    // the first search is captured again once it holds records.
                    originalItem = new ArrayList<>(item);
                }

                // An empty or null query returns the snapshot itself rather than a copy, so item
                // and originalItem then refer to the same list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalItem.size();
                    results.values = originalItem;
                } else {
                    // Matching is a case-insensitive prefix test: the query "Ap" becomes "ap",
                    // which matches "Apple" (lowercased to "apple") but not "Grape".
                    constraint = constraint.toString().toLowerCase(Locale.ENGLISH);
                    for (int i = 0; i < originalItem.size(); i++) {
                        if (isUrdu) {
                            // Assumes each record has a non-null word in the active language.
                            String data = originalItem.get(i).urduWord;
                            if (data.toLowerCase(Locale.US).startsWith(constraint.toString())) {
                                FilteredArrayNames.add(originalItem.get(i));
                            }
                        } else {
                            String data = originalItem.get(i).engWord;
                            if (data.toLowerCase(Locale.US).startsWith(constraint.toString())) {
                                FilteredArrayNames.add(originalItem.get(i));
                            }
                        }
                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }
        };
    }

    static class ViewHolder {
        TextView tvUrduWord;
        TextView tvEngWord;
    }
}
