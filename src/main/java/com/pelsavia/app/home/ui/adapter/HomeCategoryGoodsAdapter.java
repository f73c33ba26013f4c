/*
 * Binds a mixed list of home category rows into a RecyclerView that uses a
 * StaggeredGridLayoutManager: a horizontal category strip, a filter and sort bar, goods cards and
 * an empty placeholder. The owner sets the filter state (value, type, category name, id and tree)
 * through setters, and convert copies it into the FilterSortView each time the filter row binds.
 * Clicks in the nested category adapter and events from the filter view are passed on to callbacks
 * registered here. Each of those callbacks is null-checked, so registering it is optional. The
 * category strip is built once and rebuilt only after cleanData, and every goods bind logs an
 * analytics event.
 */
package com.pelsavia.app.home.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.input.FilterDataInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.services.callback.CategoryClickListener;
import com.pelsavia.app.services.callback.FilterPriceCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FilterSortView;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import com.pelsavia.app.R;

public class HomeCategoryGoodsAdapter extends BaseMultiItemQuickAdapter<HomeCategoryItem, BaseViewHolder> {

    /**
     * Holds the strip data, and also acts as the flag that the strip is already built. A non-null
     * value makes convert skip rebuilding it.
     */
    private List<FeedDataOutput> categoryList;
    private SelectCallback<FeedDataOutput> pagecallback;
    private FilterPriceCallback priceCallback;
    private SelectCallback<FilterDataInput> filterCallback;
    private SelectCallback<SortOutput> sortSelectCallback;
    /**
     * The last filter view bound by convert. It stays null until a type 2 row has been bound,
     * which is why setRefreshingData checks it.
     */
    private FilterSortView filterSortView;
    /**
     * Set by buildCategory together with recyclerView. Both stay null until a type 1 row binds, so
     * categoryNotifyDataSetChanged checks them before use.
     */
    private HomeCategoryAdapter categoryAdapter;
    private String value;
    private String type;
    private String categoryName;
    private long categoryId;
    private List<CategoryTreeOutput> categoryDataList;
    private RecyclerView recyclerView;

    /**
     * Item types 1, 2, 3 and 5 map to the strip, the filter bar, the goods card and the empty
     * layout. convert switches on the same numbers, so a new type needs an entry in both places.
     */
    public HomeCategoryGoodsAdapter(List<HomeCategoryItem> data) {
        super(data);
        addItemType(1, R.layout.holder_home_category);
        addItemType(2, R.layout.home_category_filter);
        addItemType(3, R.layout.holder_home_product);
        addItemType(5, R.layout.holder_emtpy_view);
    }


    /**
     * Nests the index and goods id under a "params" key. For example, position 4 with id "A1" is
     * sent as {params: {index: 4, goods_id: "A1"}} under the category-list goods event.
     */
    private void analyseGoods(int position, String goodsId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("index",position);
        map.put("goods_id",goodsId);
        HashMap<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("params",map);
        AnalyseManager.getInstance().afAnalyse(mContext,AnalyseSPMEnums.PAGE_CAT_LIST_GOODS,paramsMap);
    }

    /**
     * Replaces any earlier strip adapter with a new horizontal one over data. The first-level and
     * second-level listeners both forward to pagecallback, so the owner handles both levels in one
     * place.
     */
    private void buildCategory(BaseViewHolder helper, List<FeedDataOutput> data) {
        recyclerView = helper.getView(R.id.rv_category_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new HomeCategoryAdapter(data);
        recyclerView.setAdapter(categoryAdapter);

        categoryAdapter.setOneCategoryListener(new CategoryClickListener() {
            @Override
            public void categoryClick(View view, FeedDataOutput feedDataOutput) {
                if (pagecallback != null) {
                    pagecallback.select(feedDataOutput);
                }
            }
        });
        categoryAdapter.setTwoCategoryListener(new CategoryClickListener() {
            @Override
            public void categoryClick(View view, FeedDataOutput feedDataOutput) {
                if (pagecallback != null) {
                    pagecallback.select(feedDataOutput);
                }
            }
        });

    }

    /**
     * Redraws only the cell at the category adapter's last position and the cell at the given
     * position, instead of reloading the whole strip. It then scrolls the strip to the given
     * position. Before the strip exists, nothing happens.
     */
    public void categoryNotifyDataSetChanged(int position) {
        if (categoryAdapter != null) {
            int lastPosition = categoryAdapter.getLastPosition();
            categoryAdapter.notifyItemChanged(lastPosition);
            categoryAdapter.notifyItemChanged(position);
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Clearing categoryList makes the next bind of a type 1 row rebuild the strip from that item's
     * data. The current name and id are also pushed to the filter view.
     */
    public void cleanData() {
        categoryList = null;
        setRefreshingData();
    }

    /**
     * Sends only the category name and id. The other filter fields reach the view only when
     * convert binds row 2 again.
     */
    public void setRefreshingData() {
        if (filterSortView != null) {
            filterSortView.setRefreshingData(categoryName, categoryId);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategoryItem item) {
        int itemViewType = item.getItemType();
        // This cast relies on the host list using a StaggeredGridLayoutManager. Any other layout
        // manager would throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // every row except goods spans the full width
        if (itemViewType != 3) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }
        switch (itemViewType) {
            case 1:
                // Building the strip only once means that binding its row again does not replace
                // its adapter. The data is taken from the first type 1 item bound after a clean.
                if (categoryList == null) {
                    categoryList = (List<FeedDataOutput>) item.getData();
                    buildCategory(helper, categoryList);
                }
                break;
            case 2:
                // The view is reconfigured from the fields on every bind. Changes made through the
                // setters therefore appear the next time this row is rebound.
                filterSortView = helper.getView(R.id.rl_sort_filterView);
                filterSortView.setValue(value);
                filterSortView.setType(type);
                filterSortView.setCategoryName(categoryName);
                filterSortView.setCategoryId(categoryId);
                filterSortView.setCategoryList(categoryDataList);
                // A type of "21" selects activity type 3. Any other value, including null, selects
                // 2.
                if ("21".equals(type)) {
                    filterSortView.setActivityType(3);
                } else {
                    filterSortView.setActivityType(2);
                }
                // These wrappers read the adapter's callback fields when an event fires, not when
                // the row binds. A callback registered after binding still receives events, and
                // one that is still null is skipped.
                filterSortView.addFilterCallback(new SelectCallback<FilterDataInput>() {
                    @Override
                    public void select(FilterDataInput filterDataInput) {
                        if (filterCallback != null) {
                            filterCallback.select(filterDataInput);
                        }
                    }
                });
                filterSortView.addPriceCallback(new FilterPriceCallback() {
                    @Override
                    public void price(String lowestPriceStr, String highestPriceStr) {
                        if (priceCallback != null) {
                            priceCallback.price(lowestPriceStr, highestPriceStr);
                        }
                    }
                });
                filterSortView.addSortSelectCallback(new SelectCallback<SortOutput>() {
                    @Override
                    public void select(SortOutput sortOutput) {
                        if (sortSelectCallback != null) {
                            sortSelectCallback.select(sortOutput);
                        }
                    }
                });
                break;
            case 5:
                EmptyView emptyView = helper.getView(R.id.empty_view);
                emptyView.setEmptyStatus(R.string.no_data, R.mipmap.empty_search);
                break;
            case 3:
                // A goods row without data is left as it is and is not logged.
                if (item.getData() == null)
                    return;
                ProductItemRelativeLayout rl_home_good = helper.getView(R.id.rl_home_goodsContainer);

                GoodsListOutput mProductListEntity = (GoodsListOutput) item.getData();
                // The same layout position is used as the card's index and as the analytics index.
                int position = helper.getLayoutPosition();
                rl_home_good.buildGoodsInfo(GoodsListPageEnum.HOME_PAGE,position, mProductListEntity);
                analyseGoods(position,mProductListEntity.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Each add method keeps only one callback and replaces any earlier one, despite the name.
     */
    public void addFilterCallback(SelectCallback<FilterDataInput> filterCallback) {
        this.filterCallback = filterCallback;
    }

    public void addPriceCallback(FilterPriceCallback priceCallback) {
        this.priceCallback = priceCallback;
    }

    public void addSortSelectCallback(SelectCallback<SortOutput> sortSelectCallback) {
        this.sortSelectCallback = sortSelectCallback;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public List<CategoryTreeOutput> getCategoryList() {
        return categoryDataList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The setters only store values and do not refresh any view. They take effect when the filter
     * row next binds.
     */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryList(List<CategoryTreeOutput> categoryList) {
        this.categoryDataList = categoryList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Receives clicks from both category levels of the strip.
     */
    public void setHomePageCallback(SelectCallback<FeedDataOutput> feedDataOutputSelectCallback) {
        this.pagecallback = feedDataOutputSelectCallback;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
