package com.pelsavia.app.api.output;

/**
 * The campaign a product takes part in, as the product details send it.
 */
public class ActivityVOOutput extends BaseOutput {

}
