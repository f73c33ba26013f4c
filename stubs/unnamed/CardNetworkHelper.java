/*
 * Stand-in for the Klarna In-App SDK (not served), its card network helper: the network of a card
 * number and that network's icon.
 */
package unnamed;

import com.getbouncer.cardscan.base.CardNetwork;

public final class CardNetworkHelper {

    private CardNetworkHelper() {
    }

    /**
     * The icon of a network; a network without one gets the generic card.
     */
    public static int getIcon(CardNetwork network) {
        switch (network) {
            case VISA:
                return R.mipmap.ic_visa;
            case MASTERCARD:
                return R.mipmap.ic_mastercard;
            case DISCOVER:
                return R.mipmap.ic_discover;
            case JCB:
                return R.mipmap.ic_jcb;
            case DINERS_CLUB:
                return R.mipmap.ic_diners_club;
            case UNIONPAY:
                return R.mipmap.ic_unionpay;
            default:
                return R.mipmap.ic_unknown_card;
        }
    }

    /**
     * The network of a card number, from its leading digits.
     */
    public static CardNetwork getNetwork(String pan) {
        switch (CardBrandResolver.resolve(pan, false)) {
            case CardBrandResolver.VISA:
                return CardNetwork.VISA;
            case CardBrandResolver.MASTERCARD:
                return CardNetwork.MASTERCARD;
            case CardBrandResolver.AMERICAN_EXPRESS:
                return CardNetwork.AMEX;
            case CardBrandResolver.DISCOVER:
                return CardNetwork.DISCOVER;
            case CardBrandResolver.JCB:
                return CardNetwork.JCB;
            case CardBrandResolver.DINERS_CLUB:
                return CardNetwork.DINERS_CLUB;
            case CardBrandResolver.UNIONPAY:
                return CardNetwork.UNIONPAY;
            default:
                return CardNetwork.UNKNOWN;
        }
    }
}
