package com.torrora.android.sdk.billing;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The order store of the pay screens: the current order and role (set by QuickGameManager.pay) and the orders
 * sent to a store, by their SDK order number (the purchase's profile id / payload), until delivered.
 */
public final class OrderManager {
    public static final OrderManager instance = new OrderManager();

    /**
     * Replaced by each new pay, so it is the latest order, not one per screen.
     */
    public QGOrderInfo orderInfo;
    public QGRoleInfo roleInfo;
    private final ConcurrentHashMap<String, QGOrderInfo> orders = new ConcurrentHashMap<>();

    private OrderManager() {
    }

    public static OrderManager getInstance() {
        return instance;
    }

    public QGOrderInfo getOrderInfo() {
        return orderInfo;
    }

    /** The current order (the pay screens start only after pay() set it). */
    public QGOrderInfo ready() {
        return orderInfo;
    }

    /** Records the current order under its SDK order number. */
    public void setOrderId(String orderNo) {
        // orderInfo must be set first; ConcurrentHashMap refuses a null key or value.
        orders.put(orderNo, orderInfo);
    }

    public QGOrderInfo findOrderInfo(String orderNo) {
        // A null number gives null rather than the map's exception.
        return orderNo == null ? null : orders.get(orderNo);
    }

    public void removeOrder(String orderNo) {
        if (orderNo != null) {
            orders.remove(orderNo);
        }
    }
}
