package com.pelsavia.app.api.output;

/**
 * The free-shipping text of a product.
 */
public class ShipFreeCopyVOOutput extends BaseOutput {

}
