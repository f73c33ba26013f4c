package com.pelsavia.app.api.input;

/**
 * Body of the exchange call.
 */
public class ExchangeInput extends BaseInput {

}
