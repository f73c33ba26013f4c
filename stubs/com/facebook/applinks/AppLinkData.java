/*
 * Stand-in for Facebook's App Links data (com.facebook.android:facebook-applinks, not served), whose
 * deferred link lookup asks Facebook's servers for a link recorded for this install. Only the members
 * the app calls (MainActivity): fetchDeferredAppLinkData(context, handler) and getTargetUri(). With no
 * such service there is no deferred link: the handler is told so (null), off the caller's thread as
 * the SDK does.
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppLinkData {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        if (context == null || completionHandler == null) {
            throw new IllegalArgumentException("context and completionHandler must not be null");
        }
        EXECUTOR.execute(() -> completionHandler.onDeferredAppLinkDataFetched(null));
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
