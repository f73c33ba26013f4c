/*
 * Shows a full-width dialog that loads a wholesale-price tips page into a plain web view. initView
 * binds the views and applies the web settings, and the extra constructor stores the URL and then
 * loads it through initData. Unlike the return-policy dialog, it wires no bridge handlers,
 * progress tracking or button listener, so the add-cart view is bound but does nothing here.
 */
package com.pelsavia.app.services.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.rey.material.widget.TextView
import com.pelsavia.app.base.widget.dialog.BaseDialog
import com.pelsavia.app.services.R

class WholesalePriceTipsDialog constructor(@get:JvmName("getContext_2") val activity: Activity?, var gravity: Int = Gravity.BOTTOM)
    : BaseDialog(activity, gravity) {

    private var tvAddCart: TextView? = null
    private var contentView: WebView? = null
    private var wholesaleUrl :String?= null

    constructor(activity: Activity?,wholesaleUrl :String?) : this(activity) {
        this.wholesaleUrl = wholesaleUrl
        this.setFullWidthScreen()
        initData()
    }

    private fun initWebView() {
        val ws: WebSettings = contentView!!.settings
        // 设置缓存模式
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        //自动加载图片
        ws.loadsImagesAutomatically = true
        // The hardware layer set second is the one that stays.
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
    }


    fun initData() {
        // Only URLs starting with http, which covers https, are loaded; otherwise the web view
        // stays empty.
        if (wholesaleUrl?.startsWith("http") == true || wholesaleUrl?.startsWith("https") == true) {
            contentView?.loadUrl(wholesaleUrl!!)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.dialog_wholesale_price_tips
    }

    override fun initView(view: View?) {
        tvAddCart = view?.findViewById(R.id.rt_add_cart)
        contentView = view?.findViewById(R.id.web_view)
        // Must follow the findViewById call, since initWebView asserts the web view is non-null.
        initWebView()
    }
}
