/*
 * Base for plain RecyclerView holders that need a Context when binding: the constructor stores it
 * for subclasses, which fill their row through onBind with the position and item.
 */
package com.pelsavia.app.services.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseHolder<T> extends RecyclerView.ViewHolder {


    protected Context context;

    public RecyclerViewBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }


    public abstract void onBind(int position, T item);

}
