package unnamed;

import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.ui.CardTokenWidget;

import org.json.JSONObject;

/**
 * After the saved card is deleted the widget goes back to the empty card form; a failed delete
 * shows the provider's message.
 */
public final class DeleteTokenCallback implements ApiCallback<JSONObject> {

    public final CardTokenWidget widget;

    public DeleteTokenCallback(CardTokenWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onSuccess(JSONObject value) {
        widget.progressListener.hideProgress();
        widget.token = null;
        CardTokenWidget.setEditing(widget, false);
        widget.refreshViewState();
    }

    @Override
    public void onError(PacypayException exception) {
        widget.progressListener.hideProgress();
        CardTokenWidget.showTokenError(widget, exception.getMessage());
    }
}
