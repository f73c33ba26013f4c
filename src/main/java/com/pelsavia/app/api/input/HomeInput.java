package com.pelsavia.app.api.input;

/**
 * Body of the custom module call of the home page.
 */
public class HomeInput extends BaseInput {

}
