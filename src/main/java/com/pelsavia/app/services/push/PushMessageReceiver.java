/*
 * Receives JPush callbacks and turns them into in-app banners, activity launches and a report of
 * the push token to the server. Custom messages and arriving notifications are shown through
 * showPushMessage on the top BaseActivity, if one is on top. A tapped notification is launched
 * directly. Both notification paths build their Intent with getIntent(context, message), which
 * turns the deeplink into an action Intent or a data URI Intent, falling back to the main-screen
 * route. A new registration ID is copied into the cached user's client info and posted with
 * addToken, while most other callbacks only delegate to the base class or do nothing.
 */
package com.pelsavia.app.services.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.AddTokenInput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.callback.PushClickListener;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.entity.PushMessageExtraInfo;
import com.pelsavia.app.services.widget.dialog.SuggestUpgradeDialog;

import org.jetbrains.annotations.NotNull;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    // 接收推送渠道自定义 透传信息
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // 应用内消息
        if (customMessage != null) {

            String title = customMessage.title;
            String message = customMessage.message;
            String extra = customMessage.extra;

            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson returns null for a null or empty extra string, so the null check below
                // skips such messages. Malformed JSON throws and is absorbed by the catch, so that
                // message is dropped.
                PushMessageExtraInfo extraInfo = gson.fromJson(extra, PushMessageExtraInfo.class);
                if (extraInfo != null) {

                    // 跳转的url
                    final Intent intent = new Intent();
                    // Uri.parse throws on a null route URL, and the surrounding catch absorbs it,
                    // so a message without a route shows nothing.
                    intent.setData(Uri.parse(extraInfo.getRouteUrl()));

                    // The banner appears only when the activity that ActivityUtils reports as top
                    // is a BaseActivity; otherwise the custom message is dropped.
                    if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof BaseActivity) {
                        ((BaseActivity) ActivityUtils.getTopActivity()).showPushMessage(ActivityUtils.getTopActivity(), intent, title, message, extraInfo.getRouteUrl(), extraInfo.getIconUrl(), new PushClickListener() {
                            @Override
                            public void onPushClick() {
                                ((BaseActivity) ActivityUtils.getTopActivity()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SuggestUpgradeDialog suggestUpgradeDialog = new SuggestUpgradeDialog(ActivityUtils.getTopActivity());
                                        suggestUpgradeDialog.show();
                                    }
                                }, 100);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //接收通知到达的事件
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Either argument being null ends handling with nothing shown.
        if (context == null || notificationMessage == null) {
            return;
        }

        Intent intent = getIntent(context, notificationMessage);
        if (intent != null) {

            Uri uri = intent.getData();
            // The displayed route prefers the Intent's data URI and falls back to its action. A
            // data-URI deeplink is shown as that URI, and an action-style deeplink is shown as the
            // action string.
            String toUri = (uri != null && !StringUtils.isEmpty(uri.toString())) ? uri.toString() : intent.getAction();

            if (StringUtils.isEmpty(toUri)) {
                // The main-screen fallback from getIntent(Context) carries only a component, with
                // no data and no action, so it lands here and shows the home route.
                toUri = "pelsavia://approuter/home";
            }

            // Same banner-and-click flow as onMessage, but with the notification's title and
            // content and no icon URL.
            if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) ActivityUtils.getTopActivity()).showPushMessage(ActivityUtils.getTopActivity(), intent, notificationMessage.notificationTitle, notificationMessage.notificationContent, toUri, null, new PushClickListener() {
                    @Override
                    public void onPushClick() {
                        ((BaseActivity) ActivityUtils.getTopActivity()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SuggestUpgradeDialog suggestUpgradeDialog = new SuggestUpgradeDialog(ActivityUtils.getTopActivity());
                                suggestUpgradeDialog.show();
                            }
                        }, 100);
                    }
                });
            }
        }
    }

    //通知栏消息点击会自动触发下面的回调
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        if (context == null || message == null) {
            return;
        }
        // 自定义跳转地址

        try {

            // getIntent already adds FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
            // receiver context needs. A failure to resolve or start the activity is caught and
            // only printed.
            Intent intent = getIntent(context, message);
            if (intent != null) {
                context.startActivity(intent);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    //当RegistrationID有变化时通过该回调返回变化后的值。返回值和用户调用JPushInterface.getRegistrationID接口返回值是相同的
    @Override
    public void onRegister(Context context, String registrationID) {
        // Null or empty IDs are ignored, so no blank token is reported.
        if (context != null && !StringUtils.isEmpty(registrationID)) {
            pushAddToken(context, registrationID);
        }
    }

    // 给服务上报设备信息用户信息
    private void pushAddToken(@NotNull Context context, @NotNull String registrationId) {
        // Nothing is sent unless a user and its client info are both present. The new ID is set on
        // the client info before the request, so the user object holds it whatever the request's
        // outcome.
        User user = App.getInstance().getUser_2();
        if (user != null && user.getClientInfo() != null) {
            ClientInfoVO clientInfoVO = user.getClientInfo();
            clientInfoVO.setRegistrationId(registrationId);
            user.setClientInfo(clientInfoVO);

            AddTokenInput addTokenInput = new AddTokenInput();
            addTokenInput.setAppName(clientInfoVO.getAppName());
            addTokenInput.setChannel(clientInfoVO.getChannel());
            // The push token comes from getRegistrationId2, a different getter from the
            // registration ID set just above; both values are sent.
            addTokenInput.setPushToken(clientInfoVO.getRegistrationId2());
            addTokenInput.setDeviceCode(clientInfoVO.getDeviceCode());
            addTokenInput.setRegistrationId(registrationId);

            // Both success and error are ignored, so a failed report is not retried from here.
            API.addToken(context, addTokenInput, new ResponseListener<JsonResponse<Boolean>>() {
                @Override
                public void onSuccess(JsonResponse<Boolean> data) {
                }

                @Override
                public void onError(HError error) {
                }
            });
        }

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // 用户点击了通知栏按钮
        try {

            // getExtras() returns null when the Intent has no extras. The resulting exception is
            // caught, so such a click does nothing.
            if (context == null || intent == null || intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA") == null) {
                return;
            }

            // The Intent the SDK delivered is started again as a new-task launch, which a receiver
            // context requires.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmd) {
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    @NotNull
    private Intent getIntent(@NotNull Context context) {

        // Builds the main-screen fallback route with mainSkip set to 0.
        Postcard postcard = ARouter.getInstance().build("/app/MainActivity").withInt(
                "mainSkip", 0);
        // 补全路由信息，以便取得目标 Activity
        LogisticsCenter.completion(postcard);
        // getDestination is filled only after LogisticsCenter.completion has run, and this
        // explicit Intent needs that class.
        Intent intent = new Intent(context, postcard.getDestination());
        return intent;
    }

    @NotNull
    private Intent getIntent(@NotNull Context context, @NotNull NotificationMessage notificationMessage) {

        // A deeplink is turned into one of three Intents: an action Intent for the intent-style
        // prefix, a data URI Intent for anything else, or the main-screen route when the link is
        // empty, unmatched or fails to parse.
        String deeplink = notificationMessage.deeplink;
        Intent sIntent = new Intent();
        if (StringUtils.isNotEmpty(deeplink)) {
            try {
                if (deeplink.startsWith("intent:#Intent;action=")) {
                    String action = "";
                    // Splitting on the prefix leaves an empty first piece and the rest. For
                    // example, "intent:#Intent;action=com.pelsavia.app.OPEN;end" yields "" and
                    // "com.pelsavia.app.OPEN;end", and the text before the first ';' becomes the
                    // action "com.pelsavia.app.OPEN".
                    for (String subscheme : deeplink.split("intent:#Intent;action=")) {
                        if (subscheme.startsWith("com.pelsavia.app")) {
                            action = subscheme.split(";")[0];
                            break;
                        }
                    }
                    // An intent-style link whose action lacks the app package prefix leaves action
                    // empty and falls back to the main screen.
                    if (StringUtils.isNotEmpty(action)) {
                        sIntent = new Intent(action);
                    } else {
                        sIntent = getIntent(context);
                    }
                } else {
                    // Any other non-empty deeplink becomes the Intent's data URI, with no action
                    // or component, so the system picks the handler.
                    sIntent.setData(Uri.parse(deeplink));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while parsing the deeplink falls back to the main-screen Intent.
                sIntent = getIntent(context);
            }
        } else {
            sIntent = getIntent(context);
        }

        Bundle bundle = new Bundle();
        // Title and body are attached under the SDK's own extra keys, for the launched activity to
        // read.
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
        bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
        sIntent.putExtras(bundle);
        // Every Intent returned here gets NEW_TASK and CLEAR_TOP, which both the banner and the
        // direct launch rely on.
        sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return sIntent;
    }
}
