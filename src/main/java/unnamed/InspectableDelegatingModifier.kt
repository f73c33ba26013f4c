package unnamed

/**
 * A [Modifier.Element] that carries inspector information and exposes a second
 * [Modifier.Element] through [delegate].
 */
internal class InspectableDelegatingModifier(
  inspectorInfo: (InspectorInfoScope) -> Unit
) : InspectorInfoHolder(inspectorInfo), Modifier.Element {

  /**
   * Created once per modifier; being an inner class, the delegate keeps a reference to this outer
   * instance.
   */
  val delegate = ModifierDelegate()

  inner class ModifierDelegate : Modifier.Element
}
