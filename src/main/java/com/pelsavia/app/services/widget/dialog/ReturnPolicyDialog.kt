/*
 * Shows a full-width dialog whose body is a JavaScript bridge web view loading a return-policy
 * page, with a progress bar, an add-to-cart button and a close button. initView binds the views,
 * wires the buttons and configures the web view. That setup registers named handlers the page can
 * call to read client, common and consent data, log analytics events, open routes or close the
 * dialog. The extra constructor stores the URL and loads it through initData, so the web view has
 * to be bound by then or nothing loads. Button taps dismiss the dialog first and then notify the
 * optional listener.
 */
package com.pelsavia.app.services.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.rey.material.widget.TextView
import com.pelsavia.app.api.output.LogAFEventOutput
import com.pelsavia.app.api.output.NavigateInfo
import com.pelsavia.app.base.util.LogUtils
import com.pelsavia.app.base.util.NetworkUtils
import com.pelsavia.app.base.util.SPUtils
import com.pelsavia.app.base.util.SizeUtils
import com.pelsavia.app.base.util.StatusBarUtil
import com.pelsavia.app.base.util.UserSelectCountryManager
import com.pelsavia.app.base.vo.UserCommonInfo
import com.pelsavia.app.base.widget.dialog.BaseDialog
import com.pelsavia.app.services.R
import com.pelsavia.app.services.manager.AnalyseManager
import com.pelsavia.app.services.manager.LoadConfigManager
import com.pelsavia.app.services.utils.SkipRouteUtils

import java.util.HashMap

class ReturnPolicyDialog constructor(@get:JvmName("getContext_2") val activity: Activity?, var gravity: Int = Gravity.BOTTOM)
    : BaseDialog(activity, gravity) {

    private var tvAddCart: TextView? = null
    private var contentView: BridgeWebView? = null
    private var returnPolicyUrl :String?= null
    private var listener: ReturnPolicyDialogListener? = null
    private var progressBar: ProgressBar?=null
    private var ivClose: ImageView? = null

    constructor(activity: Activity?, returnPolicyUrl :String?) : this(activity) {
        this.returnPolicyUrl = returnPolicyUrl
        this.setFullWidthScreen()
        initData()
    }

    /**
     * Uses contentView with a non-null assertion, so this must run after the web view is bound,
     * and it throws if the layout lacks that view.
     */
    private fun initWebView() {
        val ws: WebSettings = contentView!!.settings
        // 设置缓存模式
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        //自动加载图片
        ws.loadsImagesAutomatically = true
        // The second call replaces the first, so the view ends up with a hardware layer.
        contentView!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        contentView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        ws.javaScriptEnabled = true

        ws.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        ws.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
        ws.displayZoomControls = false //隐藏原生的缩放控件

        ws.useWideViewPort = true //将图片调整到适合webview的大小
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        ws.loadWithOverviewMode = true //缩放至屏幕的大小
        ws.databaseEnabled = true
        //保存表单密码
        ws.savePassword = true
        //启用DOM存储API
        ws.domStorageEnabled = true
        contentView?.isSaveEnabled = true
        //保持屏幕常亮
        contentView?.keepScreenOn = true

        // The bar tracks load progress from 0 to 100. At 100 it is hidden; below 100 it is shown
        // again only if it was GONE, so each new load after a finished one brings it back.
        contentView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar!!.progress = newProgress
                if (newProgress == 100) {
                    LogUtils.d("onProgressChanged url = ${view!!.originalUrl}, ddd = ${view.url}")
                    progressBar!!.visibility = View.GONE
                } else {
                    if (progressBar!!.visibility == View.GONE) {
                        progressBar!!.visibility = View.VISIBLE
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        registerBaseEvent()
    }

    private fun registerBaseEvent() {
        // Each handler answers the page by passing a JSON string to the callback; handlers that
        // never call back leave the page's call unanswered.
        contentView?.registerHandler("getClientInfo") {_, callBackFunction ->
            val user = getUser()
            val clientInfo = user.getClientInfo()
            val json = Gson().toJson(clientInfo)
            LogUtils.d("getClientInfo = $json")
            callBackFunction.onCallBack(json)
        }

        contentView?.registerHandler("getCommonInfo") {_, callBackFunction ->
            val commonInfo = UserCommonInfo()
            val userId = getUser().userId
            // The user id is sent only when it is positive; a null or zero id leaves it unset in
            // the JSON.
            if (userId != null && userId > 0) {
                commonInfo.setUserId(userId.toString())
            }
            commonInfo.setDeviceCode(getUser().getClientInfo().getDeviceCode())
            // The status bar height is converted from pixels to dp before it is sent.
            commonInfo.setStatusBarHeight(SizeUtils.px2dp(StatusBarUtil.getStatusBarHeight(activity)))
            commonInfo.setPriceRuler(UserSelectCountryManager.getInstance().getPriceRuler())
            commonInfo.setWebAgent(LoadConfigManager.getInstance().getWebAgent())
            val json = Gson().toJson(commonInfo)
            LogUtils.d("getCommonInfo = $json")
            callBackFunction.onCallBack(json)
        }

        contentView?.registerHandler("getUserConsent") {_, callBackFunction ->
            val data = SPUtils.getInstance().getString("eu_cookie_data_config")
            callBackFunction.onCallBack(data)
        }

        contentView?.registerHandler("openCustomerServiceChat") { data, callBackFunction ->
            try {
                LogUtils.d("openCustomerServiceChat data = $data")
                // The payload is only logged; the chat always opens this fixed router link, and
                // the callback is never invoked.
                val directPelsaviaRouter = "pelsavia://approuter/showWeb?openUrl=https%3A%2F%2Fstatic.shop.example%2Fstatic%2Fmessage-center%2Fv0%2Findex.html%23%2F&hideNavigationBar=1&statusBarStyle=1"
                directPelsaviaRouter.let {
                    SkipRouteUtils.skipRoute(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        contentView?.registerHandler("logAFEvent") { data, callBackFunction ->
            try {
                LogUtils.i("logAFEvent data = $data")
                // Null or empty data is ignored, as is JSON that Gson parses to null. The params
                // map is copied, gains isNetworkAvailable as 1 or 0, and is then nested under a
                // single params key. For example, page params {a: x} with the network up become
                // {params: {a: x, isNetworkAvailable: 1}}.
                data?.takeIf { it.isNotEmpty() }?.let {
                    val logAFEventOutput = Gson().fromJson(it, LogAFEventOutput::class.java) ?: return@let
                    val spm = logAFEventOutput.spm
                    val spmName = logAFEventOutput.spmName
                    val event = logAFEventOutput.event
                    val params = logAFEventOutput.params?.toMutableMap() ?: HashMap<String, Any>()
                    params.put("isNetworkAvailable", if (NetworkUtils.getNetWorkAvailable()) 1 else 0)
                    AnalyseManager.getInstance().afAnalyseForEvent(activity, spm, spmName, event, mapOf("params" to params))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        contentView?.registerHandler("navigateTo") { data, callBackFunction ->
            LogUtils.d("navigateTo data: $data")
            runCatching {
                // A parse error goes to onFailure and is logged. A parsed object with no url
                // becomes null here, so neither case routes anywhere.
                Gson().fromJson(data, NavigateInfo::class.java)?.takeIf { it.url != null }
            }.onSuccess { navigateInfo ->
                navigateInfo?.url?.let {
                    SkipRouteUtils.skipRoute(it)
                }
            }.onFailure {
                LogUtils.e("Failed to parse navigateTo data", it)
            }
        }

        contentView?.registerHandler("navigateBack") { data, callBackFunction ->
            LogUtils.d("navigateBack")
            // Closes the dialog without notifying the listener, unlike the close button.
            dismiss()
        }
    }

    fun initData() {
        // Only URLs starting with http are loaded, which also covers https. A null URL or another
        // scheme such as file: leaves the page blank.
        if (returnPolicyUrl?.startsWith("http") == true || returnPolicyUrl?.startsWith("https") == true) {
            contentView?.loadUrl(returnPolicyUrl!!)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.dialog_return_policy
    }

    override fun initView(view: View?) {
        tvAddCart = view?.findViewById(R.id.rt_add_cart)
        contentView = view?.findViewById(R.id.web_view)
        ivClose = view?.findViewById(R.id.iv_close)
        progressBar = view?.findViewById(R.id.pb_web_base)
        // Matches the 0 to 100 range reported by onProgressChanged.
        progressBar?.max = 100
        tvAddCart?.setOnClickListener {
            dismiss()
            listener?.onAddCart()
        }

        ivClose?.setOnClickListener {
            dismiss()
            listener?.onClose()
        }
        // Runs last so the progress bar is bound before the chrome client can touch it.
        initWebView()
    }

    fun setListener(listener: ReturnPolicyDialogListener){
        this.listener = listener
    }

    interface ReturnPolicyDialogListener{
        fun onAddCart()
        fun onClose()
    }
}
