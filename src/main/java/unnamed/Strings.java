package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.string: each field is the string resource of the same name.
 */
public final class Strings {
    public static final int btn_save = R.string.btn_save;
    public static final int invalid_cvv = R.string.invalid_cvv;
    public static final int pacypay_field_required = R.string.pacypay_field_required;
    public static final int payment_btn_text = R.string.payment_btn_text;

    private Strings() {
    }
}
