/*
 * Wraps the single argument in a one-element array and hands it to ArrayLists.asList.
 */
package unnamed;

import java.util.List;

public abstract class SingletonLists {

  public static List ofSingle(Object obj) {
    return ArrayLists.asList(new Object[]{obj});
  }
}
