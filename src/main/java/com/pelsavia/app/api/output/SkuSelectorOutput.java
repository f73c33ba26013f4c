/*
 * Adds no members of its own, so every field and accessor comes from GoodsOrderInfoOutput under a
 * separate type name.
 */
package com.pelsavia.app.api.output;

public class SkuSelectorOutput extends GoodsOrderInfoOutput {

}
