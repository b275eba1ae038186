/*
 * Runs one Google Play purchase for the order held by OrderManager, using the static billing
 * client, product cache and flow callback that BillingV5Helper shares. onCreate first checks owned
 * purchases, and a matching one goes to the presenter for verification. Otherwise
 * queryProductDetails checks whether product details are supported: if they are not, it falls back
 * to GoogleBillingV4Activity; if they are, it loads the product, and ProductDetailsCallback then
 * creates a server order. onOrderCreated launches the Play billing flow with the server order
 * number as the profile id, and the purchase it returns goes back to verifyGooglePurchase. A
 * successful verification leads to acknowledgement, reporting and a success signal; most failures
 * end in onPayFailed through finishActivityForError.
 */
package com.torrora.android.sdk.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.organizehellotower.ValueHolder;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.billing.BillingV5Helper;
import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.billing.ProductDetailsSupportListener;
import com.torrora.android.sdk.billing.ProductLookupConnectionListener;
import com.torrora.android.sdk.billing.SingleProductDetailsListener;
import com.torrora.android.sdk.billing.presenter.GooglePurchasePresenter;
import com.torrora.android.sdk.contract.PayActivityContract;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.report.PurchaseReporter;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.report.ErrorReporter;
import com.torrora.android.sdk.callbacks.pay.GooglePlaySubNotifier;
import com.torrora.android.sdk.callbacks.pay.PaySuccessRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

/**
 * Serves as the view for GooglePurchasePresenter, so the presenter's order and verification
 * results arrive in onOrderCreated, onOrderFailed, onVerifySuccess and onVerifyFailed.
 */
public final class GoogleBillingV5Activity extends MvpBaseActivity implements GooglePurchasePresenter.View, PayActivityContract.View {
    /**
     * True for in-app products and false for subscriptions. onCreate sets it from the order's sku
     * type, and it decides which product type is queried and how an owned purchase is resolved.
     */
    public boolean inApp = true;
    /**
     * Cleared by onOrderCreated after it tries to launch the billing flow, whether the launch
     * works or not, so a later onCancel no longer reports a cancellation.
     */
    public boolean canCancel = true;

    @Override
    public ValueHolder createPresenter() {
        return new GooglePurchasePresenter(this);
    }

    /**
     * Hides the progress dialog and then finishes. An exception from hiding is caught so that
     * finish still runs, and the success, failure, cancel, debug and V4-fallback paths all end
     * here.
     */
    public final void closeActivity() {
        try {
            hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onOrderCreated(String goodsId, String quickOrderId) {
        // Stores the server order number on the current order and as OrderManager's order id, so
        // finishActivityForError and cancelPay can pass it to the payment callback later.
        OrderManager.getInstance().getOrderInfo().setQkOrderNo(quickOrderId);
        hideProgressDialog();
        OrderManager.getInstance().setOrderId(quickOrderId);
        UserData userData = QGDataManager.userData;
        String uid = userData == null ? null : userData.getUid();
        // A missing user or uid becomes an empty string, so the account id handed to Play is never
        // null.
        if (uid == null) {
            uid = "";
        }
        // Sends billing errors to finishActivityForError and purchases to the presenter's
        // verification. It is stored in the static BillingV5Helper.flowCallback, which each call
        // to this method overwrites.
        BillingV5Helper.ErrorCallback errorCallback = new BillingV5Helper.ErrorCallback() {
            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                GoogleBillingV5Activity.this.finishActivityForError(message);
            }

            @Override
            public void onPurchase(Purchase purchase) {
                ((GooglePurchasePresenter) GoogleBillingV5Activity.this.presenter).verifyGooglePurchase(purchase);
            }
        };
        // Each check throws if its argument is null. uid cannot be null because of the fallback
        // above, but a null goodsId or order number would throw before any launch.
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(goodsId, "goodsId");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(quickOrderId, "orderId");
        Intrinsics.checkNotNullParameter(errorCallback, "callBack");
        Log.d("QGBillingV5Helper", Intrinsics.stringPlus("launchBilling goodsId:", goodsId));
        BillingV5Helper.flowCallback = errorCallback;
        // Only a product already put in the shared cache by the product-details lookup can be
        // launched. On a miss unit stays null, and the payment ends with the "productDetail is
        // null" error below.
        ProductDetails productDetail = BillingV5Helper.productDetailsMap.get(goodsId);
        Unit unit = null;
        if (productDetail != null) {
            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParamsBuilder.setProductDetails(productDetail);
            // A subscription is launched with the offer token of the first listed offer, while
            // in-app products are launched with no token.
            if (Intrinsics.areEqual(productDetail.getProductType(), "subs")) {
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetail.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails != null) {
                    ProductDetails.SubscriptionOfferDetails offerDetails = subscriptionOfferDetails.get(0);
                    if (offerDetails != null) {
                        String offerToken = offerDetails.getOfferToken();
                        if (offerToken != null) {
                            productDetailsParamsBuilder.setOfferToken(offerToken);
                        }
                    }
                }
            }
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = CollectionsKt.listOf(productDetailsParamsBuilder.build());
            // The uid is passed as the account id and the server order number as the profile id.
            // OwnedPurchasesCallback and uploadPayInfo later read the profile id back from a
            // purchase to find its stored order.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedAccountId(uid).setObfuscatedProfileId(quickOrderId).build();
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           …                 .build()");
            BillingClient billingClient = BillingV5Helper.billingClient;
            Intrinsics.checkNotNull(billingClient);
            BillingResult responseCode = billingClient.launchBillingFlow(this, flowParams);
            Intrinsics.checkNotNullExpressionValue(responseCode, "billingClient!!.launchBi…Flow(context, flowParams)");
            // A response code of 0 is OK. Any other code means the sheet did not open, and it is
            // reported with its code and debug message, for example "launchBillingFlow failed:
            // code 7, debugMsg ...".
            if (responseCode.getResponseCode() != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("launchBillingFlow failed: code ");
                sb.append(responseCode.getResponseCode());
                sb.append(", debugMsg ");
                sb.append(responseCode.getDebugMessage());
                errorCallback.onError(sb.toString());
            }
            // Marks that the product was found, whatever the launch result was, so the
            // null-product error below is skipped.
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            errorCallback.onError("productDetail is null");
        }
        // Set on every path through this method, so once a launch has been attempted onCancel does
        // nothing.
        canCancel = false;
    }

    /**
     * Passes to ProductSupportCallback whether the Play client supports product details, and
     * builds the shared client first if none exists. A ready client answers at once from
     * isFeatureSupported, and if that check yields null the callback is never invoked.
     */
    public final void queryProductDetails() {
        BillingV5Helper instance = BillingV5Helper.INSTANCE;
        Function1<Boolean, Unit> productCallback = new ProductSupportCallback();
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(productCallback, "callBack");
        if (BillingV5Helper.billingClient == null) {
            Log.d("QGBillingV5Helper", "billingClient build");
            // Built from the application context rather than the activity, with
            // BillingV5Helper.INSTANCE as the purchases listener, and kept in a static field that
            // later activities reuse.
            BillingV5Helper.billingClient = BillingClient.newBuilder(getApplicationContext()).setListener(instance).enablePendingPurchases().build();
        }
        BillingClient billingClient = BillingV5Helper.billingClient;
        boolean isReady = false;
        // A client that is not yet connected is connected first. ProductDetailsSupportListener then receives
        // productCallback.
        if (billingClient != null && billingClient.isReady()) {
            isReady = true;
        }
        if (isReady) {
            BillingClient readyClient = BillingV5Helper.billingClient;
            // "fff" is the billing library's feature key for product details support
            BillingResult check = readyClient == null ? null : readyClient.isFeatureSupported("fff");
            if (check != null) {
                // Only response code 0 counts as supported; every other code takes the
                // GoogleBillingV4Activity fallback.
                if (check.getResponseCode() == 0) {
                    productCallback.invoke(true);
                } else {
                    productCallback.invoke(false);
                }
            }
        } else {
            ProductDetailsSupportListener listener = new ProductDetailsSupportListener(productCallback);
            Log.d("QGBillingV5Helper", "billingClient start conn");
            BillingClient connectingClient = BillingV5Helper.billingClient;
            if (connectingClient != null) {
                connectingClient.startConnection(listener);
            }
        }
    }

    /**
     * Acts on the product-details support answer. Without support it starts
     * GoogleBillingV4Activity and closes this one. With support it looks up the ordered product,
     * from the cache or from Play, and passes it to ProductDetailsCallback, which creates the
     * server order.
     */
    final class ProductSupportCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        ProductSupportCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean supported) {
            invoke(supported.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean isSupported) {
            if (!isSupported) {
                Log.w("QGGoogleBillingV5Act", "not support ProductDetail");
                GoogleBillingV5Activity.this.startActivity(new Intent(GoogleBillingV5Activity.this, GoogleBillingV4Activity.class));
                GoogleBillingV5Activity.this.closeActivity();
                return;
            }
            BillingV5Helper instance = BillingV5Helper.INSTANCE;
            Context context = GoogleBillingV5Activity.this;
            String goodsId = OrderManager.getInstance().getOrderInfo().getGoodsId();
            Intrinsics.checkNotNullExpressionValue(goodsId, "getInstance().orderInfo.goodsId");
            // The queried product type follows the flag set in onCreate: "inapp" when it is true,
            // "subs" otherwise.
            boolean inAppProduct = GoogleBillingV5Activity.this.inApp;
            Function3<Boolean, ProductDetails, String, Unit> productDetailsCallback = new ProductDetailsCallback(GoogleBillingV5Activity.this);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(goodsId, "goodsId");
            Intrinsics.checkNotNullParameter(productDetailsCallback, "callBack");
            Log.d("QGBillingV5Helper", Intrinsics.stringPlus("query sku:", goodsId));
            if (BillingV5Helper.billingClient == null) {
                Log.d("QGBillingV5Helper", "billingClient build");
                BillingV5Helper.billingClient = BillingClient.newBuilder(context.getApplicationContext()).setListener(instance).enablePendingPurchases().build();
            }
            BillingClient billingClient = BillingV5Helper.billingClient;
            boolean isReady = false;
            if (billingClient != null && billingClient.isReady()) {
                isReady = true;
            }
            if (isReady) {
                ConcurrentHashMap<String, ProductDetails> productDetailsCache = BillingV5Helper.productDetailsMap;
                // A cached entry is reused only when its product id equals goodsId. The callback
                // then runs at once with "success" and no network query is made; in any other case
                // a fresh query runs.
                if (productDetailsCache.get(goodsId) != null) {
                    ProductDetails productDetails = productDetailsCache.get(goodsId);
                    if (Intrinsics.areEqual(goodsId, productDetails == null ? null : productDetails.getProductId())) {
                        Log.d("QGBillingV5Helper", "sku already exist");
                        Boolean success = Boolean.TRUE;
                        ProductDetails cachedDetails = productDetailsCache.get(goodsId);
                        Intrinsics.checkNotNull(cachedDetails);
                        productDetailsCallback.invoke(success, cachedDetails, "success");
                        return;
                    }
                }
                ArrayList<QueryProductDetailsParams.Product> list = new ArrayList<>();
                // Exactly one product, goodsId, is queried, and the asynchronous result goes to
                // SingleProductDetailsListener together with the same callback and goodsId.
                list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(goodsId).setProductType(inAppProduct ? "inapp" : "subs").build());
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(list).build();
                Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           …                 .build()");
                BillingClient readyClient = BillingV5Helper.billingClient;
                if (readyClient == null) {
                    // If the client is gone here the lookup stops without invoking the callback.
                    return;
                }
                readyClient.queryProductDetailsAsync(params, new SingleProductDetailsListener(productDetailsCallback, goodsId));
                return;
            }
            // When the client is not connected, a connection is started with a listener that holds
            // goodsId, the callback and the product type needed for the lookup.
            ProductLookupConnectionListener listener = new ProductLookupConnectionListener(goodsId, productDetailsCallback, inAppProduct);
            Log.d("QGBillingV5Helper", "billingClient start conn");
            BillingClient connectingClient = BillingV5Helper.billingClient;
            if (connectingClient == null) {
                return;
            }
            connectingClient.startConnection(listener);
        }
    }

    @Override
    public void onOrderFailed(String msg) {
        // A failed server order is shown as a toast, reported as "create order failed", and then
        // ends the payment through onPayFailed.
        Intrinsics.checkNotNullParameter(msg, "msg");
        showToast(msg);
        ErrorReporter.reportError("create order failed", msg);
        finishActivityForError(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog stays up through the owned-purchase check, the product lookup and
        // order creation, until onOrderCreated hides it or the activity closes.
        setContentView(R.layout.qg_activity_main);
        showProgressDialog("");
        OrderManager.getInstance().getOrderInfo().changeType(30);
        // Any sku type other than "subs", null included, counts as in-app. The same flag picks the
        // signature type stored on the presenter, and single-player mode overrides it.
        boolean isInApp = !Intrinsics.areEqual("subs", OrderManager.getInstance().getOrderInfo().getSkuType());
        this.inApp = isInApp;
        ((GooglePurchasePresenter) this.presenter).signatureType = isInApp ? "SIGNATURE-V3" : "SUBSCRIPTIONS-V3";
        if (InitManager.initData.singlePlayer) {
            ((GooglePurchasePresenter) this.presenter).signatureType = "SINGLEPLAYERGAME-V3";
        }
        // Debug mode never reaches Play. The order is reported with an empty order number and a
        // null purchase, onPaySuccess is called straight away with an empty order number, and the
        // activity closes.
        if (InitManager.initData.debug) {
            QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
            Log.d("QGGoogleBillingV5Act", Intrinsics.stringPlus("pay report test ", orderInfo));
            PurchaseReporter.reportPurchase(String.valueOf(orderInfo.getAmount()), orderInfo.getProductOrderId(), "", orderInfo.getGoodsId(), orderInfo.getOrderSubject(), orderInfo.getSuggestCurrency(), null);
            QuickGameManager.QGPaymentCallback payCallback = SdkCore.Holder.INSTANCE.getPayCallback();
            if (payCallback != null) {
                String productOrderId = orderInfo.getProductOrderId();
                Intrinsics.checkNotNullExpressionValue(productOrderId, "orderInfo.productOrderId");
                String goodsId = orderInfo.getGoodsId();
                Intrinsics.checkNotNullExpressionValue(goodsId, "orderInfo.goodsId");
                String extrasParams = orderInfo.getExtrasParams();
                Intrinsics.checkNotNullExpressionValue(extrasParams, "orderInfo.extrasParams");
                payCallback.onPaySuccess(productOrderId, "", goodsId, extrasParams);
            }
            closeActivity();
            return;
        }
        // Owned purchases are checked before anything else, so an owned purchase of the same
        // product is resolved before a new billing flow can start.
        BillingV5Helper.INSTANCE.queryOwnedPurchases(this, this.inApp, new OwnedPurchasesCallback());
    }

    /**
     * Decides what to do with the owned purchases found for the current product type. It either
     * verifies one, fails the payment because the product is already owned, or moves on to
     * queryProductDetails for a new purchase.
     */
    final class OwnedPurchasesCallback extends Lambda<Unit> implements Function3<Boolean, List<? extends Purchase>, String, Unit> {
        OwnedPurchasesCallback() {
            super(3);
        }

        @Override
        public Unit invoke(Boolean bool, List<? extends Purchase> list, String str) {
            invoke(bool.booleanValue(), list, str);
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success, List<? extends Purchase> purchases, String error) {
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            Intrinsics.checkNotNullParameter(error, "error");
            GoogleBillingV5Activity activity = GoogleBillingV5Activity.this;
            if (success) {
                for (Purchase purchase : purchases) {
                    // For each purchase only its first product is compared with the ordered
                    // goodsId, and only state 1 (PURCHASED) counts, so pending purchases are
                    // skipped.
                    if (purchase.getProducts().get(0).equals(OrderManager.getInstance().getOrderInfo().getGoodsId()) && purchase.getPurchaseState() == 1) {
                        if (purchase.getAccountIdentifiers() != null) {
                            AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                            Intrinsics.checkNotNull(accountIdentifiers);
                            // When the purchase carries the profile id set in onOrderCreated, the
                            // stored order with that id, if there is one, becomes the current
                            // order, so verification and reporting use the order that was actually
                            // paid for.
                            if (!TextUtils.isEmpty(accountIdentifiers.getObfuscatedProfileId())) {
                                AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
                                Intrinsics.checkNotNull(identifiers);
                                String obfuscatedProfileId = identifiers.getObfuscatedProfileId();
                                QGOrderInfo findOrderInfo = OrderManager.getInstance().findOrderInfo(obfuscatedProfileId);
                                if (findOrderInfo != null) {
                                    OrderManager.getInstance().orderInfo = findOrderInfo;
                                }
                            }
                        }
                        // An owned in-app purchase always goes to verification, which acknowledges
                        // it on success; the loop stops at the first match.
                        if (activity.inApp) {
                            ((GooglePurchasePresenter) activity.presenter).verifyGooglePurchase(purchase);
                            return;
                        }
                        // An acknowledged subscription needs no further handling, so the flow goes
                        // on to the product lookup as if nothing were owned.
                        if (purchase.isAcknowledged()) {
                            activity.queryProductDetails();
                            return;
                        }
                        // An unacknowledged subscription that can be tied to a stored order
                        // through its profile id is verified like a new purchase.
                        if (purchase.getAccountIdentifiers() != null) {
                            AccountIdentifiers ownedIdentifiers = purchase.getAccountIdentifiers();
                            Intrinsics.checkNotNull(ownedIdentifiers);
                            if (!TextUtils.isEmpty(ownedIdentifiers.getObfuscatedProfileId())) {
                                ((GooglePurchasePresenter) activity.presenter).verifyGooglePurchase(purchase);
                                return;
                            }
                        }
                        // An unacknowledged subscription with no profile id is passed to the
                        // helper with a GooglePlaySubNotifier, and the current payment fails as
                        // already owned.
                        BillingV5Helper.INSTANCE.handleOwnedPurchase(activity, purchase, new GooglePlaySubNotifier(purchase));
                        activity.finishActivityForError("you already had the sku");
                        return;
                    }
                }
                // Runs only when no purchase matched the ordered product.
                activity.queryProductDetails();
                return;
            }
            // A failed owned-purchase query ends the payment with the query's error text.
            activity.finishActivityForError(error);
        }
    }

    /**
     * Reports a verified purchase, but only when the purchase carries a profile id. The product
     * order id comes from the stored order found by that id, or from the current order if none is
     * found, while amount, goods id, subject and currency always come from the current order. The
     * stored order is then removed, and an exception is logged and swallowed so the success path
     * carries on.
     */
    public final void uploadPayInfo(Purchase purchase) {
        Log.d("QGGoogleBillingV5Act", Intrinsics.stringPlus("uploadPayInfo ", purchase.getProducts().get(0)));
        if (purchase.getAccountIdentifiers() != null) {
            AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
            Intrinsics.checkNotNull(accountIdentifiers);
            if (!TextUtils.isEmpty(accountIdentifiers.getObfuscatedProfileId())) {
                AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
                Intrinsics.checkNotNull(identifiers);
                String obfuscatedProfileId = identifiers.getObfuscatedProfileId();
                try {
                    QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
                    QGOrderInfo findOrderInfo = OrderManager.getInstance().findOrderInfo(obfuscatedProfileId);
                    String productOrderId = findOrderInfo == null ? null : findOrderInfo.getProductOrderId();
                    if (productOrderId == null) {
                        productOrderId = orderInfo.getProductOrderId();
                    }
                    PurchaseReporter.reportPurchase(String.valueOf(orderInfo.getAmount()), productOrderId, obfuscatedProfileId, orderInfo.getGoodsId(), orderInfo.getOrderSubject(), orderInfo.getSuggestCurrency(), purchase);
                    OrderManager.getInstance().removeOrder(obfuscatedProfileId);
                } catch (Exception e) {
                    Log.e("QGGoogleBillingV5Act", Intrinsics.stringPlus("uploadPayInfo exception: ", e.getMessage()));
                }
            }
        }
    }

    @Override
    public void onVerifySuccess(final Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Function2<Boolean, String, Unit> response = new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean bool, String str) {
                invoke(bool.booleanValue(), str);
                return Unit.INSTANCE;
            }

            public final void invoke(boolean success, String error) {
                Intrinsics.checkNotNullParameter(error, "error");
                if (InitManager.initData.singlePlayer) {
                    GoogleBillingV5Activity.this.closeActivity();
                } else if (success) {
                    GoogleBillingV5Activity.this.uploadPayInfo(purchase);
                    GoogleBillingV5Activity.this.runOnUiThread(PaySuccessRunnable.INSTANCE);
                    GoogleBillingV5Activity.this.closeActivity();
                } else {
                    GoogleBillingV5Activity.this.finishActivityForError(error);
                }
            }
        };
        BillingV5Helper.INSTANCE.acknowledgePurchase(this, purchase, response);
    }

    @Override
    public void onVerifyFailed(Purchase purchase, RequestError responseError) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(responseError, "responseError");
        try {
            // Only positive server error codes go to the helper's verify-error handling. An
            // exception there is logged, so the toast, the report and the closing below still
            // happen.
            if (responseError.getCode() > 0) {
                BillingV5Helper.INSTANCE.handleVerifyError(this, purchase, responseError.getCode());
            }
        } catch (Exception e) {
            Log.w("QGGoogleBillingV5Act", Intrinsics.stringPlus("onVerifyPurchaseFail getErrorId exception ", e.getMessage()));
        }
        String errorMessage = responseError.getErrorMessage();
        showToast(errorMessage);
        ErrorReporter.reportError("verify purchase failed", errorMessage);
        // Single-player mode closes without calling onPayFailed; otherwise the error message
        // reaches the payment callback.
        if (InitManager.initData.singlePlayer) {
            closeActivity();
        } else {
            finishActivityForError(errorMessage);
        }
    }

    /**
     * Calls onPayFailed with the product order id, the server order number and the message, then
     * closes. The not-null check throws if the current order has no product order id.
     */
    public final void finishActivityForError(String msg) {
        Log.d("QGGoogleBillingV5Act", Intrinsics.stringPlus("finishActivityForError: ", msg));
        QuickGameManager.QGPaymentCallback payCallback = SdkCore.Holder.INSTANCE.getPayCallback();
        String productOrderId = OrderManager.getInstance().getOrderInfo().getProductOrderId();
        Intrinsics.checkNotNullExpressionValue(productOrderId, "getInstance().orderInfo.productOrderId");
        if (payCallback != null) {
            payCallback.onPayFailed(productOrderId, OrderManager.getInstance().getOrderInfo().getQkOrderNo(), msg);
        }
        closeActivity();
    }

    @Override
    public void onCancel() {
        // Does nothing once onOrderCreated has cleared canCancel, so a cancellation is reported
        // only before the billing flow is attempted.
        if (this.canCancel) {
            cancelPay();
        }
    }

    /**
     * Calls onPayCancel with the product order id, the server order number and the message
     * "cancel", then closes.
     */
    public final void cancelPay() {
        QuickGameManager.QGPaymentCallback payCallback = SdkCore.Holder.INSTANCE.getPayCallback();
        String productOrderId = OrderManager.getInstance().getOrderInfo().getProductOrderId();
        Intrinsics.checkNotNullExpressionValue(productOrderId, "getInstance().orderInfo.getProductOrderId()");
        if (payCallback != null) {
            payCallback.onPayCancel(productOrderId, OrderManager.getInstance().getOrderInfo().getQkOrderNo(), "cancel");
        }
        closeActivity();
    }
}
