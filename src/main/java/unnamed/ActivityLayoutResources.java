package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class ActivityLayoutResources {
    public static final int activity_email_login = R.layout.activity_email_login;
    public static final int activity_forget_password = R.layout.activity_forget_password;
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_new_login = R.layout.activity_new_login;
    public static final int activity_phone_login = R.layout.activity_phone_login;
    public static final int activity_privacy = R.layout.activity_privacy;
    public static final int activity_register = R.layout.activity_register;
    public static final int activity_verification_view = R.layout.activity_verification_view;
    public static final int dialog_login_view = R.layout.dialog_login_view;
    public static final int view_login_info = R.layout.view_login_info;
    public static final int view_register_info = R.layout.view_register_info;
    public static final int view_reset_password = R.layout.view_reset_password;
    public static final int view_reset_password_success = R.layout.view_reset_password_success;

    private ActivityLayoutResources() {
    }
}
