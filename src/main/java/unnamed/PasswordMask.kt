/*
 * Masks text by putting one mask character in place of each character; equality and hashing depend
 * only on that character.
 */
package unnamed

class PasswordMask(val maskChar: Char = DEFAULT_PASSWORD_MASK) : TextTransformer {
  override fun filter(text: StyledString): TransformResult {
    // Length is kept, so identity offset mapping stays exact: "abc" becomes three bullets with
    // cursor offsets unchanged.
    return TransformResult(
      StyledString(maskChar.toString().repeat(text.getText().length), null, null, 6, null),
      OffsetMapper.Companion.identity()
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PasswordMask) return false

    return maskChar == other.maskChar
  }

  override fun hashCode(): Int {
    return maskChar.hashCode()
  }

  companion object {
    private const val DEFAULT_PASSWORD_MASK: Char = '\u2022'
  }
}
