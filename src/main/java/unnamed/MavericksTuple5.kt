package unnamed

/**
 * Generic representation of a group or tuple of 5 values.
 */
data class MavericksTuple5<out A, out B, out C, out D, out E>(
  val a: A,
  val b: B,
  val c: C,
  val d: D,
  val e: E
)
