package unnamed;

/**
 * Events of the card input widget.
 */
public interface CardInputListener {

    /**
     * The card number field gained or lost focus.
     */
    void onCardNumberFocusChange(boolean hasFocus);

    /**
     * Any card field changed.
     */
    void onCardInputChange();
}
