/*
 * Shows review images for a goods id as a ViewPager2 gallery that fetches further pages as the
 * user nears the end. onCreate builds the pager and adapter in initView, reads the "position" and
 * "goods_id" extras and requests the first page in initData, then registers the page callback in
 * initEvent. Each successful response is turned into image entries by ReviewsImageListUtils and
 * appended to the adapter. The page callback and the response listener share pageNow, isLoading
 * and hasMore, which keeps one request in flight at a time and stops paging after an empty page.
 */
package com.pelsavia.app.services.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.ReviewsImageInfoOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ReviewsImageListUtils;
import com.pelsavia.app.services.ui.adapter.PhotoPreviewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/services/PhotoPreviewWithLoadMoreActivity")
public class PhotoPreviewWithLoadMoreActivity extends BaseActivity {


    private ViewPager2 viewPager;

    private ImageView tvBack;
    private TextView tvTitle;
    private PhotoPreviewAdapter adapter;
    private List<ReviewsImageInfoOutput> reviewsImageInfoOutputList;
    /**
     * One-based page number sent with each request. It is raised before a follow-up load and
     * lowered again if that load fails, so the next attempt asks for the same page.
     */
    private int pageNow = 1;
    private boolean isLoading = false;
    /**
     * Becomes false after a response with no records and is never set back, which stops all
     * further page requests.
     */
    private boolean hasMore = true;
    private List<String> imageList = new ArrayList<>();
    private int position;
    private int count;


    private String goodsId = "";


    private void initData() {
        position = getIntent().getIntExtra("position", 0);
        goodsId = getIntent().getStringExtra("goods_id");

        loadImageList(true);

    }


    private void initEvent() {


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The total is the adapter's current size, so it grows as pages are appended; on
                // the third of 20 loaded images the title reads "3/20".
                tvTitle.setText(position + 1 + "/" + adapter.getData().size());


                // Prefetches when the selected page is within two of the end. With 10 items,
                // selecting index 8 gives 10 >= 10 and requests the next page. isLoading blocks a
                // second request while one is pending.
                if (position + 2 >= adapter.getData().size() && !isLoading && hasMore) {
                    pageNow++;
                    loadImageList(false);
                }

            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0F);
        setContentView(R.layout.activity_photo_preview_with_load_more);
        // initView must run before initData, because the first response writes to adapter, tvTitle
        // and viewPager.
        initView();
        initData();
        initEvent();
    }


    private void initView() {
        viewPager = findViewById(R.id.view_pager);
        tvBack = findViewById(R.id.iv_photo_close);
        tvTitle = findViewById(R.id.tv_desc);
        adapter = new PhotoPreviewAdapter();
        viewPager.setAdapter(adapter);
    }


    /**
     * 加载图片列表
     *
     * @param isFirstPage 是否为首次加载。为 true 时更新标题并跳转到 position 对应的图片。
     */
    private void loadImageList(boolean isFirstPage) {
        if (TextUtils.isEmpty(goodsId)) {
            // A missing or empty id becomes "0" so that Long.parseLong receives a number.
            goodsId = "0";
        }
        // Set before the request and cleared in both callbacks, so the page callback skips
        // prefetching while this request is pending.
        isLoading = true;
        API.getCommentOrder(PhotoPreviewWithLoadMoreActivity.this, Long.parseLong(goodsId), 5, pageNow, 10, new ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<CommentRecordsOutput>> response) {

                isLoading = false;
                // A null data body clears isLoading but leaves hasMore and pageNow as they are.
                if (response.getData() == null) return;

                List<CommentRecordsOutput> records = response.getData().getRecords();
                if (!CollectionUtils.isNotEmpty(records)) {
                    hasMore = false;
                }
                if (CollectionUtils.isNotEmpty(records)) {
                    List<ReviewsImageInfoOutput> list = ReviewsImageListUtils.getSingleReviewsImageInfoList(records);
                    // Records can arrive yet yield no images; in that case nothing is appended and
                    // hasMore stays true.
                    if (!list.isEmpty()) {
                        adapter.addData(list);

                        if (isFirstPage) {
                            tvTitle.setText("1/" + adapter.getData().size());

                            // The jump to the launch position happens only after the first page's
                            // items are in the adapter, so the index can refer to a loaded image.
                            viewPager.setCurrentItem(position, true);

                        }


                    }
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                isLoading = false;
                if (!isFirstPage) {
                    // Only follow-up loads roll back. The first load never incremented pageNow, so
                    // it stays at 1.
                    pageNow--;
                }
            }
        });
    }

}
