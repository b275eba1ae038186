/*
 * Toggles the checkbox of a tapped row in the selectable list and writes the new state into the
 * shared SelectionData.itemList. It then refreshes the adapter and keeps the fragment's
 * checkedCount in step. Each row view must carry a SelectableListAdapter.ViewHolder as its tag.
 */
package com.torrora.android.sdk.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.torrora.android.sdk.fragment.SelectableListFragment;
import com.torrora.android.sdk.model.SelectionData;

/**
 * SelectableListFragment 列表项点击事件监听
 */
public class SelectableItemClickListener implements AdapterView.OnItemClickListener {

    public final SelectableListFragment fragment;

    public SelectableItemClickListener(SelectableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        com.torrora.android.sdk.view.SelectableListAdapter.ViewHolder holder = (com.torrora.android.sdk.view.SelectableListAdapter.ViewHolder) v.getTag();
        holder.checkBox.toggle();
        // position indexes itemList directly, so the list's order must match the adapter's rows.
        SelectionData.itemList.get(position).setChecked(holder.checkBox.isChecked());
        fragment.adapter.notifyDataSetChanged();
        // The count moves by one per tap, based on the state after toggling. For example, a row
        // going from unchecked to checked turns 2 into 3, and unchecking it again brings it back
        // to 2.
        if (holder.checkBox.isChecked()) {
            fragment.checkedCount++;
        } else {
            fragment.checkedCount--;
        }
        Log.d(fragment.tag, "click isChecked=" + fragment.checkedCount);
    }

}
