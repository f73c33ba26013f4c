/*
 * Routes a link to the right screen: http and https links go to the in-app web view or an outside
 * browser, and other links go through the app's scheme router or login. Helpers build goods and
 * order deep links. Others append tracking data (invokeChain) or H5 common parameters (linkInfo)
 * to showWeb links as URL-encoded query parameters before handing them to skipRoute. skipRoute
 * prints and swallows its own exceptions.
 */
package com.pelsavia.app.services.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.manager.ActivityManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

public class SkipRouteUtils {

    /**
     * Static and shared by all callers; it holds the image from the latest skipGoodsDetailPage
     * call until the next one.
     */
    public static String currentClickGoodsImage;

    /**
     * 只记录当前点击的商品图片
     */
    public static void skipGoodsDetailPage(String goodsId, String currentClickGoodsImage, String extraData, String goodsExtraInfo, String preName) {
        SkipRouteUtils.currentClickGoodsImage = currentClickGoodsImage;
    }

    public static String buildGoodsDetailPath(String goodsId) {
        if (TextUtils.isEmpty(goodsId)) {
            return null;
        }
        String path = "";
        path = "pelsavia://approuter" + "/goodsDetail?goodsId=" + goodsId;
        return path;
    }

    public static String buildOrderDetailPath(String orderId){
        if (TextUtils.isEmpty(orderId)) {
            return null;
        }
        String path = "";
        // Same pattern as the goods link, keyed by orderId.
        path = "pelsavia://approuter" + "/orderDetail?orderId=" + orderId;
        return path;
    }


    /**
     * 将前置埋点信息转成 invokeChain 拼到链接上再跳转
     */
    public static void skipWebUrlWithPrePage(String urlLink, String prePage, String extraInfo) {
        if (TextUtils.isEmpty(urlLink)) {
            return;
        }
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(prePage);
        prePageInfo.setExtraInfo(extraInfo);
        // If serializing fails, the link is still opened without tracking data.
        try {
            Gson gson = new Gson();
            String invokeChain = gson.toJson(prePageInfo);
            skipWebUrlWithInvokeChain(urlLink, invokeChain);
        } catch (Exception e) {
            e.printStackTrace();
            skipRoute(urlLink);
        }

    }

    /**
     * showWeb 链接拼接 invokeChain 参数后跳转
     */
    public static void skipWebUrlWithInvokeChain(String urlLink, String invokeChain) {
        if (TextUtils.isEmpty(urlLink)) {
            return;
        }
        if (TextUtils.isEmpty(invokeChain)) {
            skipRoute(urlLink);
            return;
        }
        // Only links containing both "/showWeb" and "openUrl" get the parameter, joined with "&"
        // as an extra query parameter; other links are routed unchanged.
        if (urlLink.contains("/showWeb") && urlLink.contains("openUrl")) {
            //对链接进行拼接
            try {
                urlLink = urlLink + "&invokeChain=" + URLEncoder.encode(invokeChain, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        skipRoute(urlLink);
    }

    /**
     * showWeb 链接拼接 linkInfo 公参后跳转
     */
    public static void skipWebUrlWithH5CommonParam(String urlLink, Map<String, String> h5CommonParams) {
        if (TextUtils.isEmpty(urlLink)) {
            return;
        }
        if (h5CommonParams == null || h5CommonParams.isEmpty()) {
            skipRoute(urlLink);
            return;
        }
        // The map is sent as one URL-encoded JSON value. Any failure leaves the link unchanged,
        // and it is still routed.
        if (urlLink.contains("/showWeb") && urlLink.contains("openUrl")) {
            //对链接进行拼接
            try {
                Gson gson = new Gson();
                String json = gson.toJson(h5CommonParams);
                urlLink = urlLink + "&linkInfo=" + URLEncoder.encode(json, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        skipRoute(urlLink);
    }

    public static void skipRoute(String urlLink) {
        // Defaults to the full-screen web view for http and https links, with no hidden params.
        skipRoute(urlLink, true, null);
    }

    /**
     * Opens the link through a chooser only when some activity can view it; otherwise it shows a
     * toast and nothing opens.
     */
    private static void startBrowser(String link) {
        Intent openLink = new Intent();
        openLink.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(link);
        openLink.setData(content_url);
        if (openLink.resolveActivity(App.getContext().getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(openLink, Utils.getApp().getString(R.string.please_browser));
            Utils.switchActivity(chooser);
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }


    public static void skipRoute(String path, boolean noTitle, String hideParams) {
        try {
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("http:") || path.startsWith("https:")) {
                    // The decoded copy is read only for the "external" flag; the original,
                    // still-encoded path is what gets opened.
                    String temPath = URLDecoder.decode(path, "utf-8");
                    Uri uri = Uri.parse(temPath);
                    String external = uri.getQueryParameter("external");
                    if (TextUtils.equals(external, "1")) {
                        startBrowser(path);
                    } else if (noTitle) {
                        ActivityManager.bridgeWebView(path, "");
                    } else {
                        ActivityManager.bridgeWebViewNotFullscreen(path, "", hideParams);
                    }
                } else {
                    Uri uri = Uri.parse(path);
                    String openUrl = uri.getQueryParameter("openUrl");
                    String external = uri.getQueryParameter("external");
                    String login = uri.getQueryParameter("login");
                    // external=1 needs a non-empty openUrl, which is decoded and opened in a
                    // browser. login=1 from a logged-out user sends the whole path to login, with
                    // 2 as the first argument.
                    if (TextUtils.equals(external, "1") && !TextUtils.isEmpty(openUrl)) {
                        startBrowser(URLDecoder.decode(openUrl, "utf-8"));
                    } else if (TextUtils.equals(login, "1") && !App.getInstance().getUser_2().getIsLogin()) {
                        ActivityManager.login(2, path);
                    } else {
                        ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), path);
                    }
                }
            }
        } catch (Exception e) {
            // Failures, such as a malformed percent-encoding in URLDecoder, are printed, and
            // nothing opens.
            e.printStackTrace();
        }
    }
}
