/*
 * Routes a tap on a goods or banner item to a destination chosen by a string type code. The
 * shorter skip overloads fill missing arguments with null, and all calls end in the eight-argument
 * form. Product-detail jumps build a ProductDetailParamInfo carrying a tracking page name, the
 * goods id and an optional shared image. Web jumps open a browser chooser, and the remaining codes
 * map to ActivityManager screens. A type matching no branch, including null, leads to no
 * navigation.
 */
package com.pelsavia.app.services.manager;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelsavia.app.api.output.ProductDetailParamInfo;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.GoodsListPageEnum;

public class GoodsSkipManager {

    public static final String NOT_JUMP = "8";
    public static final String PRODUCT_DETAIL = "1";
    public static final String WEB_URL = "2";
    public static final String NEW_SPECIAL = "33";
    public static final String THEME_LIST = "9";
    public static final String THEME_LIST2 = "13";
    public static final String CATEGORY_INFO = "14";
    public static final String SEARCH_NAME = "23";
    public static final String CATEGORY_SECONDARY = "21";

    public static final String FLASH_DEALS = "38";
    public static final String SEVEN_DAYS = "40";
    public static final String NEW_STOCK = "47";

    public static final String REFER_FRIENDS = "43";

    public static final String STORE_SKIP = "37";
    public static final String SKILL_DETAIL = "24";

    /**
     * With no page enum, a product-detail jump carries no page name, and no source or goods id is
     * passed.
     */
    public static void skip(String title, String type, String target) {
        skip(null, title, type, target, null);
    }

    public static void skip(GoodsListPageEnum pageEnum, String title, String type, String target, String goodsId) {
        skip(pageEnum, title, type, target, null, goodsId);
    }

    public static void skip(GoodsListPageEnum pageEnum, String title, String type, String target, String source, String goodsId) {
        skip(null, null, pageEnum, title, type, target, source, goodsId);
    }

    public static void skip(ImageView iv, String imgUrl, GoodsListPageEnum pageEnum, String title, String type, String target, String source, String goodsId) {
        if (PRODUCT_DETAIL.equals(type)) {
            ProductDetailParamInfo info = new ProductDetailParamInfo();
            // Page naming rules. HOME_TAB_PAGE always gets the bare pre-name, whether through the
            // MainActivity test or the final else. For the listed list pages, a non-empty source
            // gives "source_preName" and records the source as the current page value; for
            // example, source "banner" with pre-name "new" gives page "banner_new". Every other
            // page uses the bare pre-name.
            if (pageEnum != null) {
                // The top activity is matched by its simple class name string, so renaming that
                // activity class changes which branch runs.
                if (!TextUtils.isEmpty(source) && ActivityStack.getInstance().getTopActivity() != null
                        && "MainActivity".equals(ActivityStack.getInstance().getTopActivity().getClass().getSimpleName())
                        && pageEnum == GoodsListPageEnum.HOME_TAB_PAGE) {
                    info.setPage(pageEnum.getPreName());
                } else if (pageEnum == GoodsListPageEnum.HOME_NEW_STOCK
                        || pageEnum == GoodsListPageEnum.NEW_STOCK
                        || pageEnum == GoodsListPageEnum.SALE_PAGE
                        || pageEnum == GoodsListPageEnum.SEARCH_ACTIVITY
                        || pageEnum == GoodsListPageEnum.HOME_COMMON_ACTIVITY
                        || pageEnum == GoodsListPageEnum.HOME_PAGE
                        || pageEnum == GoodsListPageEnum.HOME_RECENTLY_VIEW_PAGE
                        || pageEnum == GoodsListPageEnum.COMMON_ACTIVITY_RECOMMEND
                        || pageEnum == GoodsListPageEnum.COMMON_ACTIVITY_FLASH_SALE_GOODS
                        || pageEnum == GoodsListPageEnum.STOCK_ACTIVITY_PAGE_GOODS
                        || pageEnum == GoodsListPageEnum.RECOMMEND_SIMILAR_GOODS) {
                    if (!TextUtils.isEmpty(source)) {
                        info.setPage(source + "_" + pageEnum.getPreName());
                        info.setCurPageValue(source);
                    } else {
                        info.setPage(pageEnum.getPreName());
                    }
                } else {
                    info.setPage(pageEnum.getPreName());
                }
            }
            // The goods id travels as extra info. The image view and URL may be null when called
            // through the shorter overloads.
            info.setExtraInfo(goodsId);
            info.setImageView(iv);
            info.setImageUrl(imgUrl);
            ActivityManager.skipProductDetails(target, info);
        } else if (WEB_URL.equals(type)) {
            if (target != null && !target.startsWith("http://") && !target.startsWith("https://")) {
                target = "http://" + target;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(target);
            intent.setData(content_url);
            // The chooser titled with please_browser is shown only if some installed activity can
            // handle this VIEW intent; otherwise a long hint_mobile toast appears instead.
            if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
                String chooserTitle = Utils.getApp().getString(R.string.please_browser);
                Intent chooserIntent = Intent.createChooser(intent, chooserTitle);
                Utils.switchActivity(chooserIntent);
            } else {
                ToastUtils.showLong(R.string.hint_mobile);
            }
        } else if (NOT_JUMP.equals(type)) {
            // no navigation for this type
        } else if (THEME_LIST.equals(type) || THEME_LIST2.equals(type)) {
            // Both theme-list codes open the same sale-product screen, with the type passed
            // through.
            ActivityManager.saleProduct(title, type, target);
        } else if (CATEGORY_INFO.equals(type)) {
            ActivityManager.categoryGoods(title, type, target);
        } else if (CATEGORY_SECONDARY.equals(type)) {
            ActivityManager.categoryGoods(title, type, target);
        } else if (SEARCH_NAME.equals(type)) {
            ActivityManager.searchGoods(title, type, target, source);
        } else if (SKILL_DETAIL.equals(type)) {
            // A seckill-style detail gets the page pre-name when a page enum is given, or null
            // otherwise.
            if (pageEnum != null) {
                ActivityManager.productDetails(type, target, pageEnum.getPreName(), goodsId);
            } else {
                ActivityManager.productDetails(type, target, null, goodsId);
            }
        } else if (FLASH_DEALS.equals(type)) {
            ActivityManager.flashDeals(type, target);
        } else if (SEVEN_DAYS.equals(type)) {
            ActivityManager.sevenDays(type, target);
        } else if (NEW_STOCK.equals(type)) {
            ActivityManager.newStock(type, target, source);
        } else if (REFER_FRIENDS.equals(type)) {
            // Referral ignores title, target and source and always opens with these fixed
            // arguments.
            ActivityManager.referFriends("", "", "home", false, true);
        }
    }
}
