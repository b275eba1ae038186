/*
 * Shows the shared static SelectionData.itemList in a ListView and counts how many of its rows
 * start checked. The adapter is built over that same list. The row-click and cancel listeners are
 * given this fragment, whose adapter and checkedCount are public fields.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.innerbean.ServerInfo;
import com.torrora.android.sdk.listener.CancelClickListener;
import com.torrora.android.sdk.listener.SelectableItemClickListener;
import com.torrora.android.sdk.model.SelectionData;
import com.torrora.android.sdk.view.SelectableListAdapter;

/** A list of SelectionData.itemList rows, each toggled by a tap; cancel closes the screen. */
public class SelectableListFragment extends Fragment {
    public String tag = "SelectableListFragment";
    public SelectableListAdapter adapter;
    /**
     * Checked rows in itemList, recounted each time onCreateView runs.
     */
    public int checkedCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hw_fragment_selectable_list, container, false);
        adapter = new SelectableListAdapter(SelectionData.itemList);
        // Reset before counting, otherwise a rebuilt view would add to the old total. Example:
        // rows checked, unchecked, checked leave this at 2.
        checkedCount = 0;
        for (ServerInfo item : SelectionData.itemList) {
            if (item.getChecked()) {
                checkedCount++;
            }
        }
        // findViewById infers ListView here, so the layout's view with this id must be a ListView
        // or the assignment throws.
        ListView list = root.findViewById(R.id.hw_selectable_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SelectableItemClickListener(this));
        root.findViewById(R.id.hw_selectable_cancel).setOnClickListener(new CancelClickListener(this));
        return root;
    }
}
