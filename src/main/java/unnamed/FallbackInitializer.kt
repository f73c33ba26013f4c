/*
 * Single-method interface mapping one input to an InitializeResult, usable as a lambda.
 */
package unnamed

fun interface FallbackInitializer<in FallbackInitializeParam> {
    fun initialize(input: FallbackInitializeParam): InitializeResult
}
