/*
 * Shows a saved card token for a checkout session, or a form for entering a new card, and drives
 * the related server calls. fetchToken loads the session's token, applyToken stores it and masks
 * its number, and refreshViewState switches between three layouts: no token (entry form), token
 * shown with optional CVV, and token being edited. The pay button either binds a new or edited
 * card through bindCard or, with a token and not editing, builds a PaymentRequest and hands it to
 * the payment listener. sessionId and config must be assigned before any server call, since each
 * call builds an ApiClient from config's environment.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvito.checkout.api.PacypayConfig;
import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.activity.PaymentSheetActivity;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BillingInformation;
import unnamed.BindCardRequest;
import unnamed.CardBrandResolver;
import unnamed.CardData;
import unnamed.CardInputListener;
import unnamed.CardToken;
import unnamed.DeleteTokenCallback;
import unnamed.EmptyProgressListener;
import unnamed.PaymentListener;
import unnamed.PaymentRequest;
import unnamed.ProgressListener;
import unnamed.SaveCardCallback;
import unnamed.StringUtil;
import unnamed.TokenQueryCallback;
import unnamed.TokenQueryRequest;
import unnamed.ViewIds;
import com.pelsavia.app.R;

public class CardTokenWidget extends LinearLayoutCompat {

  public LinearLayoutCompat cardLayout;
  public LinearLayoutCompat cvvLayout;
  public LinearLayoutCompat tokenInfoLayout;

  public CardInputWidget cardWidget;
  public PacypayEditInput firstNameInput;
  public PacypayEditInput lastNameInput;
  public TextView holderNameError;

  public PacypayImageView cardIcon;
  public TextView cardNumberText;
  public TextView editButton;
  public TextView deleteButton;
  public TextView cancelButton;

  public PacypayEditInput cvcInput;
  public TextView cvvError;

  public LinearLayoutCompat billingLayout;
  public AddressInput billingInput;

  public TextView tokenError;
  public PacypayButton payButton;


  /**
   * Session the token belongs to; every request sent from this widget carries it.
   */
  public String sessionId;
  /**
   * Current saved card; null means the entry form is shown and the pay button binds a new card.
   */
  public CardToken token;
  /**
   * True while an existing token is being edited; the pay button then saves the card instead of
   * paying.
   */
  public boolean editing = false;
  public PacypayConfig config;

  /**
   * Starts as a listener that does nothing, so show and hide calls work before a real listener is
   * set.
   */
  public ProgressListener progressListener = new EmptyProgressListener();
  public PaymentListener paymentListener;

  public CardTokenWidget(@NonNull Context context) {
    this(context, null);
  }

  public CardTokenWidget(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);

    // Inflating with attach set to true adds the layout to this view; bindViews must follow,
    // because every findViewById lookup depends on that layout.
    LayoutInflater.from(context).inflate(R.layout.pacypay_card_token, this, true);
    bindViews();
  }

  public void setPaymentListener(PaymentListener listener) {
    this.paymentListener = listener;
  }

  public void setProgressListener(ProgressListener listener) {
    this.progressListener = listener;
  }

  /**
   * Progress is hidden on both success and error. On success the parsed token is applied first, so
   * a following submitPayment sees it; if parsing gives null, any token held before stays in
   * place. requestToken then re-queries for the typed card number with callback set and no
   * address.
   */
  public final void fetchToken(boolean requestToken, boolean submitPayment) {
    progressListener.showProgress();

    ApiClient apiClient = new ApiClient(config.getEnvironment());
    apiClient.getCardToken(sessionId,
        new ApiCallback<JSONObject>() {
          @Override
          public void onSuccess(JSONObject response) {
            progressListener.hideProgress();

            final CardToken token = CardToken.fromJson(response);
            if (token != null) {
              applyToken(CardTokenWidget.this, token);
            }
            if (requestToken) {
              requestToken(CardTokenWidget.this, true, null);
            }
            if (submitPayment) {
              submitPayment(CardTokenWidget.this);
            }
          }

          @Override
          public void onError(PacypayException e) {
            progressListener.hideProgress();
          }
        });
  }

  public static void applyToken(CardTokenWidget widget, CardToken token) {
    widget.setToken(token);
  }

  // Sets the editing flag and returns the value that was set.
  public static boolean setEditing(CardTokenWidget widget, boolean editing) {
    widget.editing = editing;
    return editing;
  }

  private void setToken(CardToken token) {
    this.token = token;
    final String tokenNum = token.getCard().getCardNumber();
    // 去中间数字
    // 截取前 6 位和最后四位字符串
    final String cardNum = tokenNum.replaceAll("(\\d{6})\\d*(\\d{4})", "$1******$2");
    cardNumberText.setText(cardNum);
    // The brand is resolved from the masked text, where only the leading six and last four digits
    // remain.
    int cardIconId = CardData.getBrandIcon(CardBrandResolver.resolve(cardNum, true));
    cardIcon.setImageResource(cardIconId);

    refreshViewState();
  }

  public final void refreshViewState() {
    if (token != null) {
      cardLayout.setVisibility(VISIBLE);
      // Editing: the entry form is shown for the saved card, CVV is hidden, Cancel replaces Edit
      // and the pay button reads Save.
      if (editing) {
        tokenInfoLayout.setVisibility(VISIBLE);
        cvvLayout.setVisibility(GONE);
        cancelButton.setVisibility(VISIBLE);
        deleteButton.setVisibility(VISIBLE);
        editButton.setVisibility(GONE);
        payButton.setText(R.string.btn_save);
      } else {
        tokenInfoLayout.setVisibility(GONE);
        final int cvvVisible = token.isCvvRequired() ? VISIBLE : GONE;
        cvvLayout.setVisibility(cvvVisible);
        cancelButton.setVisibility(GONE);
        deleteButton.setVisibility(VISIBLE);
        editButton.setVisibility(VISIBLE);
        payButton.setText(R.string.payment_btn_text);
      }
    } else {
      // No token: only the entry form is shown; button visibility and the pay button label are
      // left as an earlier call set them.
      cardLayout.setVisibility(GONE);
      cvvLayout.setVisibility(GONE);

      tokenInfoLayout.setVisibility(VISIBLE);
    }
  }

  /**
   * Called with callback true and no address on card-number focus loss and from fetchToken, and
   * with callback false and the country as address on a billing-country refresh. The card number
   * is read from cardWidget at call time, and TokenQueryCallback receives the widget, address and
   * flag to handle the reply.
   */
  public static void requestToken(CardTokenWidget widget, boolean callback, String address) {
    TokenQueryRequest request = new TokenQueryRequest(widget.sessionId);
    request.setAddress(address);
    request.setCardNumber(widget.cardWidget.getCardNumber());

    widget.progressListener.showProgress();

    ApiClient apiClient = new ApiClient(widget.config.getEnvironment());
    apiClient.queryCardToken(request, new TokenQueryCallback(widget, address, callback));
  }

  /**
   * Needs a non-null token, since its id is read directly; any old token error is cleared before
   * the call, and DeleteTokenCallback receives this widget.
   */
  private void deleteToken() {
    progressListener.showProgress();
    clearTokenError();

    ApiClient apiClient = new ApiClient(config.getEnvironment());
    apiClient.deleteCardToken(token.getTokenId(), new DeleteTokenCallback(this));
  }

  /**
   * Does nothing without a token or a payment listener; the listener must be a
   * PaymentSheetActivity.PaymentHandler or the cast throws.
   */
  public static void submitPayment(CardTokenWidget widget) {
    if (widget.token != null) {
      widget.clearTokenError();
      if (widget.paymentListener != null) {
        // Only the CVV is ever set on this CardData; the card itself is identified by the token's
        // payment token.
        CardData cardDetail = new CardData();

        // Example: 12 typed with surrounding spaces trims to 12, fails the three-character
        // minimum, shows the CVV error and returns without submitting.
        if (widget.token.isCvvRequired()) {
          Editable text = widget.cvcInput.getText();
          Objects.requireNonNull(text);
          String secureCode = text.toString().trim();
          if (StringUtil.isBlank(secureCode) || secureCode.length() < 3) {
            widget.cvcInput.setShouldShowError(true);
            widget.cvvError.setText(widget.getContext().getString(R.string.invalid_cvv));
            widget.cvvError.setVisibility(VISIBLE);
            return;
          }
          cardDetail.setCvv(secureCode);
        }

        PaymentRequest payment =
            new PaymentRequest(widget.sessionId, widget.token.getPaymentToken(), cardDetail);
        ((PaymentSheetActivity.PaymentHandler) widget.paymentListener).submitPayment(payment);
      }
    }
  }

  /**
   * Stays visible until clearTokenError runs, which deleteToken, submitPayment and the pay
   * button's save path each call.
   */
  public static void showTokenError(CardTokenWidget widget, String errorMsg) {
    widget.tokenError.setText(errorMsg);
    widget.tokenError.setVisibility(VISIBLE);
  }

  public final void clearTokenError() {
    tokenError.setText("");
    tokenError.setVisibility(GONE);
  }

  public final void bindViews() {
    cardLayout = findViewById(ViewIds.ll_card);
    tokenInfoLayout = findViewById(ViewIds.ll_token_info);
    cardWidget = findViewById(ViewIds.card_widget);
    firstNameInput = findViewById(ViewIds.et_first_name);
    lastNameInput = findViewById(ViewIds.et_last_name);
    holderNameError = findViewById(ViewIds.tv_holdername_error);

    cardIcon = findViewById(ViewIds.iv_card_icon);
    cardNumberText = findViewById(ViewIds.tv_card_number);
    editButton = findViewById(ViewIds.tv_edit);
    deleteButton = findViewById(ViewIds.tv_delete);
    cancelButton = findViewById(ViewIds.tv_cancel);

    cvvLayout = findViewById(ViewIds.ll_cvv);
    cvcInput = findViewById(ViewIds.et_cvc_number);
    cvvError = findViewById(ViewIds.tv_cvv_error);

    billingLayout = findViewById(ViewIds.ll_billing);

    billingInput = findViewById(ViewIds.bl_input);
    // Changing the billing country re-queries the token with that country as address and callback
    // false.
    billingInput.setRefreshListener(new AddressInput.RefreshListener() {

      @Override
      public void onRefresh(String country) {
        requestToken(CardTokenWidget.this, false, country);
      }
    });

    // An edit in either name field clears the shared holder-name error.
    firstNameInput.setAfterTextChangedListener(
        new PacypayEditInput.TextChangeListener() {
          @Override
          public void onTextChange(String newText) {
            holderNameError.setText("");
            holderNameError.setVisibility(GONE);
          }
        });

    lastNameInput.setAfterTextChangedListener(
        new PacypayEditInput.TextChangeListener() {
          @Override
          public void onTextChange(String newText) {
            holderNameError.setText("");
            holderNameError.setVisibility(GONE);
          }
        });

    cvcInput.setAfterTextChangedListener(
        new PacypayEditInput.TextChangeListener() {
          @Override
          public void onTextChange(String newText) {
            cvvError.setText("");
            cvvError.setVisibility(GONE);
          }
        });

    tokenError = findViewById(ViewIds.tv_token_error);

    payButton = findViewById(ViewIds.btn_payment);
    payButton.setText(R.string.payment_btn_text);
    payButton.setButtonClickListener(
        new PacypayButton.ClickListener() {
          @Override
          public void onButtonClick() {
            // No token means a new card (isNew true), while editing means updating the saved card
            // (isNew false); any other press submits a payment with the saved token.
            if (editing || token == null) {
              final boolean isNew = !editing;
              CardData cardParams = cardWidget.getData();

              // A null result from cardWidget.getData() makes the press do nothing further,
              // without clearing any errors.
              if (cardParams != null) {
                clearTokenError();
                String firstName = firstNameInput.getText().toString().trim();
                String lastName = lastNameInput.getText().toString().trim();

                // Checks run first name, then last name, then billing, and stop at the first
                // failure, so only one holder-name error shows at a time.
                if (StringUtil.isBlank(firstName)) {
                  firstNameInput.setShouldShowError(true);
                  holderNameError.setText(getContext().getString(R.string.pacypay_field_required));
                  holderNameError.setVisibility(VISIBLE);
                  return;
                }

                if (StringUtil.isBlank(lastName)) {
                  lastNameInput.setShouldShowError(true);
                  holderNameError.setText(getContext().getString(R.string.pacypay_field_required));
                  holderNameError.setVisibility(VISIBLE);
                  return;
                }

                cardParams.setHolderName(firstName, lastName);

                BindCardRequest request = new BindCardRequest(sessionId, cardParams);
                // Billing is attached only when its fields validate and getBillingInformation
                // returns non-null; invalid fields end the press with no request sent.
                if (billingInput.validateFields()) {
                  BillingInformation billing = billingInput.getBillingInformation();
                  if (billing != null) {
                    request.setBillingInformation(billing);
                  }
                } else {
                  return;
                }

                progressListener.showProgress();

                final ApiClient apiClient = new ApiClient(config.getEnvironment());
                apiClient.bindCard(request,
                    new SaveCardCallback(CardTokenWidget.this, cardParams, isNew));

              }
            } else {
              submitPayment(CardTokenWidget.this);
            }
          }
        });

    editButton.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Prefills the form from the token's card, when it has one, before refreshViewState
            // switches to the edit layout.
            editing = true;

            CardData card = token.getCard();
            if (card != null) {
              cardWidget.setData(card);
              firstNameInput.setText(card.getFirstName());
              lastNameInput.setText(card.getLastName());
            }

            refreshViewState();
          }
        });

    deleteButton.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            deleteToken();
          }
        });

    cancelButton.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Leaves the prefilled form contents in place and returns to the view layout.
            editing = false;
            refreshViewState();
          }
        });

    cardWidget.setCardInputListener(new CardInputListener() {
      @Override
      public void onCardInputChange() {

      }

      @Override
      public void onCardNumberFocusChange(boolean hasFocus) {
        // Leaving a non-empty card-number field queries for a matching token with callback set and
        // no address.
        if (!hasFocus && !StringUtil.isEmpty(cardWidget.getCardNumber())) {
          requestToken(CardTokenWidget.this, true, null);
        }
      }
    });
  }
}
