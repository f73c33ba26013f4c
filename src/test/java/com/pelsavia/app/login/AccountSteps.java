package com.pelsavia.app.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Steps the sign-in and account tests share: from the main page to the sign-in screen, typing
 * into a field, signing in by e-mail, and reading the latest toast (plain or the app's own look).
 */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** From the main page: the new-user pop-up closed, the Me tab tapped; returns the main page. */
    public static Activity toMe(AppRun run) throws Exception {
        run.closeDialog();
        Activity main = run.activity();
        // The tab whose word is exactly "Me" (AppRun.tap would take "Messages" as well).
        View tab = find(main.getWindow().getDecorView(), "Me");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        run.idle(Duration.ofSeconds(1));
        return main;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** On the sign-in screen: the e-mail, then the password; returns the e-mail screen. */
    public static Activity signInByEmail(AppRun run, Activity login, String email, String password) throws Exception {
        type(login, R.id.et_email, email);
        login.findViewById(R.id.tv_continue).performClick();
        Activity emailScreen = run.follow();
        while (!emailScreen.getClass().getSimpleName().equals("EmailLoginActivity")) {
            emailScreen = run.follow(); // a screen an earlier page opened late comes first
        }
        type(emailScreen, R.id.et_password, password);
        emailScreen.findViewById(R.id.tv_continue).performClick();
        run.idle(Duration.ofSeconds(2));
        return emailScreen;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null && view.findViewById(R.id.tv_title) != null) {
            return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
