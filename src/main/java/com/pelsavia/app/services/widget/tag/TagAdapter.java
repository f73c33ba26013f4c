package com.pelsavia.app.services.widget.tag;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item, made by getView. After changing the
 * items (or their state), notifyDataChanged rebuilds the tags.
 */
public abstract class TagAdapter<T> {

    protected Context mContext;
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public List<T> getData() {
        return mTagDatas;
    }

    /**
     * Replaces the items; notifyDataChanged then shows them.
     */
    public void updateData(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
