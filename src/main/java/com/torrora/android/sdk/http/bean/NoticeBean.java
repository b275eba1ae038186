package com.torrora.android.sdk.http.bean;

/** An announcement of the SDK server (element of QGDataManager.notices). */
public class NoticeBean {
    public String title;
    /**
     * Gson leaves a field null when the server omits its key.
     */
    public String content;
}
