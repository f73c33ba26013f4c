package unnamed;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvito.checkout.api.PaymentResult;
import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.activity.Auth3dsActivity;

import org.json.JSONObject;

/**
 * Handles the provider's answer to a 3-D Secure check. When the card's bank still has to ask the
 * user ("R"), its page (the answer's redirectUrl, else the one the screen was opened with) is
 * shown until it goes on to the answer's resultUrl; the screen then ends with "P", for the caller
 * to ask for the outcome. Any other answer ends the screen with that result, a failed call with
 * "F".
 */
public final class Auth3dsCallback implements ApiCallback<JSONObject> {

    private final Auth3dsActivity activity;

    public Auth3dsCallback(Auth3dsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject value) {
        final PaymentResult result = new PaymentResult(value);
        result.setTransactionId(activity.transactionId);
        result.setMessage(value.optString("message", null));
        activity.resultUrl = value.optString("resultUrl", null);
        String pageUrl = value.optString("redirectUrl", activity.redirectUrl);
        if (!PaymentResult.REDIRECT.equals(result.getStatus()) || StringUtil.isEmpty(pageUrl)
                || StringUtil.isEmpty(activity.resultUrl)) {
            finish(result);
            return;
        }
        activity.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith(activity.resultUrl)) {
                    PaymentResult done = new PaymentResult(PaymentResult.PENDING);
                    done.setTransactionId(activity.transactionId);
                    finish(done);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.loadingView.setVisibility(View.GONE);
            }
        });
        activity.webView.loadUrl(pageUrl);
    }

    @Override
    public void onError(PacypayException exception) {
        PaymentResult result = new PaymentResult(PaymentResult.FAILED);
        result.setTransactionId(activity.transactionId);
        result.setMessage(exception.getMessage());
        finish(result);
    }

    private void finish(PaymentResult result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingView.setVisibility(View.GONE);
        Auth3dsActivity.finishWithResult(activity, result);
        activity.bottomSheet.dismiss();
        activity.finish();
    }
}
