/*
 * Stand-in for the Klarna In-App SDK (not served), CardScanResultHandler: hands the result of a
 * card scan (the card, or null when none was read) to the part of the SDK that asked for it.
 */
package unnamed;

public final class CardScanResultHandler {

    private static final CardScanResultHandler instance = new CardScanResultHandler();

    private ResultListener listener;
    private CardData lastResult;

    private CardScanResultHandler() {
    }

    public static CardScanResultHandler getInstance() {
        return instance;
    }

    /**
     * Who gets the next results; a result that comes with none set is kept as the last result.
     */
    public synchronized void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public synchronized void handleResult(CardData cardData) {
        lastResult = cardData;
        if (listener != null) {
            listener.onCardScanResult(cardData);
        }
    }

    public synchronized CardData getLastResult() {
        return lastResult;
    }

    public interface ResultListener {
        void onCardScanResult(CardData cardData);
    }
}
