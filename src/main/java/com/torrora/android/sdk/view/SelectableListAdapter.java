/*
 * Feeds a list widget from a list of ServerInfo. getView inflates a row only when no recycled view
 * is given, stores the CheckBox holder as that view's tag, and on every call rebinds the title and
 * checked state of the item at the position.
 */
package com.torrora.android.sdk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.innerbean.ServerInfo;

import java.util.List;

/** Rows of ServerInfo titles with a checkbox showing each row's checked flag; the holder is the row's tag. */
public class SelectableListAdapter extends BaseAdapter {
    private final List<ServerInfo> items;

    public SelectableListAdapter(List<ServerInfo> items) {
        // The caller's list is kept by reference, so getCount and getView always reflect its
        // current contents.
        this.items = items;
    }

    public static class ViewHolder {
        public CheckBox checkBox;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_item_selectable, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.checkBox = convertView.findViewById(R.id.hw_selectable_check);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ServerInfo item = items.get(position);
        holder.checkBox.setText(item.getTitle());
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // item's tick.
        holder.checkBox.setChecked(item.getChecked());
        return convertView;
    }
}
