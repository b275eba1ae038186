package com.torrora.android.sdk;

import android.app.Activity;

import com.helpshift.HelpshiftEventsListener;
import com.torrora.android.sdk.absolutespermary.HelpshiftHelper;

import java.util.Map;

/**
 * Helpshift 客户集成管理
 */
public class HelpshiftManager {

    //客户管理对象
    public static HelpshiftManager instance;

    /**
     * 获取helpshift工具类
     */
    public static HelpshiftManager getInstance() {
        // There are no instance fields. Every method forwards to HelpshiftHelper, so the single
        // instance only gives callers a shared entry point.
        if (instance == null) {
            synchronized (HelpshiftManager.class) {
                // Checked again under the lock so two threads that both saw null do not each
                // create an instance.
                if (instance == null) {
                    instance = new HelpshiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除以前存根的面包屑
     */
    public void clearBreadCrumbs() {
        HelpshiftHelper.clearBreadCrumbs();
    }

    /**
     * 将面包屑添加到操作链。
     * 您可以将它们传递到客户支持解决方案-面包屑在帮助中心、仪表板后端或通过工单API跟踪解决客户问题的步骤。
     *
     * @param breadCrumb, 面包屑
     */
    public void leaveBreadCrumb(String breadCrumb) {
        // The breadcrumb is passed on unchanged; null and empty strings are not checked here.
        HelpshiftHelper.leaveBreadCrumb(breadCrumb);
    }

    /**
     * 设置请求未读消息的配置。
     *
     * @param shouldAskUnreadMessage 设置为SDK是否在后台启动拉取未读消息
     */
    public void requestUnreadMessageCount(boolean shouldAskUnreadMessage) {
        // The flag is forwarded as is, and nothing in this class acts on it.
        HelpshiftHelper.requestUnreadMessageCount(shouldAskUnreadMessage);
    }

    /**
     * 设置SDK的显示语言
     */
    public void setLanguage(String language) {
        HelpshiftHelper.setLanguage(language);
    }

    /**
     * 设置helpshift监听
     */
    public void setListener(HelpshiftEventsListener listener) {
        HelpshiftHelper.setEventsListener(listener);
    }

    /**
     * 显示对话框页面。
     *
     * @param activity , 当前页面
     * @param config   , 元数据
     */
    public void showConversation(Activity activity, Map<String, Object> config) {
        // The config map is handed over as given; this class neither copies nor validates it.
        HelpshiftHelper.showConversation(activity, config);
    }

    /**
     * 在应用程序中打开“常见问题解答”屏幕。
     *
     * @param activity   , 当前页面
     * @param sectionPublishId , 知识库中某个部分的唯一标识符。单击菜单中的部分时，用户将定向到该页面。
     * @param config     , 元数据
     */
    public void showFAQSection(Activity activity, String sectionPublishId, Map<String, Object> config) {
        // The section id and config go through unchecked, as in the other FAQ methods.
        HelpshiftHelper.showFAQSection(activity, sectionPublishId, config);
    }

    /**
     * 显示标记为常见问题的所有问题。
     */
    public void showFAQs(Activity activity, Map<String, Object> config) {
        HelpshiftHelper.showFAQs(activity, config);
    }

    /**
     * 显示一个带有特定publish Id的标记为常见问题的问题。
     */
    public void showSingleFAQ(Activity activity, String publishId, Map<String, Object> config) {
        HelpshiftHelper.showSingleFAQ(activity, publishId, config);
    }


}
