/*
 * Wraps a list as an Android list adapter: subclasses supply getView, and the base keeps the
 * backing list and calls notifyDataSetChanged after each change made through add, addAll, clear,
 * remove and setDataSource. A list passed to the constructor is stored by reference, not copied,
 * so these methods also change the caller's list.
 */
package com.pelsavia.app.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListDataAdapter<T> extends BaseAdapter {

	protected List<T> dataSource = new ArrayList<>();

	protected Context context;

	protected LayoutInflater mInflater;

	public ListDataAdapter(Context context, List<T> datas) {
		this.context = context;
		if(null != datas){
			this.dataSource = datas;
		}

		if(null != context) {
			// mInflater is set only when a context is given, and inflate(int) relies on it.
			mInflater = LayoutInflater.from(context);
		}
	}

	public ListDataAdapter(Context context) {
		this.context = context;

		if(null != context) {
			mInflater = LayoutInflater.from(context);
		}
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

	public void add(int location, T object) {
		dataSource.add(location,object);
		notifyDataSetChanged();
	}

	public void add(T object) {
		dataSource.add(object);
		notifyDataSetChanged();
	}

	public void addAll(Collection<T> collection) {
		if (collection != null) {
			dataSource.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public void clear() {
		dataSource.clear();
		notifyDataSetChanged();
	}

	public int getCount() {
		return dataSource != null ? dataSource.size() : 0;
	}

	public List<T> getDataSource() {
		return dataSource;
	}

	public void setDataSource(List<T> dataSource) {
		// When handed its own list, only a refresh is needed, because clearing first would empty
		// the source before it is copied.
		if(dataSource == this.dataSource){
			notifyDataSetChanged();
			return;
		}
		// Otherwise the contents are copied into the current list, and a null argument leaves that
		// list empty.
		this.dataSource.clear();
		if(dataSource != null){
			this.dataSource.addAll(dataSource);
		}
		notifyDataSetChanged();
	}

	public void setDataSource(T[] collection){
		// collection must not be null, since its length is read before anything else.
		ArrayList<T> listDatas = new ArrayList<>(collection.length);
		for(T t:collection){
			listDatas.add(t);
		}
		setDataSource(listDatas);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public T getItem(int position) {
		// A position at or past the end gives null instead of throwing.
		if(dataSource != null && dataSource.size() > position){
			return dataSource.get(position);
		}
		return null;
	}

	public Object getItemAtPosition(int position) {
		// Unlike getItem, there is no bounds check here, so an out-of-range position throws.
		return dataSource.get(position);
	}

	public void remove(int position) {
		dataSource.remove(position);
		notifyDataSetChanged();
	}

	public Context getmContext() {
		return context;
	}

	public View inflate(int id){
		return mInflater.inflate(id,null);
	}
}
