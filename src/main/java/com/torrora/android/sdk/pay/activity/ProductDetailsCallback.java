/*
 * Turns a product-details lookup result into a server order. On success it asks PurchaseApi to
 * create an order for the current order and role, and GooglePurchaseOrderCallback reports the
 * result back to the presenter. On failure the error is handed to ErrorReportRunnable on the
 * activity's UI thread.
 */
package com.torrora.android.sdk.pay.activity;

import com.android.billingclient.api.ProductDetails;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.billing.PurchaseApi;
import com.torrora.android.sdk.billing.presenter.GooglePurchaseOrderCallback;
import com.torrora.android.sdk.billing.presenter.GooglePurchasePresenter;
import com.torrora.android.sdk.callbacks.pay.ErrorReportRunnable;
import com.torrora.android.sdk.manager.QGDataManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

public final class ProductDetailsCallback extends Lambda<Unit> implements Function3<Boolean, ProductDetails, String, Unit> {
    public final GoogleBillingV5Activity activity;

    /**
     * On success the order comes entirely from OrderManager's current order and role.
     */
    public final void invoke(boolean success, ProductDetails details, String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (success) {
            GooglePurchasePresenter presenter = (GooglePurchasePresenter) this.activity.presenter;
            QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
            QGRoleInfo roleInfo = OrderManager.getInstance().roleInfo;
            // If the role was never set, UninitializedPropertyAccessException is thrown here,
            // before any order request is made.
            if (roleInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("roleInfo");
            }
            Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
            Intrinsics.checkNotNullParameter(roleInfo, "roleInfo");
            // With no logged-in user no order is created. The presenter's view, if still attached,
            // gets onOrderFailed, and that ends the payment.
            if (QGDataManager.userData == null) {
                GooglePurchasePresenter.View view = presenter.value;
                if (view == null) {
                    return;
                }
                view.onOrderFailed("user not logged in");
                return;
            }
            PurchaseApi.createOrder(orderInfo, roleInfo, new GooglePurchaseOrderCallback(presenter, orderInfo));
            return;
        }
        GoogleBillingV5Activity activity = this.activity;
        activity.runOnUiThread(new ErrorReportRunnable(activity, error));
    }

    /**
     * The arity of 3 matches Function3. The activity supplies the presenter and the thread on
     * which errors are handled.
     */
    public ProductDetailsCallback(GoogleBillingV5Activity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean success, ProductDetails details, String error) {
        invoke(success.booleanValue(), details, error);
        return Unit.INSTANCE;
    }
}
