/*
 * Shows one row comparing the price on another platform: its icon, its name and the money text
 * followed by the app's currency coin. The constructor sets a white background and inflates the
 * layout once through initView. buildComparePriceData fills the row. Only when valueType is 1 and
 * a goods URL exists does it show the "more" arrow and make the whole view open that URL through
 * GoodsSkipManager.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.PlatformPriceOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

public class ComparePriceView extends RelativeLayout {
    private Context context;
    private ImageView icon;
    private TextView comparePrice;
    private TextView compareName;
    private View compareMore;

    public ComparePriceView(Context context) {
        this(context, null);
    }

    public ComparePriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        initView();
    }


    /**
     * A null comparePriceInfo returns early and leaves the previous content. valueType must be
     * non-null, because the == 1 comparison unboxes it.
     */
    public void buildComparePriceData(Integer valueType, PlatformPriceOutput comparePriceInfo) {
        if (comparePriceInfo == null) {
            return;
        }
        String goodsUrl = comparePriceInfo.getGoodsUrl();
        String moneyText = comparePriceInfo.getMoneyText();
        String platImg = comparePriceInfo.getPlatImg();
        String platformName = comparePriceInfo.getPlatform();

        GlideUtils.into(context, icon, platImg);
        compareName.setText(platformName);
        // The currency coin is appended after the money text. For example, "12.50" is followed by
        // whatever PayUtils.getCurrencyCoin returns.
        comparePrice.setText(moneyText + PayUtils.getCurrencyCoin());
        if (valueType == 1 && StringUtils.isNotEmpty(goodsUrl)) {
            //跳转比较价格官网
            compareMore.setVisibility(VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL captured from this bind is the one opened, with type "2".
                    GoodsSkipManager.skip(null, "2", goodsUrl);
                }
            });
        } else {
            compareMore.setVisibility(GONE);
        }

    }

    /**
     * The constructor calls this once; the fields it sets are needed before buildComparePriceData
     * runs.
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.view_compare_price, this);
        icon = mView.findViewById(R.id.iv_compare_icon);
        comparePrice = mView.findViewById(R.id.tv_compare_price);
        compareName = mView.findViewById(R.id.tv_compare_name);
        compareMore = mView.findViewById(R.id.iv_compare_more);
    }
}
