package unnamed;

/**
 * The merchant as Google Pay shows it to the payer.
 */
public final class MerchantInfo {

    public final String merchantName;

    public MerchantInfo(String merchantName) {
        this.merchantName = merchantName;
    }
}
