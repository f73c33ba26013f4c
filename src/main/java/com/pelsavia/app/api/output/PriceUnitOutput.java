/*
 * Declares no fields or methods of its own, so it adds nothing to BaseOutput.
 */
package com.pelsavia.app.api.output;

public class PriceUnitOutput extends BaseOutput {
}
