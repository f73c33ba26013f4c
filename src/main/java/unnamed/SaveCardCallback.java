package unnamed;

import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.activity.PaymentSheetActivity;
import com.selvito.checkout.frames.ui.CardTokenWidget;

import org.json.JSONObject;

/**
 * Shows the card just saved as the widget's token. A card saved because none was saved yet is
 * paid with at once, with the security code typed with it; an edited card waits for the pay
 * button. A failed save shows the provider's message.
 */
public final class SaveCardCallback implements ApiCallback<JSONObject> {

    public final CardTokenWidget widget;
    public final CardData card;
    public final boolean isNew;

    public SaveCardCallback(CardTokenWidget widget, CardData card, boolean isNew) {
        this.widget = widget;
        this.card = card;
        this.isNew = isNew;
    }

    @Override
    public void onSuccess(JSONObject value) {
        widget.progressListener.hideProgress();
        CardToken token = CardToken.fromJson(value);
        if (token == null) {
            widget.refreshViewState();
            return;
        }
        CardTokenWidget.setEditing(widget, false);
        CardTokenWidget.applyToken(widget, token);
        if (isNew && widget.paymentListener != null) {
            CardData cardDetail = new CardData();
            cardDetail.setCvv(card.getCvv());
            PaymentRequest payment = new PaymentRequest(widget.sessionId, token.getPaymentToken(), cardDetail);
            ((PaymentSheetActivity.PaymentHandler) widget.paymentListener).submitPayment(payment);
        }
    }

    @Override
    public void onError(PacypayException exception) {
        widget.progressListener.hideProgress();
        CardTokenWidget.showTokenError(widget, exception.getMessage());
    }
}
