package unnamed;

import com.pelsavia.app.R;

/**
 * Color resource ids, equal to the R fields of the same name.
 */
public final class Colors {
  public static final int btn_active_color = R.color.btn_active_color;

  private Colors() {
  }
}
