package unnamed;

import com.pelsavia.app.R;

/**
 * Layout resource ids, equal to the R fields of the same name.
 */
public final class Layouts {
  public static final int pacypay_button = R.layout.pacypay_button;

  private Layouts() {
  }
}
