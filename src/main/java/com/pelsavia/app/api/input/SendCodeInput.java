package com.pelsavia.app.api.input;

/**
 * Body of the send-validation call.
 */
public class SendCodeInput extends BaseInput {

}
