/*
 * Shows a bottom sheet where the user picks two products to compare from four paged tabs, with a
 * left and a right slot shown above them. The selectMap is keyed 1 for the left slot and 2 for the
 * right, and holds each chosen entry's uuid; the same map instance goes to the pager adapter and
 * to every page fragment. Slot changes arrive as bus events of type 5521, which update the slot
 * images and the send button, while the delete icons post removal events and clear a slot locally.
 * The dialog registers with EventBus in onCreate and unregisters in onStop. Send dismisses the
 * dialog and passes the two item ids to the callback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelsavia.app.api.event.AskShopEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.output.CompareProductUpdateInfo;
import com.pelsavia.app.api.output.CompareProductsTabInfo;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.CompareProductCallback;
import com.pelsavia.app.services.ui.fragment.CompareProductsFragment;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompareProductsDialog extends BaseDialog {
    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView ivLeftDelete;
    private ImageView ivRightDelete;
    private TextView tvSend;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Key 1 is the left slot and key 2 the right. The values are uuids, whose third
     * underscore-separated part getItemId extracts. The adapter stores this same reference, so a
     * change made through either holder is seen by both.
     */
    private Map<Integer, String> selectMap = new HashMap<>();
    /**
     * These three ids are only stored here and copied into each page fragment's argument bundle by
     * the adapter.
     */
    private long sessionId;
    private long requestId;
    private long stageId;
    private CompareProductCallback callback;

    /**
     * Anchors the dialog at the bottom and stretches it to full screen width. The ids and the
     * callback are used later by the pager and the send button.
     */
    public CompareProductsDialog(Activity activity, long sessionId, long requestId, long stageId, CompareProductCallback callback) {
        super(activity, Gravity.BOTTOM);
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.stageId = stageId;
        this.callback = callback;
        setFullWidthScreen();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_compare_products;
    }

    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.product_view_pager);
        leftImage = view.findViewById(R.id.iv_compare_left);
        rightImage = view.findViewById(R.id.iv_compare_right);
        tvSend = view.findViewById(R.id.tv_send);
        ivLeftDelete = view.findViewById(R.id.iv_left_delete);
        ivRightDelete = view.findViewById(R.id.iv_right_delete);
        ivLeftDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the left uuid before removing it, so the removal event can name the
                // product. If the slot is already empty, the event carries null.
                String uuid = selectMap.get(1);
                // 5522: remove a product from the compare dialog
                EventBus.getDefault().post(new AskShopEvent(AskShopEvent.COMPARE_REMOVE, uuid));
                selectMap.remove(1);
                ivLeftDelete.setVisibility(View.GONE);
                leftImage.setImageResource(R.mipmap.icon_compare_empty);
                // A removal leaves fewer than two picks, so sending stays disabled until a 5521
                // event re-enables it.
                tvSend.setEnabled(false);
            }
        });
        ivRightDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left handler for key 2.
                String uuid = selectMap.get(2);
                EventBus.getDefault().post(new AskShopEvent(AskShopEvent.COMPARE_REMOVE, uuid));
                selectMap.remove(2);
                ivRightDelete.setVisibility(View.GONE);
                rightImage.setImageResource(R.mipmap.icon_compare_empty);
                tvSend.setEnabled(false);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback is invoked.
                dismiss();
                if (null != callback) {
                    List<String> skuList = new ArrayList<>();
                    // The left id comes first, then the right. An empty or malformed slot
                    // contributes "" rather than null, so the list always has exactly two entries.
                    skuList.add(getItemId(selectMap.get(1)));
                    skuList.add(getItemId(selectMap.get(2)));
                    callback.onCompare(skuList);
                }
            }
        });
    }

    /**
     * Returns the third part only when the uuid splits into exactly three parts on "_"; for
     * example, "a_b_c" gives "c". Null, empty or any other part count gives "". Because
     * String.split drops trailing empty strings, "a_b_" splits into two parts and also returns "".
     */
    private String getItemId(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return "";
        }
        String[] str = uuid.split("_");
        if (str.length != 3) {
            return "";
        }

        return str[2];
    }

    /**
     * Builds four tabs with type codes 1 to 4 and links them to the pager. It relies on tabLayout
     * and viewPager already being bound by initView. The given manager hosts the page fragments.
     */
    public void initViewPagerData(FragmentManager manager) {
        List<CompareProductsTabInfo> mTitle = new ArrayList<>();
        mTitle.add(new CompareProductsTabInfo(1, context.getResources().getString(R.string.recommend)));
        mTitle.add(new CompareProductsTabInfo(2, context.getResources().getString(R.string.title_history)));
        mTitle.add(new CompareProductsTabInfo(3, context.getResources().getString(R.string.cart)));
        mTitle.add(new CompareProductsTabInfo(4, context.getResources().getString(R.string.title_favorite)));
        //设置TabLayout和ViewPager关联
        tabLayout.setupWithViewPager(viewPager);
        ViewPageIndicatorAdapter viewPagerIndicatorAdapter = new ViewPageIndicatorAdapter(context, manager, mTitle, selectMap, sessionId, requestId, stageId);
        // Once the adapter is set, the linked TabLayout builds one tab per page from getPageTitle.
        // That is why createTabView runs after this line, when those tabs exist.
        viewPager.setAdapter(viewPagerIndicatorAdapter);
        createTabView(mTitle);
        // Bolds the newly selected tab's label and sets the previous one back to normal. Tabs
        // without a custom view are left unchanged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view) {
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    // 加粗
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    tvContent.setTypeface(typeface);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view) {
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    tvContent.setTypeface(typeface);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 设置滚轮监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Swaps each auto-created tab for an inflated label view. With one tab or none, nothing is
     * replaced and the plain text tabs stay.
     */
    private void createTabView(List<CompareProductsTabInfo> mTitle) {
        if (mTitle.size() > 1) {
            for (int i = 0; i < mTitle.size(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setCustomView(getTabView(mTitle.get(i).getContent(), i));
                }
            }
        }
    }

    private View getTabView(String tabs, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compare_tab, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(tabs);
        // The first tab starts bold because the pager opens on page 0, so it matches the initial
        // selection before any selection callback fires.
        Typeface typeface = Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL);
        tvContent.setTypeface(typeface);
        return view;
    }


    /**
     * 获取ViewPager适配对象
     */
    public class ViewPageIndicatorAdapter extends FragmentPagerAdapter {

        private Context context;
        private List<CompareProductsTabInfo> titleList;
        private Map<Integer, String> selectMap;
        private long sessionId;
        private long requestId;
        private long stageId;
        private FragmentManager fm;
        /**
         * Lets getItem reuse a fragment already built for a position. As a WeakHashMap, an entry
         * may be dropped, after which getItem builds a fresh fragment.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

        public ViewPageIndicatorAdapter(Context mContext, FragmentManager fm, List<CompareProductsTabInfo> titles, Map<Integer, String> selectMap, long sessionId, long requestId, long stageId) {
            super(fm);
            this.context = mContext;
            this.titleList = titles;
            this.fm = fm;
            this.selectMap = selectMap;
            this.sessionId = sessionId;
            this.requestId = requestId;
            this.stageId = stageId;
        }

        @Override
        public int getCount() {
            // A null title list yields zero pages instead of failing.
            if (titleList != null) {
                return titleList.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each new fragment shares selectMap and receives its tab type plus the three ids as
            // arguments; for example, position 2 gets tab type 3.
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                fragment = new CompareProductsFragment(selectMap);
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.Tab.TAB_TYPE, titleList.get(position).getType());
                bundle.putLong(Constants.Tab.SESSION_ID, sessionId);
                bundle.putLong(Constants.Tab.REQUEST_ID, requestId);
                bundle.putLong(Constants.Tab.STAGE_ID, stageId);
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns "" when the title list is null or empty.
            if (CollectionUtils.isNotEmpty(titleList)) {
                return titleList.get(position).getContent();
            }
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onStop. While unregistered, the dialog receives no events,
        // so slot updates posted then are not shown.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so the view updates below are allowed. Only events of type 5521 are
     * acted on and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // 5521: product selection changed in the compare dialog
        if (null != event && event.getType() == 5521) {
            // The payload must be a CompareProductUpdateInfo because it is cast directly. A null
            // payload just disables sending.
            CompareProductUpdateInfo isRemove = (CompareProductUpdateInfo) event.getData();
            if (null == isRemove) {
                tvSend.setEnabled(false);
                return;
            }
            // The button follows selectMap's current size, not the event itself: it is enabled
            // with two or more entries and disabled with one or none.
            tvSend.setEnabled(selectMap.size() >= 2);

            // isRight picks the slot: true updates the right image and delete icon, false the left
            // ones.
            boolean isRightSelect = isRemove.isRight();

            // A removal only resets that slot's image and hides its delete icon. selectMap is not
            // changed here.
            if (isRemove.isRemove()) {
                if (isRightSelect) {
                    rightImage.setImageResource(R.mipmap.icon_compare_empty);
                    ivRightDelete.setVisibility(View.GONE);
                } else {
                    leftImage.setImageResource(R.mipmap.icon_compare_empty);
                    ivLeftDelete.setVisibility(View.GONE);
                }
                return;
            }


            // An add that carries no product data leaves both slot images as they were.
            if (null != isRemove.getSingleCardItemsOutput()) {
                SingleCardItemsOutput goods = isRemove.getSingleCardItemsOutput();
                if (isRightSelect) {
                    GlideUtils.intoRoundedWithCropCenter(context, rightImage, goods.getMainImageUrl());
                    ivRightDelete.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.intoRoundedWithCropCenter(context, leftImage, goods.getMainImageUrl());
                    ivLeftDelete.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
