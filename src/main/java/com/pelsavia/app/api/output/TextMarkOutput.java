/*
 * Adds nothing to DiscountPromptOutput, so every field and accessor is inherited and only the type
 * name differs.
 */
package com.pelsavia.app.api.output;

public class TextMarkOutput extends DiscountPromptOutput {
}
