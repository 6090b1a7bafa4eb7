/*
 * Shows a list of strings as side-index rows. The row at selectedPos gets one background color and
 * every other row gets another. Rows reuse a ViewHolder kept in the view's tag. A tap stores the
 * row as selectedPos and then calls the SelectedItemListener with true, the position, null and
 * countClickT. The new highlight shows on a row when it is next bound.
 */
package com.dranetra.global.englishurdudictionary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.listener.SelectedItemListener;

import java.util.List;

public class ThesaurusListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> item;
    private SelectedItemListener selectedItemListener;

    /**
     * Starts at 0, so the first row is highlighted until a tap changes it.
     */
    private int selectedPos = 0;

    public ThesaurusListAdapter() {
    }

    public ThesaurusListAdapter(Context context, List<String> list, SelectedItemListener selectedItemListener) {
        this.mContext = context;
        this.item = list;
        this.selectedItemListener = selectedItemListener;
    }

    /**
     * Passed unchanged as the last argument of every tap callback. It is public so that callers
     * can set it.
     */
    public int countClickT = 0;

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder {
        TextView tvSideIndex;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {

        String thesWord = item.get(pos);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.side_index_item, null);
            holder = new ViewHolder();
            holder.tvSideIndex = view.findViewById(R.id.tv_side_index);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvSideIndex.setText(thesWord);


        // Both branches set a background because a recycled view keeps whatever color it had from
        // its previous position.
        if (selectedPos == pos) {
            holder.tvSideIndex.setBackgroundColor(Color.parseColor("#3B8888"));
        } else {
            holder.tvSideIndex.setBackgroundColor(Color.parseColor("#0A3535"));
        }

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so any redraw the listener
                // triggers already sees the new position.
                selectedPos = pos;
                selectedItemListener.selectedItem(true, pos, null, countClickT);
            }
        });

        return view;
    }


}
