/*
 * Form element holding an identifier and optional merchant name; a() returns the identifier, b() a
 * flow over an empty list.
 */
package unnamed

import com.stripe.android.uicore.elements.IdentifierSpec

data class AuBecsDebitMandateTextElement(
  val identifier: IdentifierSpec,
  val merchantName: String?,
  val controller: FormController2? = null,
) : com.stripe.android.uicore.elements.i {
    override fun a(): IdentifierSpec = identifier

    override fun b(): ValueFlow = StateFlows.stateFlowOf(Lists.emptyList())
}
