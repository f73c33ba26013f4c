/*
 * Stand-in for CardScan (com.getbouncer.cardscan.base), ScanActivityImpl: the card scan screen
 * (layout activity_scan_card: closeButton, flashlightButton, scanCard, positionCard,
 * cardRectangle, shadedBackground). The close button cancels; an Overlay put at
 * shadedBackground gets the card rectangle as its cut-out. It scans nothing (see
 * ScanBaseActivity); a read card would go back as RESULT_OK with cardNumber, expiryMonth and
 * expiryYear.
 */
package com.getbouncer.cardscan.base;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

public class ScanActivityImpl extends ScanBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("activity_scan_card", "layout", getPackageName()));
        View closeButton = findViewById(idOf("closeButton"));
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                setResult(RESULT_CANCELED);
                finish();
            });
        }
        final View cardRectangle = findViewById(idOf("cardRectangle"));
        if (cardRectangle != null) {
            cardRectangle.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                View overlay = findViewById(idOf("shadedBackground"));
                if (overlay instanceof Overlay) {
                    int[] rectangleOnScreen = new int[2];
                    int[] overlayOnScreen = new int[2];
                    v.getLocationOnScreen(rectangleOnScreen);
                    overlay.getLocationOnScreen(overlayOnScreen);
                    float x = rectangleOnScreen[0] - overlayOnScreen[0];
                    float y = rectangleOnScreen[1] - overlayOnScreen[1];
                    int radius = Math.round(12 * getResources().getDisplayMetrics().density);
                    ((Overlay) overlay).setCircle(new RectF(x, y, x + v.getWidth(), y + v.getHeight()), radius);
                }
            });
        }
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @Override
    public void onCardScanned(String number, String month, String year) {
        Intent result = new Intent();
        result.putExtra("cardNumber", number);
        result.putExtra("expiryMonth", month);
        result.putExtra("expiryYear", year);
        setResult(RESULT_OK, result);
        finish();
    }
}
