package unnamed;

/**
 * Receives the payment a card widget builds. The widgets hand it to
 * PaymentSheetActivity.PaymentHandler, which sends it.
 */
public interface PaymentListener {
}
