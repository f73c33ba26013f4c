/*
 * Feeds a RecyclerView with hot search words shown as an endless loop. With two or more words, the
 * count is effectively unbounded and positions wrap around the list. Tapping any word opens search
 * through ActivityManager, with no reference to which word was tapped.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;

import java.util.List;

public class SearchWordAdapter extends RecyclerView.Adapter<SearchWordAdapter.SearchWordHolder> {

    private List<HotWordOutput> data;
    private Context context;

    public SearchWordAdapter(Context context) {
        this.context = context;
    }

    public static class SearchWordHolder extends RecyclerView.ViewHolder {
        TextView tvWord;
        public SearchWordHolder(@NonNull View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_hot_word);
        }
    }

    /**
     * Zero or one word gives the real count. Two or more give Integer.MAX_VALUE, so scrolling
     * never reaches an end.
     */
    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            if (data.size() <= 1) {
                return data.size();
            } else {
                return Integer.MAX_VALUE;
            }
        }
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(List<HotWordOutput> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchWordHolder holder, int position) {
        if (CollectionUtils.isEmpty(data))
            return;
        // The modulo maps the large position back into the list. For example, with 3 words,
        // position 7 shows word 7 % 3 = 1.
        HotWordOutput hotWordOutput = data.get(position % data.size());
        // A null entry leaves the recycled row with its previous text and click listener.
        if (hotWordOutput == null)
            return;
        holder.tvWord.setText(hotWordOutput.getKeyWord());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.search();
            }
        });
    }

    @NonNull
    @Override
    public SearchWordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchWordHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_scroll, parent, false));
    }
}
