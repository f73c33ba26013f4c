/*
 * Customizes the inherited card-scanning screen and returns the scanned card to the caller.
 * onCreate builds an analytics manager for the session id passed in the intent and rearranges the
 * inherited layout, swapping the shaded background for a KlarnaCardScanOverlay. The instruction
 * text then follows scanState: it changes to the scanning text on the first processed frame and to
 * the success text when a card is read, and each step adds an icon beside the text. After a short
 * pause the card number and expiry are returned with RESULT_OK, while a denied camera permission
 * ends with RESULT_ABORTED. Texts come from remote configuration with a string-resource fallback,
 * and failures are reported to analytics and passed to b.b instead of being thrown.
 */
package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.CardNetwork;
import com.selviren.mobile.sdk.a.k.b;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;

import java.util.ArrayList;

import unnamed.AnalyticsEnvironment;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventFactory;
import unnamed.AnalyticsManager;
import unnamed.DisplayUtils;
import unnamed.LocaleHelper;
import unnamed.ConfigurationManager;
import unnamed.CardNetworkHelper;
import com.pelsavia.app.R;
import androidx.appcompat.content.res.AppCompatResources;

public class KlarnaCardScanActivity extends ScanActivityImpl {
    /**
     * Result code set when the user closes the camera-permission dialog, so the caller can tell an
     * aborted scan from a finished one.
     */
    public static final int RESULT_ABORTED = 51000;

    private AnalyticsManager analytics;
    /**
     * Id of the spinner added in showScanningState. It stays -1 (View.NO_ID) until then, so
     * showSuccessState's lookup finds no view and skips hiding it.
     */
    private int scanningIndicatorId = -1;

    /**
     * Each key is looked up first in the remote text configuration and then as a string-resource
     * name by getLocalizedText.
     */
    private String instructionsHoldKey = "paymentView.card.instructions.hold";
    private String instructionsScanningKey = "paymentView.card.instructions.scanning";
    private String instructionsSuccessKey = "paymentView.card.instructions.success";
    private String accessTitleKey = "paymentView.card.access.title";
    private String accessDescriptionKey = "paymentView.card.access.description";
    private String accessActionKey = "paymentView.card.access.action";
    public enum ScanState {HOLD, SCANNING, SUCCESS}
    /**
     * Each show method compares against this value, so a repeated call for the current state adds
     * no second indicator view.
     */
    private ScanState scanState = ScanState.HOLD;

    /**
     * Pause between showing the success state and returning the result, so the card type text and
     * icon stay on screen for 700 ms.
     */
    private final int successDelayMs = 700;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session id extra goes into the analytics environment. reportEvent needs this
        // manager, so it must exist before setupScanView can report a failure.
        String sessionId = getIntent().getStringExtra("session_id");
        analytics = new AnalyticsManager(null, AnalyticsEnvironment.create(null, sessionId));
        setupScanView();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        try {
            // An empty grantResults array makes this index throw, and the catch below reports it
            // like any other failure.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mIsPermissionCheckDone = true;
            } else {
                wasPermissionDenied = true;
                // On denial the dialog cannot be cancelled by an outside touch or by back. Its
                // single button, which aborts the scan, is the only way out.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder
                        .setMessage(getLocalizedText(accessDescriptionKey))
                        .setTitle(getLocalizedText(accessTitleKey));
                builder.setPositiveButton(getLocalizedText(accessActionKey), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onAbortClicked(dialog, id);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Throwable e) {
            String errorMessage = "Error processing the camera permission result in card scanning. Error: " + e.getMessage();
            reportEvent(AnalyticsEventFactory.create(null,"failedToSetupCardScanningView", errorMessage));
            b.b(this, errorMessage);
        }
    }

    private void onAbortClicked(DialogInterface dialog, int id) {
        // Sets RESULT_ABORTED with no result data, then closes the activity.
        setResult(RESULT_ABORTED);
        finish();
    }

    @Override
    public void onCardScanned(final String pan, final String month, final String year) {
        showSuccessState(pan);
        final KlarnaCardScanActivity currentActivity = this;
        // The handler posts to the calling thread's looper, so returnCardResult runs on that
        // thread once successDelayMs has passed.
        final Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentActivity.returnCardResult(pan, month, year);
            }
        }, successDelayMs);
    }

    private void returnCardResult(String pan, String month, String year) {
        Intent result = new Intent();
        // Extras read by the caller: the card number, and the month and year strings as the
        // scanner reported them.
        result.putExtra("cardNumber", pan);
        result.putExtra("expiryMonth", month);
        result.putExtra("expiryYear", year);

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void setupScanView() {
        try {
            // The close button's parent is taken to be the ConstraintLayout holding every view
            // changed here. Any other parent makes the cast throw, and the catch reports it.
            ConstraintLayout layout = ((ConstraintLayout) findViewById(
                    R.id.closeButton).getParent());
            ConstraintSet constraintSetView = new ConstraintSet();
            // Cloning first keeps every existing constraint, so only the close button's start and
            // end are changed below.
            constraintSetView.clone(layout);

            // Move close button to the right
            final Button closeButton = (Button) findViewById(R.id.closeButton);
            ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
            // This pins the button's end to the parent's end and clears its start, which moves it
            // to the right.
            constraintSetView.connect(closeButton.getId(),ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSetView.clear(closeButton.getId(),ConstraintSet.START);
            constraintSetView.applyTo(layout);
            buttonParams.setMarginStart(0);
            buttonParams.setMarginEnd(DisplayUtils.dpToPx(20));
            // The margins are set on the params after applyTo and take effect through
            // setLayoutParams. setMargins makes the top 20 dp and the left and right 0.
            buttonParams.setMargins(0, DisplayUtils.dpToPx(20), 0, 0);
            closeButton.setLayoutParams(buttonParams);

            // Set the width and margins of the scanning rectangle
            final View scanningRectangle = findViewById(R.id.cardRectangle);
            ConstraintLayout.LayoutParams rectangleParams = (ConstraintLayout.LayoutParams) scanningRectangle.getLayoutParams();
            rectangleParams.setMarginStart(DisplayUtils.dpToPx(28));
            rectangleParams.setMarginEnd(DisplayUtils.dpToPx(28));
            scanningRectangle.setLayoutParams(rectangleParams);
            // INVISIBLE, unlike GONE, keeps the rectangle's size and constraints, so views placed
            // against it do not move.
            scanningRectangle.setVisibility(View.INVISIBLE);

            // Hide the "scan card" view
            findViewById(R.id.scanCard).setVisibility(View.INVISIBLE);

            // Set the "position card" text
            final TextView positionCard = (TextView) findViewById(R.id.positionCard);
            ConstraintLayout.LayoutParams positionCardParams = (ConstraintLayout.LayoutParams) positionCard.getLayoutParams();
            positionCardParams.setMargins(
                    positionCardParams.leftMargin, DisplayUtils.dpToPx(28),
                    positionCardParams.rightMargin, positionCardParams.bottomMargin
            );
            positionCard.setLayoutParams(positionCardParams);
            positionCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The screen starts with the hold text. A null result from getLocalizedText leaves the
            // text empty.
            positionCard.setText(getLocalizedText(instructionsHoldKey));

            // Hide the flashlight button
            findViewById(R.id.flashlightButton).setVisibility(View.GONE);

            // Set the custom overlay view
            View shadedBackground = findViewById(R.id.shadedBackground);
            // The overlay takes the background's layout params and id, so constraints that point
            // at that id still resolve after the swap.
            KlarnaCardScanOverlay scanView = new KlarnaCardScanOverlay(this, null);
            scanView.setLayoutParams(shadedBackground.getLayoutParams());
            scanView.setId(shadedBackground.getId());
            ViewGroup parent = ((ViewGroup) shadedBackground.getParent());
            parent.removeView(shadedBackground);
            // addView appends the overlay last, which draws it above its siblings. That is why the
            // position text is brought to the front next.
            parent.addView(scanView);

            // Bring the "position card" text to the front
            findViewById(R.id.positionCard).bringToFront();

        } catch (Throwable error) {
            String errorMessage = "Error setting up the card scanning view. Error: " + error.getMessage();
            reportEvent(AnalyticsEventFactory.create(null,"failedToSetupCardScanningView", errorMessage));
            b.b(this, errorMessage);
        }
    }

    /**
     * Looks for a text in this order: the configuration value for the device language tag, then a
     * string resource named by the key, else null. Placeholder i is replaced by
     * placeholderValues[i] through replaceAll, so placeholders act as regular expressions and
     * values as replacement text. For example, the success key with value "Visa" turns each match
     * of its first placeholder into Visa.
     */
    private String getLocalizedText(String key, String... placeholderValues) {
        try {
            String value = null;
            TextItem item = ConfigurationManager.getInstance(null).getConfig().readTextObject(key);
            if (item != null) {
                value = item.readLocalizationValue(LocaleHelper.getLanguageTag(this));
            }
            if (value == null || value.isEmpty()) {
                try {
                    // getIdentifier returns 0 when no resource has that name. getString(0) then
                    // throws, and the empty catch below takes it.
                    value = getString(getResources().getIdentifier(key, "string", getPackageName()));
                } catch (Throwable ignored) {
                    // A missing string resource is treated like an empty value
                }
            }

            if (value == null || value.isEmpty()) {
                return null;
            }

            ArrayList<String>placeholders = getTextPlaceholders(key);
            if (placeholders != null && placeholders.size() > 0 && placeholderValues != null && placeholderValues.length > 0) {
                // The loop runs over the values, not the placeholders. More values than
                // placeholders makes get(i) throw, and the outer catch then returns null.
                for (int i = 0; i < placeholderValues.length; i++) {
                    value = value.replaceAll(placeholders.get(i), placeholderValues[i]);
                }
            }

            return value;
        } catch (Throwable error) {
            String errorMessage = "Error getting the text value in card scanning. Error: " + error.getMessage();
            reportEvent(AnalyticsEventFactory.create(null,"failedToSetupCardScanningView", errorMessage));
            b.b(this, errorMessage);
            return null;
        }
    }

    /**
     * Reads the same configuration item as getLocalizedText and returns null when the key is
     * missing or the read fails.
     */
    private ArrayList<String> getTextPlaceholders(String key) {
        try {
            TextItem item = ConfigurationManager.getInstance(null).getConfig().readTextObject(key);
            if (item != null) {
                return item.getPlaceholders();
            }
        } catch (Throwable error) {
            String errorMessage = "Error reading the text placeholder from config file in card scanning. Error: " + error.getMessage();
            reportEvent(AnalyticsEventFactory.create(null,"failedToSetupCardScanningView", errorMessage));
            b.b(this, errorMessage);
        }
        return null;
    }

    private void showScanningState() {
        try {
            // Only a call made while in another state builds the spinner. Calls made while already
            // SCANNING do nothing.
            if (scanState != ScanState.SCANNING) {
                scanState = ScanState.SCANNING;
                ConstraintLayout layout = ((ConstraintLayout) findViewById(
                        R.id.closeButton).getParent());

                // Set the "position card" text and place the scanning indicator to the left of the text
                final TextView positionCard = (TextView) findViewById(R.id.positionCard);
                positionCard.setText(getLocalizedText(instructionsScanningKey));
                final ViewGroup.LayoutParams params = positionCard.getLayoutParams();
                // Wrap-content width sizes the text to its content, so the packed chain keeps the
                // icon and text side by side.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ConstraintSet constraintSetView = new ConstraintSet();
                final AppCompatImageView scanningIndicator = new AppCompatImageView(this);
                // ConstraintSet addresses views by id, so a generated id is needed. The id is also
                // kept in scanningIndicatorId for showSuccessState.
                scanningIndicator.setId(View.generateViewId());
                scanningIndicatorId = scanningIndicator.getId();
                // The view is added before clone, so the cloned set already contains it and the
                // connections below apply to it.
                layout.addView(scanningIndicator);
                constraintSetView.clone(layout);
                scanningIndicator.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.cardscanning_loading_klarna_inapp_sdk));
                Drawable drawable = scanningIndicator.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // Top and bottom align with the text. The icon's end and the text's start point at
                // each other, forming a chain, and the packed chain style keeps icon and text
                // together as one group.
                constraintSetView.connect(scanningIndicator.getId(), ConstraintSet.TOP, positionCard.getId(), ConstraintSet.TOP);
                constraintSetView.connect(scanningIndicator.getId(), ConstraintSet.BOTTOM, positionCard.getId(), ConstraintSet.BOTTOM);
                constraintSetView.connect(scanningIndicator.getId(), ConstraintSet.END, positionCard.getId(), ConstraintSet.START);
                constraintSetView.connect(scanningIndicator.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSetView.setHorizontalChainStyle(scanningIndicator.getId(), ConstraintSet.CHAIN_PACKED);
                constraintSetView.connect(positionCard.getId(), ConstraintSet.START, scanningIndicator.getId(), ConstraintSet.END);
                constraintSetView.applyTo(layout);
            }
        } catch (Throwable error) {
            String errorMessage = "Error showing the scanning state in card scanning. Error: " + error.getMessage();
            reportEvent(AnalyticsEventFactory.create(null,"failedToSetupCardScanningView", errorMessage));
            b.b(this, errorMessage);
        }
    }

    private void showSuccessState(final String pan) {
        try {
            if (scanState != ScanState.SUCCESS) {
                scanState = ScanState.SUCCESS;

                // Hide the scanning indicator spinner
                ImageView indicator = findViewById(scanningIndicatorId);
                if (indicator != null) {
                    Drawable drawable = indicator.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).stop();
                    }
                    indicator.setVisibility(View.GONE);
                }

                ConstraintLayout layout = ((ConstraintLayout) findViewById(
                        R.id.closeButton).getParent());

                // Set the "position card" text and place the success indicator to the left of the text
                final TextView positionCard = (TextView) findViewById(R.id.positionCard);
                // An UNKNOWN network keeps the generic word Card, and any other network uses its
                // display name. That name fills the success text's placeholder.
                CardNetwork avtCardType = CardNetworkHelper.getNetwork(pan);
                String cardType = "Card";
                if (avtCardType != CardNetwork.UNKNOWN) {
                    cardType = avtCardType.getDisplayName();
                }
                positionCard.setText(getLocalizedText(instructionsSuccessKey, cardType));
                final ViewGroup.LayoutParams params = positionCard.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ConstraintSet constraintSetView = new ConstraintSet();
                final AppCompatImageView successIndicator = new AppCompatImageView(this);
                successIndicator.setId(View.generateViewId());
                // The success icon is added before clone for the same reason as the spinner, and
                // it is chained beside the text in the same packed layout.
                layout.addView(successIndicator);
                constraintSetView.clone(layout);
                int drawableId = CardNetworkHelper.getIcon(CardNetworkHelper.getNetwork(pan));
                successIndicator.setImageDrawable(AppCompatResources.getDrawable(this, drawableId));
                constraintSetView.connect(successIndicator.getId(), ConstraintSet.TOP, positionCard.getId(), ConstraintSet.TOP);
                constraintSetView.connect(successIndicator.getId(), ConstraintSet.BOTTOM, positionCard.getId(), ConstraintSet.BOTTOM);
                constraintSetView.connect(successIndicator.getId(), ConstraintSet.END, positionCard.getId(), ConstraintSet.START);
                constraintSetView.connect(successIndicator.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSetView.setHorizontalChainStyle(successIndicator.getId(), ConstraintSet.CHAIN_PACKED);
                constraintSetView.connect(positionCard.getId(), ConstraintSet.START, successIndicator.getId(), ConstraintSet.END);
                constraintSetView.applyTo(layout);
            }
        } catch (Throwable error) {
            String errorMessage = "Error showing the successful state in card scanning. Error: " + error.getMessage();
            reportEvent(AnalyticsEventFactory.create(null,"failedToSetupCardScanningView", errorMessage));
            b.b(this, errorMessage);
        }
    }

    /**
     * Uses the manager created in onCreate.
     */
    private void reportEvent(AnalyticsEvent.Builder event) {
        analytics.logEvent(event);
    }

    @Override
    public void onFirstFrameProcessed(long epochMillis) {
        // The first frame replaces the hold text with the scanning state. A repeat call finds the
        // state already set and changes nothing.
        showScanningState();
    }
}
