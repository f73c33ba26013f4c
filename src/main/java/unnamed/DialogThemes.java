/*
 * Holds integer resource identifiers for three dialog themes; the private constructor prevents
 * instances.
 */
package unnamed;

public final class DialogThemes {
  public static final int DialogWindowTheme = 2132017456;

  public static final int FloatingDialogTheme = 2132017538;

  public static final int FloatingDialogWindowTheme = 2132017539;

  private DialogThemes() {
  }
}
