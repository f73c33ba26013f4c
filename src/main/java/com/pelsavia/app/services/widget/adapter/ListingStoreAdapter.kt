/*
 * Binds one row per listing of the same goods from another seller, and reports analytics when a
 * row is shown, clicked or added to the cart. convert fills each row from a GoodsListOutput and
 * sets up two click paths. Tapping the row opens that goods item through GoodsSkipManager. Tapping
 * the add-cart area starts the quick add-to-cart flow with quantity 1, and its confirmation comes
 * back through addCartConfirmCallback to be reported to both afAnalyse and forterAnalyse. The
 * parent goods set by setParentInfo is shared state that every analytics builder reads; until it
 * is set, the parent fields are sent as null.
 */
package com.pelsavia.app.services.widget.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.pelsavia.app.api.output.GoodsDetailsOutput
import com.pelsavia.app.api.output.GoodsListOutput
import com.pelsavia.app.api.output.GoodsOrderInfoOutput
import com.pelsavia.app.services.R
import com.pelsavia.app.services.callback.AddCartConfirmCallback
import com.pelsavia.app.services.entity.PrePageInfo
import com.pelsavia.app.services.enums.AnalyseSPMEnums
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums
import com.pelsavia.app.services.enums.GoodsListPageEnum
import com.pelsavia.app.services.manager.AnalyseManager
import com.pelsavia.app.services.manager.GoodsSkipManager
import com.pelsavia.app.services.utils.NumberUtils
import com.pelsavia.app.services.utils.PayUtils
import com.pelsavia.app.services.utils.QuickAddToCartUtils
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar
import java.math.BigDecimal

class ListingStoreAdapter(private val isFromComponent: Boolean, layoutResId: Int = R.layout.holder_listing_store) :
    BaseQuickAdapter<GoodsListOutput?, BaseViewHolder?>(layoutResId) {

    /**
     * Parent goods whose other listings this adapter shows. It is read only for analytics, so a
     * null value only leaves the parent fields null.
     */
    private var goodsDetail: GoodsDetailsOutput? = null

    /**
     * One callback instance is reused for every row's add-to-cart flow. It cannot tell which row
     * started the flow, so the confirmed goods comes from output.
     */
    private val addCartConfirmCallback = object : AddCartConfirmCallback {
        override fun onConfirmFinish(output: GoodsOrderInfoOutput?, quantity: Int) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_GD_LISTING_ADD_CART_CONFIRM, output,quantity)
        }
    }

    /**
     * Sends nothing when the confirmed order info is null. The same map goes to two analytics
     * sinks, so any key added here reaches both.
     */
    private fun addCartConfirmAnalyse(analyseSPMEnums: AnalyseSPMEnums, output: GoodsOrderInfoOutput?, quantity: Int) {
        if (output == null) return
        val afInfo: MutableMap<String, Any> = HashMap()
        val param: MutableMap<String, Any?> = HashMap()
        param["goods_id"] = output.goodsId
        param["sku_id"] = output.skuId
        param["parent_goods_id"] = goodsDetail?.goodsId
        param["is_preSale"] = if (goodsDetail?.isPresale == true) 1 else 0
        // The price fields are written only when a price exists. For example, a price of 12.50
        // with quantity 2 gives a total_amount of 25.00, while amount holds the quantity 2.
        if (output.price != null){
            val amount = output.price!!.multiply(BigDecimal(quantity))
            param["amount"] = quantity
            param["total_amount"] = amount
            param["price"] = output.price.toString()
        }
        param["pre"] = GoodsListPageEnum.LISTING_OTHER_GOODS.preName
        if (!TextUtils.isEmpty(goodsDetail?.invokeChain) && !TextUtils.isEmpty(goodsDetail?.invokeChain)) {
            // invokeChain is parsed as JSON into PrePageInfo, so text that is not valid JSON makes
            // Gson throw here. A null result adds no extraInfo.
            val prePageInfo = Gson().fromJson(goodsDetail?.invokeChain, PrePageInfo::class.java)
            if (prePageInfo != null) {
                param["extraInfo"] = prePageInfo.extraInfo
            }
        }
        afInfo["params"] = param
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, afInfo)
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART,afInfo)
    }


    /**
     * Reports a row event with the child's and the parent's goods data. LinkedHashMap keeps the
     * keys in the order they are inserted here.
     */
    private fun analyseGoods(anaEnums: AnalyseSPMEnums, item: GoodsListOutput?) {
        val afInfo: MutableMap<String, Any?> = LinkedHashMap()
        afInfo["goods_id"] = item?.goodsId
        afInfo["goods_price"] = item?.price
        afInfo["seller_id"] = item?.shopId
        afInfo["seller_score"] = item?.shopScore
        afInfo["parent_goods_id"] = goodsDetail?.goodsId
        afInfo["parent_goods_price"] = goodsDetail?.price

        if(isFromComponent){
            afInfo["gdVersion"] = 2
        }

        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["params"] = afInfo
        AnalyseManager.getInstance().afAnalyse(mContext, anaEnums, map)
    }

    private fun analyseModuleQuickAdd(item: GoodsListOutput?) {
        val afInfo: MutableMap<String, Any?> = HashMap()
        afInfo["goods_id"] = item?.goodsId
        afInfo["pre"] = GoodsListPageEnum.LISTING_OTHER_GOODS.preName
        // extraInfo is left out entirely when it is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(item?.extra_info)) {
            afInfo["extraInfo"] = item?.extra_info
        }

        val map: MutableMap<String, Any> = HashMap()
        map["params"] = afInfo
        AnalyseManager.getInstance()
            .afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_LISTING_ADD_CART, map)
    }

    /**
     * Always requests quantity 1. The confirmation is reported through addCartConfirmCallback.
     */
    private fun showAddGoodsDialog(item: GoodsListOutput?, pageEnum: GoodsListPageEnum?) {
        QuickAddToCartUtils.quickAddToCart(mContext, item, pageEnum?.preName, 1,addCartConfirmCallback, null)
    }

    /**
     * Must be called before rows are bound or clicked for the parent fields to appear in
     * analytics.
     */
    fun setParentInfo(goodsDetail: GoodsDetailsOutput?) {
        this.goodsDetail = goodsDetail
    }

    override fun convert(helper: BaseViewHolder?, item: GoodsListOutput?) {
        // A null holder leaves the row unbound.
        if (helper == null) return
        val priceTv = helper.getView<TextView>(R.id.tv_store_price)
        // FILL_AND_STROKE with a 1px stroke thickens the glyphs, giving a bolder look without a
        // bold typeface.
        priceTv?.paint?.setStyle(Paint.Style.FILL_AND_STROKE)
        priceTv?.paint?.setStrokeWidth(1f)
        val viewSpace = helper.getView<View>(R.id.view_space)
        val tvSource = helper.getView<TextView>(R.id.tv_source)
        tvSource?.paint?.setStyle(Paint.Style.FILL_AND_STROKE)
        tvSource?.paint?.setStrokeWidth(1f)
        val materialRatingBar = helper.getView<MaterialRatingBar>(R.id.tv_goods_rating)
        val tvCommentCount = helper.getView<TextView>(R.id.tv_comment_count)
        priceTv.text = PayUtils.getPrice(item?.price)
        tvSource.text = item?.shopName ?: ""
        // A null shopScore becomes 0 before NumberUtils.getNewComment converts it to the rating
        // value.
        materialRatingBar?.rating =
            NumberUtils.getNewComment(item?.shopScore?.toFloat() ?: 0f).toFloat()
        val shopCommentNumber = item?.shopCommentNumber ?: 0
        tvCommentCount?.text = "($shopCommentNumber)"
        // Only the first row hides its spacer view; every other row shows it.
        viewSpace.visibility = if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
        // Runs on every bind, so a row scrolled off and back into view reports a show event again.
        analyseGoods(AnalyseSPMEnums.SHOW_LISTING_PAGE_GOODS, item)
        // Listeners are set again on each bind because holders are recycled; this keeps each click
        // tied to the item bound last.
        helper.getView<LinearLayout>(R.id.ll_add_cart).setOnClickListener {
            analyseModuleQuickAdd(item)
            this.showAddGoodsDialog(item, GoodsListPageEnum.LISTING_OTHER_GOODS)
        }
        helper.itemView.setOnClickListener {
            analyseGoods(AnalyseSPMEnums.CLICK_LISTING_PAGE_GOODS, item)
            GoodsSkipManager.skip(
                GoodsListPageEnum.LISTING_OTHER_GOODS,
                null,
                "1",
                item?.goodsId,
                item?.extra_info
            )
        }
    }
}
