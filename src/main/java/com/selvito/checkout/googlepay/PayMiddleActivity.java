/*
 * An activity that runs one Google Pay payment and returns a PaymentResult to its caller. onCreate
 * takes the transaction id, the environment and an optional TransactionInfo from the intent.
 * Without the info it asks PayApi for the transaction through a TransactionCallback; with it, it
 * starts Google Pay directly. startGooglePay builds the request from the shared GooglePayHolder
 * config and routes the loaded payment task through paymentLauncher to onPaymentResult, which
 * submits the returned token to PayApi. Each exit shown goes through finishWithResult.
 */
package com.selvito.checkout.googlepay;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.contract.ApiTaskResult;
import com.google.android.gms.wallet.contract.TaskResultContracts;
import com.selvito.checkout.api.PaymentResult;
import com.selvito.checkout.base.api.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GooglePayHolder;
import unnamed.MerchantInfo;
import unnamed.PayApi;
import unnamed.PaymentCallback;
import unnamed.PaymentConfig;
import unnamed.PaymentMethods;
import unnamed.TokenRequest;
import unnamed.TransactionCallback;

public class PayMiddleActivity extends AppCompatActivity {

  public static final int DEFAULT_CODE = 0;

  public Environment environment;
  public String transactionId;
  /**
   * Registered in the constructor because AndroidX requires result launchers to be registered
   * before the activity is started.
   */
  public final ActivityResultLauncher<Task<PaymentData>> paymentLauncher;
  /**
   * Set when a token has been submitted; a back press then reports PENDING instead of CANCEL.
   */
  public boolean paymentInProgress = false;

  public PayMiddleActivity() {
    paymentLauncher = registerForActivityResult(
        new TaskResultContracts.GetPaymentDataResult(), result -> onPaymentResult(result));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();

    transactionId = intent.getStringExtra("transactionId");
    environment = (Environment) intent.getSerializableExtra("environment");

    // Any exception while reading or starting the transaction ends the activity with CANCEL.
    try {
      TransactionInfo transactionInfo =
          (TransactionInfo) intent.getSerializableExtra("transactionInfo");
      if (transactionInfo == null) {
        PayApi payApi = new PayApi(environment);
        payApi.getTransaction(transactionId, new TransactionCallback(this));
      } else {
        startGooglePay(transactionInfo);
      }
    } catch (Exception ex) {
      finishWithResult(new PaymentResult(PaymentResult.CANCEL));
    }
  }

  public final void startGooglePay(TransactionInfo transactionInfo) {
    getApplication();
    // Needs GooglePayHolder.instance to be set; when called from onCreate, a null holder throws
    // here inside the try, which ends with CANCEL.
    GooglePayHolder holder = GooglePayHolder.instance;
    PaymentConfig paymentConfig = holder.config;
    final JSONObject paymentDataRequestJson = getPaymentDataRequest(transactionInfo,
        paymentConfig);

    // getPaymentDataRequest returns null when building the JSON fails, and the toString call then
    // throws.
    PaymentDataRequest request =
        PaymentDataRequest.fromJson(paymentDataRequestJson.toString());

    // The task is handed to the launcher whether or not it succeeded. The GetPaymentDataResult
    // contract resolves it, opening the Google Pay screen if needed, and delivers the outcome to
    // onPaymentResult.
    holder.paymentsClient
        .loadPaymentData(request)
        .addOnCompleteListener(task -> paymentLauncher.launch(task));
  }

  private JSONObject getPaymentDataRequest(TransactionInfo transactionInfo,
      PaymentConfig paymentConfig) {
    JSONObject paymentDataRequest = null;
    try {
      JSONObject request = new JSONObject()
          .put("apiVersion", 2)
          .put("apiVersionMinor", 0)
          .put("allowedPaymentMethods",
              PaymentMethods.allowedPaymentMethods(paymentConfig))
          .put("transactionInfo", transactionInfo.toJson());
      // If adding the name fails, the request still carries an empty merchantInfo object instead
      // of being dropped.
      MerchantInfo merchantInfo = paymentConfig.getMerchantInfo();
      JSONObject merchantInfoJson = new JSONObject();
      try {
        merchantInfoJson.put("merchantName", merchantInfo.merchantName);
      } catch (JSONException e) {
        // the merchant info is sent without a name
      }
      paymentDataRequest = request
          .put("merchantInfo", merchantInfoJson)
          .put("emailRequired", paymentConfig.isEmailRequired())
          .put("shippingAddressRequired", paymentConfig.isShippingAddressRequired())
          .put("shippingAddressParameters", paymentConfig.getShippingAddressParameters());
    } catch (JSONException e) {
      // the request stays unset
    }
    return paymentDataRequest;
  }

  public final void onPaymentResult(ApiTaskResult<PaymentData> result) {
    int statusCode = result.getStatus().getStatusCode();
    if (statusCode == CommonStatusCodes.SUCCESS) {
      // success
      String json = result.getResult().toJson();
      try {
        JSONObject response = new JSONObject(json);
        // getJSONObject throws when paymentMethodData is missing, and a missing tokenizationData
        // makes the token read throw. Both cases end in the catch with FAILED and the exception
        // message.
        JSONObject data = response.getJSONObject("paymentMethodData");
        JSONObject tokenizationData = data.optJSONObject("tokenizationData");
        String token = tokenizationData.optString("token");

        TokenRequest tokenRequest = new TokenRequest(transactionId, token);

        // Set before the token is submitted so that a back press during the server call reports
        // PENDING.
        paymentInProgress = true;

        PayApi payApi = new PayApi(environment);
        payApi.submit(tokenRequest, new PaymentCallback(PayMiddleActivity.this));
      } catch (Exception e) {
        paymentInProgress = false;
        PaymentResult paymentResult = new PaymentResult(PaymentResult.FAILED);
        paymentResult.setMessage(e.getMessage());
        finishWithResult(paymentResult);
      }
    } else {
      String resultCode;
      // CANCELED maps to CANCEL; every other non-success status, such as a network error, maps to
      // FAILED, with the status code name as the message.
      if (statusCode == CommonStatusCodes.CANCELED) {
        resultCode = PaymentResult.CANCEL;
      } else {
        resultCode = PaymentResult.FAILED;
      }

      PaymentResult paymentResult = new PaymentResult(resultCode);
      paymentResult.setMessage(CommonStatusCodes.getStatusCodeString(statusCode));
      finishWithResult(paymentResult);
    }
  }

  @Override
  public final void onBackPressed() {
    if (paymentInProgress) {
      finishWithResult(new PaymentResult(PaymentResult.PENDING));
    } else {
      finishWithResult(new PaymentResult(PaymentResult.CANCEL));
    }
    super.onBackPressed();
  }

  public final void finishWithResult(PaymentResult paymentResult) {
    Intent data = new Intent();
    data.putExtra("result", paymentResult);

    // The same result code is used for every outcome; callers tell the outcomes apart by the
    // PaymentResult in the "result" extra.
    setResult(88001, data);
    finish();
  }
}
