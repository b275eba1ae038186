/*
 * Shows the payment-method screen for the order held by OrderManager and reports how it ends
 * through the SDK pay callback. onCreate binds the views, keeps the root hidden and sends the
 * order's goodsId and roleLevel, plus amount and currency when SdkConfig asks for them, to
 * PurchaseApi.getPayTypes. The result comes back through this activity's PayMethodsPresenter.View
 * methods. onPayMethods either hands off to another activity or builds one row per pay type and
 * then reveals the screen. onPayError, back and cancel all report to the pay callback with the
 * productOrderId from OrderManager.instance.ready().
 */
package com.torrora.android.sdk.pay.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.activity.HWPayActivity
import com.torrora.android.sdk.activity.Pay129Activity
import com.torrora.android.sdk.bean.QGOrderInfo
import com.torrora.android.sdk.bean.QGRoleInfo
import com.torrora.android.sdk.core.PayConfig
import com.torrora.android.sdk.core.SdkConfig
import com.torrora.android.sdk.QuickGameManager.QGPaymentCallback
import com.torrora.android.sdk.contract.PayActivityContract
import com.torrora.android.sdk.callbacks.pay.PayTypeClickListener
import com.torrora.android.sdk.callbacks.pay.GoogleBillingV5ClickListener
import com.torrora.android.sdk.callbacks.pay.Pay129ClickListener
import com.torrora.android.sdk.callbacks.pay.OtherPaymentClickListener
import com.torrora.android.sdk.callbacks.pay.BackPressClickListener
import com.torrora.android.sdk.billing.OrderManager
import com.torrora.android.sdk.manager.presenter.PayMethodsPresenter
import com.torrora.android.sdk.manager.presenter.PayTypesCallback
import com.torrora.android.sdk.billing.PurchaseApi
import com.torrora.android.sdk.mvp.MvpBaseActivity
import com.torrora.android.sdk.organizehellotower.ValueHolder
import helper.toast.ui.util.ToastUtils
import java.util.HashMap
import org.json.JSONObject

/**
 * Acts as the view for both PayMethodsPresenter and PayActivityContract, so presenter results and
 * click listeners both call back into this activity.
 */
class PayStartActivity : MvpBaseActivity(), PayMethodsPresenter.View, PayActivityContract.View {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * The view fields stay null until onCreate assigns them, and every use goes through ?. so an
     * earlier call changes nothing.
     */
    @JvmField
    var rootLayout: FrameLayout? = null
    @JvmField
    var googlePlayView: TextView? = null
    @JvmField
    var oneStoreView: TextView? = null
    @JvmField
    var discountLayout: LinearLayout? = null
    @JvmField
    var otherPaymentView: TextView? = null

    /**
     * Works from PayConfig.payData rather than its argument, so that data must be filled before
     * this runs.
     */
    override fun onPayMethods(resultEntity: JSONObject) {

        // Clearing first keeps a repeated answer from stacking rows: two calls with three pay
        // types would otherwise leave six.
        resetPayViews()
        // Channel codes "2", "4" and "7" each start another activity, finish this one and return
        // before any row is built; other codes fall through.
        when (PayConfig.payData.channelCode) {
            "2" -> {
                OrderManager.instance
                startActivity(Intent(this, GoogleBillingV5Activity::class.java))
                finish()
                return
            }
            "4" -> {
                HWPayActivity.start(this, "")
                finish()
                return
            }
            "7" -> {
                startActivity(Intent(this, Pay129Activity::class.java))
                finish()
                return
            }

        }
        // With "3" only googlePlayView stays, with "8" only oneStoreView; any other code keeps
        // both visible from resetPayViews.
        when (PayConfig.payData.channelCode) {
            "3" -> {
                oneStoreView?.visibility = View.GONE
                googlePlayView?.visibility = View.VISIBLE
            }
            "4" -> {
                googlePlayView?.visibility = View.GONE
                oneStoreView?.visibility = View.GONE
            }
            "8" -> {
                oneStoreView?.visibility = View.VISIBLE
                googlePlayView?.visibility = View.GONE
            }
        }
        //解析出折扣信息和支付方式,动态生成支付条目
        PayConfig.payData.payTypes?.forEach { (discount, code) ->
            val itemView =
                layoutInflater.inflate(
                    R.layout.hw_activity_paymentmethod_item_discount,
                    null
                ) as LinearLayout

            // Each row shows the discount text and passes its code and this activity to
            // PayTypeClickListener.
            itemView.findViewById<TextView>(R.id.tv_item_discount).apply {
                text = discount
                setOnClickListener(
                    PayTypeClickListener(
                        code,
                        this@PayStartActivity
                    )
                )
            }
            // If payTypes is null no rows are added, but the root is still revealed below.
            discountLayout?.addView(itemView)
        }
        // The root has been INVISIBLE since onCreate, so nothing shows until this point.
        rootLayout?.visibility = View.VISIBLE


    }

    /** Drops the discount rows of an earlier answer and shows both store buttons again. */
    private fun resetPayViews() {
        discountLayout?.removeAllViews()
        googlePlayView?.visibility = View.VISIBLE
        oneStoreView?.visibility = View.VISIBLE
    }

    /**
     * Cancel takes the same path as back, so both report onPayCancel.
     */
    override fun onCancel() {
        onBackPressed()
    }

    /**
     * super.onBackPressed runs before the report, which sends the ready order's productOrderId, an
     * empty second value and "user cancel".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SdkCore.Holder.instance.getPayCallback().onPayCancel(
            OrderManager.instance.ready().productOrderId,
            "",
            "user cancel"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.hw_activity_paymentmethod)
        setHeader("")
        rootLayout = findViewById(R.id.fl_root)
        googlePlayView = findViewById(R.id.tv_googlePlay)
        oneStoreView = findViewById(R.id.tv_oneStore)
        otherPaymentView = findViewById(R.id.tv_otherPayment)
        // Hidden until onPayMethods fills and shows it.
        rootLayout?.visibility = View.INVISIBLE
        discountLayout = findViewById(R.id.tv_discountPayment)
        discountLayout?.visibility = View.VISIBLE
        googlePlayView?.setOnClickListener(GoogleBillingV5ClickListener(this))
        oneStoreView?.setOnClickListener(Pay129ClickListener(this))
        otherPaymentView?.setOnClickListener(OtherPaymentClickListener(this))
        findViewById<View>(R.id.ib_exit).setOnClickListener(BackPressClickListener(this))

        // Request the available payment methods for the current order
        val payMethodsPresenter = presenter as PayMethodsPresenter
        // ready() gives the current order, and the cancel and error paths read it again.
        val orderInfo: QGOrderInfo = OrderManager.instance.ready()
        val roleInfo: QGRoleInfo = OrderManager.instance.roleInfo
        val map = HashMap<String, String>()
        map["goodsId"] = orderInfo.goodsId
        map["roleLevel"] = roleInfo.roleLevel
        // Amount and currency are sent only when this flag is set; the amount goes as its string
        // form.
        if (SdkConfig.Holder.instance.sendAmountInfo) {
            map["amount"] = "" + orderInfo.amount
            map["currency"] = orderInfo.suggestCurrency
        }
        // The request uses the presenter's context, and its callback wraps the same presenter.
        PurchaseApi.getPayTypes(payMethodsPresenter.context, map, PayTypesCallback(payMethodsPresenter))
    }

    /**
     * The cast in onCreate relies on this returning a PayMethodsPresenter.
     */
    override fun createPresenter(): ValueHolder<*> {
        return PayMethodsPresenter(this)
    }

    /**
     * Logs the error, shows it if it can, reports the failure and closes the screen.
     */
    override fun onPayError(errorMessage: String) {
        val sdk = SdkCore.Holder.instance
        Log.w("QGPayStartActivity", "get payment error:$errorMessage")
        // A custom centred toast is drawn only while this activity can still host it; otherwise
        // the SDK-level toast is used for a message while the SDK holds an activity.
        if (!isDestroyed && !isFinishing) {
            // The custom toast is used even for an empty message; the empty check applies only to
            // the SDK toast.
            val toastView = View.inflate(this, R.layout.qg_toast, findViewById<ViewGroup>(R.id.toast_layout))
            (toastView.findViewById<View>(android.R.id.message) as TextView).text = errorMessage
            val toast = Toast(this)
            toast.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.showCustomToast(toast, Toast.LENGTH_SHORT, toastView)
        } else if (!TextUtils.isEmpty(errorMessage) and (sdk.getActivity() != null)) {
            ToastUtils.showSdkToast(sdk, errorMessage, Toast.LENGTH_SHORT)
        }
        // Failure is reported only when a pay callback is set.
        val callback: QGPaymentCallback? = sdk.getPayCallback()
        if (callback != null) {
            callback.onPayFailed(OrderManager.instance.ready().productOrderId, "", errorMessage)
        }
        // The screen finishes on every error, whichever toast was shown.
        finish()
    }


}
