/*
 * Shows a dialog with a summary of one goods item at the top and, below it, a paged list of the
 * same goods from other stores, bound through ListingStoreAdapter. The four-argument constructor
 * stores the parent goods and the preloaded first page, then calls initData to fill the header and
 * list and initEvent to hook up load-more. Each load-more pull increments curPage and calls
 * getListingProductInfo. On success it appends the records and decides whether more pages remain;
 * on error it rolls curPage back. curPage, pageCount and isLoadMore are the paging state shared by
 * the listener and these callbacks, and pull-to-refresh is turned off, so only load-more changes
 * them.
 */
package com.pelsavia.app.services.widget.dialog

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelsavia.app.api.API
import com.pelsavia.app.api.input.RecommendPitInput
import com.pelsavia.app.api.output.GoodsDetailsOutput
import com.pelsavia.app.api.output.GoodsListOutput
import com.pelsavia.app.api.output.PageOutput
import com.pelsavia.app.base.widget.dialog.BaseDialog
import com.pelsavia.app.network.HError
import com.pelsavia.app.network.JsonResponse
import com.pelsavia.app.network.callback.ResponseListener
import com.pelsavia.app.services.R
import com.pelsavia.app.services.utils.GlideUtils
import com.pelsavia.app.services.utils.NumberUtils
import com.pelsavia.app.services.utils.PayUtils
import com.pelsavia.app.services.widget.adapter.ListingStoreAdapter
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar

class ListingStoresProductDialog : BaseDialog {

    private val activity: Activity

    private var ivImage: ImageView? = null

    private var smartRefreshLayout: SmartRefreshLayout? = null

    private var recyclerView: RecyclerView? = null

    private var llComment: LinearLayout? = null

    private var ratingBar: MaterialRatingBar? = null

    private var ratingBarTitle: TextView? = null

    private var tvGoodsName: TextView? = null

    private var tvPrice: TextView? = null

    private var tvOptionDesc: TextView? = null

    private var listener: ListingStoreListener? = null

    private var tvCommentCount: TextView? = null

    private var tvSource: TextView? = null

    private var mAdapter: ListingStoreAdapter? = null

    var gravity = 0

    /**
     * Starts at 1 because firstPageInfo stands in for page 1, so the first load-more requests page
     * 2.
     */
    private var curPage = 1
    /**
     * Total page count from the last successful response. The next page is offered only while
     * curPage is below it.
     */
    private var pageCount = 1L
    private var goodsListOutput: GoodsDetailsOutput? = null
    private var firstPageInfo: List<GoodsListOutput>? = null


    private var isLoadMore = false
    private var isFromComponent = false

    /**
     * gravity defaults to Gravity.BOTTOM and is kept in a field as well as passed to BaseDialog.
     */
    constructor(activity: Activity, gravity: Int = Gravity.BOTTOM) : super(activity, gravity) {
        this.activity = activity
        this.gravity = gravity
    }

    constructor(
        activity: Activity,
        firstPageInfo: List<GoodsListOutput>?,
        goodsListOutput: GoodsDetailsOutput?,
        isFromComponent: Boolean
    ) : this(activity) {
        // Fields are assigned before initData and initEvent because both read them.
        setFullWidthScreen()
        this.goodsListOutput = goodsListOutput
        this.firstPageInfo = firstPageInfo
        this.isFromComponent = isFromComponent
        // Replaces any adapter made in initView with one built from the given isFromComponent.
        // initView reads that field before this constructor body assigns it, so it sees the
        // default false. If recyclerView is still null, the assignment is skipped.
        mAdapter = ListingStoreAdapter(isFromComponent)
        recyclerView?.adapter = mAdapter
        this.initData()
        this.initEvent()
    }

    private fun getListingProductInfo() {
        val goodsId = goodsListOutput?.goodsId
        // Nothing is requested without a parent goods id, and in that case the load-more indicator
        // is not finished here.
        if (TextUtils.isEmpty(goodsId))return
        val input = RecommendPitInput().apply {
            this.goodsId = goodsId!!
            // Fixed request: type 5 and 20 records per page, for the page in curPage.
            this.type = 5
            this.pageSize = 20
            this.pageNow = curPage
        }
        API.queryRecommendPitInfo(activity,input,object : ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>(){
            override fun onError(e: HError?) {
                super.onError(e)
                // Undoes the increment made by the load-more listener so the next pull retries the
                // same page. finishLoadMore(false) marks this load as failed.
                curPage--
                smartRefreshLayout?.finishLoadMore(false)
            }

            override fun onSuccess(response: JsonResponse<PageOutput<GoodsListOutput>>?) {
                // A missing or empty page ends the load without changing pageCount or curPage.
                if (response?.data == null || response.data?.records.isNullOrEmpty()){
                    smartRefreshLayout?.finishLoadMore()
                    return
                }
                response.data?.let {
                    pageCount = it.pageCount
                    // Load-more results are appended after the existing rows. Otherwise the list
                    // is replaced.
                    if (isLoadMore){
                        mAdapter?.addData(it.records)
                    }else{
                        mAdapter?.setNewData(it.records)
                    }
                    // For example, with pageCount 3, pages 2 and 3 finish normally until curPage
                    // reaches 3; then no-more-data is shown and load-more stops.
                    if (curPage < pageCount){
                        smartRefreshLayout?.finishLoadMore()
                    }else{
                        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
    }

    override fun getLayoutResource(): Int {
        return R.layout.dialog_listing_stores_product
    }

    fun getActivity(): Activity {
        return activity
    }

    fun initData() {
        // Missing comment data falls back to a count of 0 and a score of 0.0, so the header still
        // shows a rating and "(0)".
        val commentCount = goodsListOutput?.shopCommentCount ?: 0
        val commentScore = goodsListOutput?.shopCommentScore ?: 0.0
        llComment?.visibility = View.VISIBLE
        ratingBar?.rating = NumberUtils.getNewComment(commentScore.toFloat()).toFloat()
        tvCommentCount?.text = "($commentCount)"
        // mainImage is preferred. Without it, the first of goodsImgs is used, or null when the
        // list is empty.
        GlideUtils.intoRoundedWithCropCenter(getActivity(), ivImage, goodsListOutput?.mainImage ?: goodsListOutput?.goodsImgs?.getOrNull(0))
        tvGoodsName?.text = goodsListOutput?.goodsName
        goodsListOutput?.price?.let {
            tvPrice?.text = PayUtils.getPrice(it)
        }
        tvSource?.text = goodsListOutput?.storeName
        // The preloaded page and the parent info reach the adapter only when firstPageInfo is
        // non-null; otherwise the list starts empty and setParentInfo is not called.
        firstPageInfo?.let {
            mAdapter?.setNewData(it)
            mAdapter?.setParentInfo(goodsListOutput)
        }
    }

    fun initEvent() {
        smartRefreshLayout?.setOnLoadMoreListener {
            // curPage is advanced before the request. getListingProductInfo reads it as the page
            // to fetch, and onError reverses it.
            curPage++
            isLoadMore = true
            getListingProductInfo()
        }
    }

    override fun initView(view: View?) {
        ivImage = view?.findViewById(R.id.iv_goods_image)
        tvGoodsName = view?.findViewById(R.id.tv_goods_name)
        tvGoodsName?.paint?.setStyle(Paint.Style.FILL_AND_STROKE)
        tvGoodsName?.paint?.strokeWidth = 1f
        llComment = view?.findViewById(R.id.ll_comment)
        ratingBar = view?.findViewById(R.id.tv_goods_rating)
        ratingBarTitle = view?.findViewById(R.id.tv_store_name_title)
        tvCommentCount = view?.findViewById(R.id.tv_comment_count)
        tvPrice = view?.findViewById(R.id.tv_goods_price)
        tvSource = view?.findViewById(R.id.tv_source)
        tvSource?.paint?.setStyle(Paint.Style.FILL_AND_STROKE)
        tvSource?.paint?.strokeWidth = 1f
        tvOptionDesc = view?.findViewById(R.id.tv_other_option)
        tvOptionDesc?.paint?.setStyle(Paint.Style.FILL_AND_STROKE)
        tvOptionDesc?.paint?.strokeWidth = 1f
        recyclerView = view?.findViewById(R.id.recycler_view_goods)
        // Builds a vertical list and an adapter as soon as the views exist. The four-argument
        // constructor may later swap in a new adapter.
        recyclerView?.layoutManager = LinearLayoutManager(getActivity())
        mAdapter = ListingStoreAdapter(isFromComponent)
        recyclerView?.adapter = mAdapter
        smartRefreshLayout = view?.findViewById(R.id.smart_refresh_layout)
        // Refresh is turned off, so the only way to fetch pages is load-more.
        smartRefreshLayout?.setEnableRefresh(false)
    }

    fun setListener(listener: ListingStoreListener) {
        this.listener = listener
    }

    interface ListingStoreListener {
        fun onClick()
    }


}
