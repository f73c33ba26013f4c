/*
 * Stand-in for the Klarna In-App SDK (not served), KlarnaPaymentView: the Klarna payment widget.
 * No Klarna service is reached. The view goes through the real call order (initialize with a
 * client token, load, authorize, finalize), answers each step through its callbacks on the main
 * thread, and reports an error for a step taken out of order or a missing client token. It shows
 * the chosen payment categories. Authorization is declined (unpaid, no token) unless a test has
 * set a token with setTestAuthorization(..).
 */
package com.selviren.mobile.sdk.api.payments;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class KlarnaPaymentView extends FrameLayout {

    private static String testAuthToken = null;

    private final List<KlarnaPaymentViewCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private String category;
    private String clientToken;
    private String returnUrl;
    private boolean initialized = false;
    private boolean loaded = false;
    private boolean authorized = false;

    public KlarnaPaymentView(Context context) {
        this(context, null);
    }

    public KlarnaPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Test hook: the authorization token the next authorizations answer with (null: declined).
     */
    public static synchronized void setTestAuthorization(String authToken) {
        testAuthToken = authToken;
    }

    private static synchronized String testAuthToken() {
        return testAuthToken;
    }

    /**
     * Payment method categories, e.g. "pay_now, pay_later".
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getReturnURL() {
        return returnUrl;
    }

    public void registerPaymentViewCallback(KlarnaPaymentViewCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterPaymentViewCallback(KlarnaPaymentViewCallback callback) {
        callbacks.remove(callback);
    }

    public void initialize(String clientToken, String returnURL) {
        if (clientToken == null || clientToken.trim().isEmpty()) {
            error("InvalidClientTokenError", "The client token is missing", true, "initialize");
            return;
        }
        this.clientToken = clientToken;
        this.returnUrl = returnURL;
        initialized = true;
        handler.post(() -> {
            for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onInitialized(this);
            }
        });
    }

    public void load(String sessionData) {
        if (!initialized) {
            error("NotInitializedError", "load was called before initialize", false, "load");
            return;
        }
        loaded = true;
        label.setText(category == null ? "" : category);
        handler.post(() -> {
            for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onLoaded(this);
            }
        });
    }

    public void authorize(boolean autoFinalize, String sessionData) {
        if (!loaded) {
            error("NotLoadedError", "authorize was called before load", false, "authorize");
            return;
        }
        final String token = testAuthToken();
        final boolean approved = token != null;
        authorized = approved;
        // Without auto finalization an approved authorization still needs finalize for its token.
        final Boolean finalizeRequired = approved && !autoFinalize;
        final String authToken = approved && autoFinalize ? token : null;
        handler.post(() -> {
            for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onAuthorized(this, approved, authToken, finalizeRequired);
            }
        });
    }

    public void finalize(String sessionData) {
        if (!authorized) {
            error("NotAuthorizedError", "finalize was called before an approved authorization", false, "finalize");
            return;
        }
        final String token = testAuthToken();
        final boolean approved = token != null;
        handler.post(() -> {
            for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onFinalized(this, approved, token);
            }
        });
    }

    private void error(String name, String message, boolean fatal, String action) {
        final KlarnaPaymentsSDKError error = new KlarnaPaymentsSDKError(name, message, fatal, action);
        handler.post(() -> {
            for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onErrorOccurred(this, error);
            }
        });
    }
}
