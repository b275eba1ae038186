package com.torrora.android.sdk.model;

import com.torrora.android.sdk.innerbean.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/** The rows of the selectable list, each with its checked state. */
public class SelectionData {
    /**
     * One shared static list: every user reads and changes the same rows.
     */
    public static List<ServerInfo> itemList = new ArrayList<>();
}
