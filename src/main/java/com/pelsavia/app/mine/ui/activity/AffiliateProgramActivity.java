/*
 * Shows the affiliate program screen. A WebView renders a page bundled in the app's assets. A text
 * line invites joining by e-mail, with the address colored and underlined. A toolbar FAQ icon and
 * a join button each hand off to an ActivityManager route. onCreate must set the layout before
 * initView runs, because initView looks up every view by id and wires all listeners in one pass.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.services.manager.ActivityManager;

import unnamed.DrawableIds8;
import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/AffiliateProgramActivity")
public class AffiliateProgramActivity extends ToolbarActivity {

    /**
     * Configured once in initView and then pointed at the local asset page; nothing else reads or
     * reloads it afterwards.
     */
    private WebView contentView;
    private View joinNowView;
    private TextView joinViaView;

    private void initView() {
        contentView = findViewById(ViewIds5.tv_affiliate_content);
        joinNowView = findViewById(ViewIds5.tv_join_now);
        joinViaView = findViewById(ViewIds5.tv_join_via);

        StringBuilder builder = new StringBuilder();
        builder.append(getString(StringResources2.join_via));
        builder.append(" ");
        // Marks where the address starts, so both spans cover only the address and not the
        // localized prefix. For example, a 9-character prefix plus the space gives spans from 10
        // to the full length.
        int removeStartIndex = builder.length();
        builder.append("partner@affiliate.example");
        // Highlight and underline the e-mail address
        SpannableString spannableString = new SpannableString(builder.toString());
        // The end index is builder.length() read after the address was appended, so the color runs
        // to the last character of the whole string.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2F2F")), removeStartIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), removeStartIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        joinViaView.setText(spannableString);

        // The icon takes the toolbar's full height and is padded top and bottom so the drawable
        // sits smaller inside it. The left margin keeps it apart from whatever the base class
        // already shows on the right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView faqIv = new ImageView(this);
        faqIv.setLayoutParams(params);
        faqIv.setImageResource(DrawableIds8.ic_faqs);
        faqIv.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(faqIv);

        faqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.AffiliateFaq();
            }
        });


        WebSettings settings = contentView.getSettings();
        // Cached resources are used even when stale, and the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadsImagesAutomatically(true);
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Together with overview mode below, the page lays out at its own viewport width and opens
        // zoomed out to fit the screen. Pinch zoom stays on while the on-screen zoom buttons are
        // hidden.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);
        contentView.setSaveEnabled(true);
        contentView.setKeepScreenOn(true);
        contentView.loadUrl("file:////android_asset/web/affiliateProgram.html");

        joinViaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail("partner@affiliate.example");
            }
        });

        joinNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.webView("https://ui.awin.com/merchant-profile/44635", "");
            }
        });
    }

    /**
     * A mailto URI with ACTION_SENDTO limits the choices to apps that handle e-mail addresses.
     * createChooser shows the picker with a localized title on every tap instead of reusing a
     * default app.
     */
    private void sendEmail(String email) {
        Uri uri = Uri.parse("mailto:" + email);
        Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
        startActivity(Intent.createChooser(intent,getString(StringResources2.select_email)));
    }


    /**
     * The layout and title must be in place before initView, which looks up the views by id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliate_program);
        setTitle(StringResources2.affiliate_title);
        initView();
    }
}
