package unnamed;

import java.util.stream.IntStream;

public abstract class CharSequenceStreams {

  /**
   * The text's chars as the IntStream type that callers use.
   */
  public static IntStream streamChars(CharSequence text) {
    return text.chars();
  }
}
