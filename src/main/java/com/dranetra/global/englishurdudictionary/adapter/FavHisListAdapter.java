/*
 * Binds a list of Record entries to record_list_row rows and shows either the Urdu or the English
 * word of each record, chosen by its isUrdu value. Rows are recycled through a ViewHolder kept in
 * the view's tag, so every bind resets the visibility of both text views. A tap on a row goes to
 * the SelectedItemListener with false as the first argument, the row position, null, and the
 * current clickCountF.
 */
package com.dranetra.global.englishurdudictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.listener.SelectedItemListener;
import com.dranetra.global.englishurdudictionary.model.Record;

import java.util.ArrayList;

/** @noinspection ALL*/
public class FavHisListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Record> item;
    private SelectedItemListener selectedItemListener;

    /**
     * Passed unchanged as the last argument of every tap callback. It is public so that callers
     * can set it.
     */
    public  int clickCountF =0;

    public FavHisListAdapter() {
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so the adapter reflects later
     * changes to that list.
     */
    public FavHisListAdapter(Context context, ArrayList<Record> list, SelectedItemListener selectedItemListener) {
        this.mContext = context;
        this.item = list;
        this.selectedItemListener = selectedItemListener;
    }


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
        TextView tvUrduWord, tvEngWord;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        // An isUrdu of 0 selects urduWord, and any other value selects engWord.
        int isUrdu = item.get(pos).isUrdu;
        String WordUrdu = item.get(pos).urduWord;
        String WordEng = item.get(pos).engWord;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its two TextViews are looked
        // up once and cached in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.record_list_row, null);
            holder = new ViewHolder();
            holder.tvUrduWord = view.findViewById(R.id.tv_urdu);
            holder.tvEngWord = view.findViewById(R.id.tv_eng);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A recycled view may still carry the other mode's visibility. For example, a row last
        // bound with isUrdu 1 has tvUrduWord GONE, and this branch makes it VISIBLE again and
        // hides tvEngWord.
        if (isUrdu == 0) {
            if (holder.tvUrduWord.getVisibility() == View.GONE) {
                holder.tvUrduWord.setVisibility(View.VISIBLE);
            }
            if (holder.tvEngWord.getVisibility() == View.VISIBLE) {
                holder.tvEngWord.setVisibility(View.GONE);
            }
            holder.tvUrduWord.setText(WordUrdu);
        } else {

            if (holder.tvEngWord.getVisibility() == View.GONE) {
                holder.tvEngWord.setVisibility(View.VISIBLE);
            }
            if (holder.tvUrduWord.getVisibility() == View.VISIBLE) {
                holder.tvUrduWord.setVisibility(View.GONE);
            }
            holder.tvEngWord.setText(WordEng);
        }


        // A new listener is attached on every bind and captures pos, so a recycled view reports
        // the position it currently shows.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first argument is false here, while ThesaurusListAdapter passes true, so the
                // listener can tell which list was tapped.
                selectedItemListener.selectedItem(false, pos, null, clickCountF);
            }
        });

        return view;
    }


}
