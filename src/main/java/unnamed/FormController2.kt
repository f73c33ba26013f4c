/*
 * Extends FieldController with field-state and error flows and a text setter.
 */
package unnamed

interface FormController2 : FieldController {
  val fieldState: ValueFlow
  val errorMessage: ValueFlow?
  fun setText(text: String)
}
