/*
 * Binds the rows of the screen shown after a payment attempt: one outcome row (success, failed or
 * pending), a title row and recommended product rows, each mapped to its own layout in the
 * constructor. The host supplies click callbacks through the add methods, and the adapter logs an
 * analytics event on each click before forwarding to them. While binding the success row it keeps
 * the notification prompt and the account-activation views in fields, so onResume and
 * showAccountUnverified can update those views later without a rebind. activatedEmail is the
 * shared state that lets a later bind of the success row reapply the activated look.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.BannerInput;
import com.pelsavia.app.api.item.SuccessPaymentItem;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.OrderAddressOutput;
import com.pelsavia.app.api.output.ResourceBannerOutput;
import com.pelsavia.app.api.output.UserBindInfoOutput;
import com.pelsavia.app.api.output.ValidAddressResultOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.cart.pay.ui.activity.SuccessPaymentActivity;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.pelsavia.app.services.widget.ResourceBannerView;
import com.pelsavia.app.services.widget.dialog.VerifyUserInfoDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DrawableIds;
import unnamed.DrawableResources2;
import androidx.core.app.NotificationManagerCompat;
import unnamed.StringResources;
import unnamed.ViewResourceIds;

public class SuccessPaymentAdapter extends BaseMultiItemQuickAdapter<SuccessPaymentItem, BaseViewHolder> {
    /**
     * Host callbacks. Each stays null until its add method is called, and every click handler
     * below checks for null, so a missing callback only drops the forward, never the analytics
     * event.
     */
    public View.OnClickListener showNowListener;
    public View.OnClickListener viewOrderListener;
    public View.OnClickListener tryAgainListener;

    /**
     * Tip rows of the activation box, captured when the success row is bound and given check icons
     * by showAccountUnverified. They stay null until that bind, which is why showAccountUnverified
     * tests tipOne first.
     */
    public TextView tipOne;
    public TextView tipTwo;
    public TextView tipThree;
    public TextView tipFour;

    /**
     * Assigned in convert for the success row and read by onResume, so before that bind it is null
     * and onResume does nothing.
     */
    public RelativeLayout notificationLayout;
    public RelativeLayout accountDescLayout;
    public TextView tipTitle;
    public TextView activateNow;
    public TextView email;
    public TextView verifyLater;
    public ImageView handsImage;
    /** Set once the account is activated here (null before), so a rebind keeps the activated box. */
    public String activatedEmail;


    /**
     * Amount paid, as a decimal string that is parsed with BigDecimal when the success row is
     * bound, e.g. "19.99"; an empty value skips the amount text.
     */
    public String money;

    /**
     * Registers one layout per item type. The base multi-item adapter picks the layout from each
     * item's getItemType.
     */
    public SuccessPaymentAdapter(List<SuccessPaymentItem> data, String pay) {
        super(data);
        money = pay;
        addItemType(SuccessPaymentItem.PAYMENT_SUCCESS, R.layout.holder_payment_success);
        addItemType(SuccessPaymentItem.PAYMENT_FAILED, R.layout.holder_payment_failed);
        addItemType(SuccessPaymentItem.PAYMENT_GOODS, R.layout.holder_home_product);
        addItemType(SuccessPaymentItem.PAYMENT_GOODS_TITLE,R.layout.holder_cart_title);
        addItemType(SuccessPaymentItem.PAYMENT_PENDING,R.layout.holder_payment_pending);
    }

    /**
     * The setters only store the callback. They can be called before or after binding, because the
     * click handlers read these fields at click time, not at bind time.
     */
    public void addShowNowListener(View.OnClickListener listener) {
        showNowListener = listener;
    }

    public void addTryAgainListener(View.OnClickListener listener) {
        tryAgainListener = listener;
    }

    public void addViewOrderListener(View.OnClickListener listener) {
        viewOrderListener = listener;
    }

    /**
     * @desc 推荐商品曝光
     */
    public final void analyse(int index, String goodsId, String extraInfo) {
        // Nests the three values under a params key, e.g. index 4 and goods id "g1" become
        // {params={index=4, goods_id=g1, extraInfo=...}}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("goods_id", goodsId);
        map.put("extraInfo", extraInfo);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAGE_PAYMENT_RECOM_GOODS, params);
    }

    public final void getBannerData(ResourceBannerView banner) {
        // Requests banners of type 1. This runs on each bind of the success row, so every rebind
        // issues a new request.
        BannerInput input = new BannerInput();
        input.setType(1);
        API.getBannerData(mContext, input, new ResponseListener<JsonResponse<List<ResourceBannerOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<ResourceBannerOutput>> response) {
                // Only a non-null response with a non-empty list updates the banner; an empty list
                // or an error leaves it showing whatever it showed before.
                if (null != response && CollectionUtils.isNotEmpty(response.getData())) {
                    banner.setData("003",response.getData());
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Rereads the notification permission. Calling it after the user returns from the settings
     * screen opened by the subscribe button updates the prompt without a rebind.
     */
    public void onResume() {
        if (notificationLayout != null) {
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(mContext);
            boolean enabled = notificationHelper.areNotificationsEnabled();
            notificationLayout.setVisibility(enabled?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Opens the url through a chooser in any app that can view it. resolveActivity returning null
     * means no such app exists, and the user then gets a toast instead of an unresolvable intent
     * being started.
     */
    public final void startBrowser(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_uri_browsers = Uri.parse(url);
        intent.setData(content_uri_browsers);
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Intent openUrlIntent = Intent.createChooser(intent, Utils.getApp().getString(StringResources.please_browser));
            Utils.switchActivity(openUrlIntent);
        } else {
            ToastUtils.showLong(StringResources.hint_mobile);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SuccessPaymentItem item) {

        int type = item.getItemType();
        isFullSpan(type, SuccessPaymentItem.PAYMENT_GOODS, helper);
        // The title row type has no case here, so its layout is shown with no binding.
        switch (type) {
            case SuccessPaymentItem.PAYMENT_SUCCESS:
                View shopNowView = helper.getView(ViewResourceIds.payment_shop_now);
                View viewOrderView = helper.getView(ViewResourceIds.payment_view_order);
                RelativeLayout successContainer = helper.getView(ViewResourceIds.rl_success_container);
                TextView successMoneyView = helper.getView(ViewResourceIds.tv_success_money);
                TextView pointDescView = helper.getView(ViewResourceIds.tv_point_desc);
                RelativeLayout creditLayout = helper.getView(ViewResourceIds.rl_credit);
                // Stored in fields rather than locals so onResume and showAccountUnverified can
                // reach these views after binding. Each rebind of the success row replaces them
                // with the current holder's views.
                notificationLayout = helper.getView(ViewResourceIds.rl_notification);
                View activeLayout = helper.getView(ViewResourceIds.rl_active);
                TextView subscribeView = helper.getView(ViewResourceIds.tv_subscribe);
                LinearLayout insLayout = helper.getView(ViewResourceIds.ll_ins);
                LinearLayout facebookLayout = helper.getView(ViewResourceIds.ll_facebook);

                TextView enterTitleView = helper.getView(ViewResourceIds.tv_enter_title);
                TextView enterAddressView = helper.getView(ViewResourceIds.tv_enter_address);
                TextView editView = helper.getView(ViewResourceIds.tv_edit);

                tipTitle = helper.getView(ViewResourceIds.tv_tip_tittle);
                tipOne = helper.getView(ViewResourceIds.tv_tip1);
                tipTwo = helper.getView(ViewResourceIds.tv_tip2);
                tipThree = helper.getView(ViewResourceIds.tv_tip3);
                tipFour = helper.getView(ViewResourceIds.tv_tip4);
                accountDescLayout= helper.getView(ViewResourceIds.ll_account_desc);

                activateNow = helper.getView(ViewResourceIds.tv_activate_now);
                handsImage = helper.getView(ViewResourceIds.iv_hands);
                email = helper.getView(ViewResourceIds.tv_email);

                verifyLater = helper.getView(ViewResourceIds.tv_verify_later);
                // The hand animation is a GIF. skipMemoryCache keeps its frames out of Glide's
                // memory cache, while disk caching is left to Glide's automatic strategy.
                Glide.with(mContext)
                        .asGif()
                        .load(DrawableIds.icon_mine_add_hand)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .into(handsImage);

                getBannerData(helper.getView(ViewResourceIds.resource_banner_view));

                // Both social rows open fixed pages through startBrowser.
                insLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startBrowser("https://www.instagram.com/example_store_global/");
                    }
                });
                facebookLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startBrowser("https://www.facebook.com/example.store.global/");
                    }
                });

                // Sets the first state of the notification prompt: hidden when notifications are
                // already allowed. onResume repeats the same check later.
                NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(mContext);
                boolean enabled = notificationHelper.areNotificationsEnabled();
                notificationLayout.setVisibility(enabled?View.GONE:View.VISIBLE);
                subscribeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                        } else {
                            //这种方案适用于 API 26 以下的版本
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            // Before API 26 the settings screen is addressed with plain
                            // app_package and app_uid extras instead of EXTRA_APP_PACKAGE. The
                            // action is the same on both branches.
                            intent.putExtra("app_package", mContext.getPackageName());
                            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                        }
                        mContext.startActivity(intent);
                    }
                });



                GoodsOrderOutput goodsOrderOutput=item.getGoodsOrderOutput();
                // The reward box appears only when the order carries reward text. Its show event
                // is logged on every bind of this row.
                if(null!=goodsOrderOutput&&!TextUtils.isEmpty(goodsOrderOutput.getRewardPointsText())){
                    creditLayout.setVisibility(View.VISIBLE);
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_PAYMENT_REWARD_ADD_ACCOUNT,new HashMap<>());
                    pointDescView.setText(goodsOrderOutput.getRewardPointsText());
                    creditLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_REWARD_ADD_ACCOUNT,new HashMap<>());
                            // The click is logged even when no route url is present; an empty url
                            // then does nothing else.
                            String url=goodsOrderOutput.getRewardPointsRouteUrl();
                            if(TextUtils.isEmpty(url)){
                                return;
                            }
                            // The payment screen is finished before routing so that the target
                            // page does not open on top of it. With any other context the route
                            // opens and the current screen stays in place.
                            if (mContext instanceof SuccessPaymentActivity){
                                ((SuccessPaymentActivity) mContext).finish();
                            }
                            SkipRouteUtils.skipRoute(url);

                        }
                    });
                }else{
                    creditLayout.setVisibility(View.GONE);
                }

                // money must be a plain decimal string, because the BigDecimal constructor throws
                // NumberFormatException otherwise. For "19.99" the parsed value is formatted by
                // PayUtils.getPrice and inserted into the success_payment_tips text.
                if (StringUtils.isNotEmpty(money)){
                    successMoneyView.setText(mContext.getString(StringResources.success_payment_tips, PayUtils.getPrice(new BigDecimal(money))));
                }
                shopNowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_SUCCESS_SHOP,new HashMap<>());
                        if (showNowListener != null) {
                            showNowListener.onClick(v);
                        }
                    }
                });

                viewOrderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_SUCCESS_ORDER,new HashMap<>());
                        if (viewOrderListener != null) {
                            viewOrderListener.onClick(v);
                        }
                    }
                });

                // Tapping anywhere on the success container acts like the view-order button and
                // logs the same event.
                successContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_SUCCESS_ORDER,new HashMap<>());
                        if (viewOrderListener != null) {
                            viewOrderListener.onClick(v);
                        }
                    }
                });

                UserBindInfoOutput userBindInfoOutput = item.getUserBindInfoOutput();
                // The activation box shows only when the bind info asks for a popup. Otherwise it
                // is hidden and none of its listeners are set.
                if (null != userBindInfoOutput && userBindInfoOutput.isHasPopup()) {
                    // An empty email keeps the layout's own text in the email view.
                    if (!TextUtils.isEmpty(userBindInfoOutput.getEmail())) {
                        email.setText(userBindInfoOutput.getEmail());
                    }
                    activeLayout.setVisibility(View.VISIBLE);
                    activateNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> map = new HashMap<>();
                            // is_active 0 marks a click before activation. showAccountUnverified
                            // replaces this listener with one that logs 1.
                            map.put("is_active", 0);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("params", map);
                            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_ACTIVE_BTN, params);

                            // Casts the view's context to Activity, so these views must be hosted
                            // in an Activity. The dialog gets the bind info read from the item at
                            // click time.
                            new VerifyUserInfoDialog((Activity) v.getContext(), item.getUserBindInfoOutput()).show();
                        }
                    });
                    email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_MAIL_EDIT,new HashMap<>());
                            new VerifyUserInfoDialog((Activity) v.getContext(), item.getUserBindInfoOutput()).show();
                        }
                    });
                    // setFlags replaces every existing paint flag with the underline flag alone,
                    // so anti-aliasing has to be switched back on after it.
                    verifyLater.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    verifyLater.getPaint().setAntiAlias(true);//抗锯齿
                    verifyLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_ACTIVE_LINK,new HashMap<>());
                            // Verifying later skips activation and goes to the order through the
                            // same callback as the view-order button.
                            if (viewOrderListener != null) {
                                viewOrderListener.onClick(v);
                            }
                        }
                    });
                    // A rebind restores the default box from the layout. When activation already
                    // happened in this adapter, the stored email reapplies the activated look.
                    // After activation with no email, activatedEmail holds "" rather than null, so
                    // this branch still runs.
                    if (activatedEmail != null) {
                        showAccountUnverified(mContext, activatedEmail);
                    }

                } else {
                    activeLayout.setVisibility(View.GONE);
                }

                OrderAddressOutput output=item.getOrderAddressOutput();
                // The order id is null when there is no order output. It is passed on to the
                // address editor together with the address.
                String orderId=goodsOrderOutput!=null?goodsOrderOutput.getShowOrderId():null;
                // Without address output, the title, address and edit views are left untouched.
                if(null!=output){
                    AddressOutput addressOutput=output.getOrderAddress();
                    String title=output.getTitle();
                    ValidAddressResultOutput addressResult=output.getValidAddress();
                    enterTitleView.setText(title);
                    // Each present part is followed by a comma, except the country. Empty parts
                    // are dropped together with their comma, e.g. address1 "A", empty city, state
                    // "S", zip "Z" and country "C" give "A,S,Z,C".
                    StringBuilder stringBuilder=new StringBuilder();
                    if(null!=addressOutput){
                        stringBuilder.append(TextUtils.isEmpty(addressOutput.getAddress1())?"":addressOutput.getAddress1()+",");
                        stringBuilder.append(TextUtils.isEmpty(addressOutput.getCity())?"":addressOutput.getCity()+",");
                        stringBuilder.append(TextUtils.isEmpty(addressOutput.getStateCode())?"":addressOutput.getStateCode()+",");
                        stringBuilder.append(TextUtils.isEmpty(addressOutput.getZipCode())?"":addressOutput.getZipCode()+",");
                        stringBuilder.append(TextUtils.isEmpty(addressOutput.getCountryName())?"":addressOutput.getCountryName());
                    }
                    // A null address leaves the builder empty, so the address text is cleared.
                    enterAddressView.setText(stringBuilder);
                    editView.setVisibility(View.VISIBLE);
                    editView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The invalid parts from address validation are read at click time and
                            // stay null when no validation result came back. They go to the
                            // address editor along with the address and the order id.
                            List list=null;
                            if(null!=addressResult){
                                list=addressResult.getInvalidAddressComponents();
                            }
                            ActivityManager.addAddress(9,addressOutput, 9,1, false,orderId,list);
                            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_EDIT,new HashMap<>());
                        }
                    });
                }
                break;
            case SuccessPaymentItem.PAYMENT_FAILED:
                // The failed row offers a retry and a check of the order, each logged as its own
                // failed-payment event before forwarding.
                View tryAgainView = helper.getView(ViewResourceIds.tv_try_again);
                View checkOrderView = helper.getView(ViewResourceIds.tv_check_order);
                tryAgainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_FAILED_AGAIN,new HashMap<>());
                        if (tryAgainListener != null) {
                            tryAgainListener.onClick(v);
                        }
                    }
                });
                checkOrderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_FAILED_ORDER,new HashMap<>());
                        if (viewOrderListener != null) {
                            viewOrderListener.onClick(v);
                        }
                    }
                });
                break;
            case SuccessPaymentItem.PAYMENT_PENDING:
                // The pending row offers the same two actions as the success row but logs its own
                // pending events.
                View pendingShopView = helper.getView(ViewResourceIds.tv_shop_now);
                View pendingOrderView = helper.getView(ViewResourceIds.tv_view_order);
                pendingShopView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_PENDING_SHOP,new HashMap<>());
                        if (showNowListener != null) {
                            showNowListener.onClick(v);
                        }
                    }
                });
                pendingOrderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAYMENT_PENDING_ORDER,new HashMap<>());
                        if (viewOrderListener != null) {
                            viewOrderListener.onClick(v);
                        }
                    }
                });
                break;
            case SuccessPaymentItem.PAYMENT_GOODS:
                // Goods rows with null data are left as inflated. Otherwise the data must be a
                // GoodsListOutput, or the cast throws ClassCastException.
                if (item.getData() != null) {
                    ProductItemRelativeLayout productLayout = helper.getView(ViewResourceIds.rl_home_goodsContainer);
                    GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                    productLayout.buildGoodsInfo(GoodsListPageEnum.PAY_SUCCESS_PAGE, helper.getLayoutPosition(), goodsListOutput);
                    // Exposure is logged on every bind, so a row scrolled out and back in is
                    // reported again, with its current layout position as the index.
                    analyse(helper.getLayoutPosition(), goodsListOutput.getValue(), goodsListOutput.getExtra_info());
                }
                break;
        }


    }



    /**
     * 账号激活后更新提示区域
     */
    public void showAccountUnverified(Context context,String email1) {
        // null is stored as "", so activatedEmail becomes non-null either way. That non-null value
        // is what convert checks to reapply this state.
        activatedEmail = email1 == null ? "" : email1;
        // All the activation views are assigned together in convert, so testing tipOne is enough.
        // Before the success row is bound, only activatedEmail is recorded, and the next bind
        // applies the rest.
        if (tipOne != null) {
            // Converts 8dp to pixels; at a density of 2.0 this is 16, and the int cast drops any
            // fraction.
            int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            // Puts the check icon at the left of each tip, replacing any other compound drawables
            // on it.
            tipOne.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, DrawableResources2.ic_active_check), null, null, null);
            tipOne.setCompoundDrawablePadding(drawablePadding);
            tipTwo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, DrawableResources2.ic_active_check), null, null, null);
            tipTwo.setCompoundDrawablePadding(drawablePadding);
            tipThree.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, DrawableResources2.ic_active_check), null, null, null);
            tipThree.setCompoundDrawablePadding(drawablePadding);
            tipFour.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, DrawableResources2.ic_active_check), null, null, null);
            tipFour.setCompoundDrawablePadding(drawablePadding);

            // Switches the box to its activated form: it hides the later link, the hand animation
            // and the account description, and relabels the button and the title.
            verifyLater.setVisibility(View.GONE);
            activateNow.setText(context.getString(StringResources.view_account));
            tipTitle.setText(context.getString(StringResources.view_account_tittle));
            handsImage.setVisibility(View.GONE);
            // Only the email view's icons are removed. Its click listener from convert stays set
            // and still opens the verify dialog.
            email.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // An empty email1 keeps whatever email was shown before.
            if (!TextUtils.isEmpty(email1)) {
                email.setText(email1);
            }
            accountDescLayout.setVisibility(View.GONE);
            // Replaces the listener set in convert. After activation the button routes to the mine
            // page instead of opening the verify dialog.
            activateNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("is_active", 1);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("params", map);
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_ACTIVE_BTN, params);

                    SkipRouteUtils.skipRoute("pelsavia://approuter/mine");
                }
            });
        }

    }
}
