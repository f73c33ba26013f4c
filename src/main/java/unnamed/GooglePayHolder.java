package unnamed;

import com.google.android.gms.wallet.PaymentsClient;

/**
 * The Google Pay set-up PayMiddleActivity pays with: the merchant's payment config and the
 * Google Pay client. Set by the host before the Google Pay button is used; the button clears it
 * when it leaves the screen.
 */
public final class GooglePayHolder {

    public static GooglePayHolder instance;

    public final PaymentConfig config;
    public final PaymentsClient paymentsClient;

    public GooglePayHolder(PaymentConfig config, PaymentsClient paymentsClient) {
        this.config = config;
        this.paymentsClient = paymentsClient;
    }
}
