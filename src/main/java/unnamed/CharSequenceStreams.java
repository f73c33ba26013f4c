package unnamed;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class CharSequenceStreams {

  /**
   * Adapts the platform char stream to the j$ IntStream type that callers use.
   */
  public static IntStream streamChars(CharSequence text) {
    return IntStream$VivifiedWrapper.convert(text.chars());
  }
}
