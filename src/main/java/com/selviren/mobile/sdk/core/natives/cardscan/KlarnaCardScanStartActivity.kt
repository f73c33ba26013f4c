package com.selviren.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.getbouncer.cardscan.base.ScanBaseActivity
import com.selviren.mobile.sdk.analytics.events.SdkEvents

import unnamed.AnalyticsEnvironment
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventFactory
import unnamed.AnalyticsManager
import unnamed.CardData
import unnamed.CardScanResultHandler

/**
 * InApp SDK host activity that starts the card scan activity and passes its result on.
 */
internal class KlarnaCardScanStartActivity : Activity() {

    // Analytics manager to log analytic information.
    var analyticsManager: AnalyticsManager? = null

    companion object {
        /**
         * Must differ from other request codes this activity could see. Results with any other
         * code are ignored and do not finish the activity.
         */
        private const val CARD_SCAN_REQUEST_CODE = 51234

        // API key passed on to the card scan activity
        internal var apiKey: String? = null

        /**
         * Initializes the CardScan SDK.
         *
         * @param context The context from which the method is called.
         */
        internal fun initialize(context: Context) {
            ScanBaseActivity.warmUp(context)
        }
    }

    /**
     * Processes incoming intents received from an Activity.
     *
     * @param intent object that contains the card scanning information.
     * @return [CardData], which holds the card details extracted during the scanning procedure
     */
    private fun parseCardData(intent: Intent?): CardData? =
        intent?.let {
            val cardNumber = intent.getStringExtra("cardNumber")
            val expiryMonth = intent.getStringExtra("expiryMonth")
            val expiryYear = intent.getStringExtra("expiryYear")

            // A result without a card number counts as no card, even if an expiry date was
            // returned.
            if (TextUtils.isEmpty(cardNumber)) {
                null
            } else {
                CardData(cardNumber, expiryMonth, expiryYear, null)
            }
        }

    /**
     * Tracks the card scan result, passes the card data on and finishes this activity.
     *
     * @param requestCode represents the request code, which set to return the right request.
     * @param resultCode shows the result status of the card scanning.
     * @param data object that contains the result of the card scanning.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result for this request reaches the handler exactly once, null unless the scan
        // returned a card number.
        if (isCardScanRequest(requestCode)) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val cardData = parseCardData(data)
                    cardData?.let {
                        // Success is logged only for a non-blank card number.
                        cardData.cardNumber?.takeIf { it.isBlank().not() }?.let {
                            trackEvent(AnalyticsEventFactory.create(null, SdkEvents.Name.CARD_SCANNING_SUCCESS))
                        }
                        // Expiry detection is logged only when both month and year are non-blank.
                        cardData.expiryMonth?.let { expiryMonth ->
                            if (expiryMonth.isBlank().not()) {
                                cardData.expiryYear?.takeIf { it.isBlank().not() }?.let {
                                    trackEvent(AnalyticsEventFactory.create(null, SdkEvents.Name.CARD_SCANNING_EXPIRATION_DETECTED))
                                }
                            }
                        }
                    }
                    CardScanResultHandler.getInstance().handleResult(cardData)
                }
                Activity.RESULT_CANCELED -> {
                    // back button was pressed or card scan was explicitly cancelled by the user
                    trackEvent(AnalyticsEventFactory.create(null, SdkEvents.Name.CARD_SCANNING_CLOSED_BY_USER))
                    CardScanResultHandler.getInstance().handleResult(null)
                }
                // A custom result code from the scan activity, distinct from the standard OK and
                // cancel codes.
                KlarnaCardScanActivity.RESULT_ABORTED -> {
                    // the permission needed for card scanning was rejected
                    trackEvent(AnalyticsEventFactory.create(null, SdkEvents.Name.CARD_SCANNING_PERMISSION_REJECTED))
                    CardScanResultHandler.getInstance().handleResult(null)
                }
                else -> {
                    CardScanResultHandler.getInstance().handleResult(null)
                }
            }
            // The host closes after forwarding, so it never stays behind the caller.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the CardScan SDK
        ScanBaseActivity.warmUp(this)
        // May be null if the caller passed no session. It only tags analytics events.
        val sessionId = intent.getStringExtra("session_id")
        analyticsManager = AnalyticsManager(null, AnalyticsEnvironment.create(null, sessionId))

        val activityIntent = Intent(this, KlarnaCardScanActivity::class.java).apply {
            intent?.let {
                // All incoming extras are forwarded. apiKey is put afterwards, so it replaces any
                // apiKey extra in the incoming intent.
                putExtras(it)
            }
            putExtra("apiKey", apiKey)
        }
        startActivityForResult(activityIntent, CARD_SCAN_REQUEST_CODE)
    }

    /**
     * Helping method to define if the request comes from CardScan module.
     *
     * @param requestCode represents the request code.
     *
     * @return [Boolean] that shows if the request came from CardScan module.
     */
    private fun isCardScanRequest(requestCode: Int) = requestCode == CARD_SCAN_REQUEST_CODE

    /**
     * Helping method to track interested events.
     *
     * @param event is the interested event.
     */
    private fun trackEvent(event: AnalyticsEvent.Builder) {
        // Events are dropped if the manager is not yet created in onCreate.
        analyticsManager?.logEvent(event)
    }
}
