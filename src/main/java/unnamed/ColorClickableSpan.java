package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.manager.ActivityManager;

/**
 * Link span of the sign-in and register pages: type 1 opens the terms of use, any other type the
 * privacy notice. Drawn in the given colour, or in the default link colour with the one-argument
 * constructor.
 */
public class ColorClickableSpan extends ClickableSpan {
    private final int type;
    private boolean isUnderLine = true;
    private Integer color;

    public ColorClickableSpan(int type) {
        this.type = type;
    }

    public ColorClickableSpan(int type, boolean isUnderLine, int color) {
        this.type = type;
        this.isUnderLine = isUnderLine;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        if (type == 1) {
            ActivityManager.webView("https://help.shop.example/t&c.html", Utils.getContext().getString(R.string.terms_title));
        } else {
            ActivityManager.webView("https://help.shop.example/PrivacyNotice.html", Utils.getContext().getString(R.string.privacy_title));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (color != null) {
            ds.setColor(color);
        }
        ds.setUnderlineText(isUnderLine);
    }
}
