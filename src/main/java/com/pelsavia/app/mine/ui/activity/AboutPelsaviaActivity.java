/*
 * Shows the About screen, where seven fixed rows each open a page in ActivityManager.webView with
 * a localized title. Three more rows are filled from the mineKlarna reply: they are hidden when
 * the request fails or has no data. Each of the three is shown only when both its URL and its
 * title are non-empty. onCreate runs initView() before initData() and initEvent(), because both
 * use the views it looks up. Clicks on the fixed rows all reach onClick(View), which picks the
 * page by view id.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rey.material.widget.TextView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.MineKlarnaOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.ActivityManager;

import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/AboutPelsaviaActivity")
public class AboutPelsaviaActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Fixed rows, each routed through this activity's onClick(View).
     */
    private View aboutUs;
    private View contactUs;
    private View propertyRights;
    private View privacyView;
    private View returnPolicy;
    private View shippingPolicy;
    private View terms;
    /**
     * Rows whose text, visibility and click target come from the server reply rather than from
     * onClick(View).
     */
    private TextView klarnaCustomerService;
    private TextView klarnaAbout;
    private TextView klarnaPolicy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_pelsavia);
        setTitle(StringResources2.about_pelsavia);
        // initData and initEvent both dereference fields that initView sets, so this call must
        // come first.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        API.mineKlarna(this, new ResponseListener<JsonResponse<MineKlarnaOutput>>() {
            @Override
            public void onError(HError error) {
                // On error all three server rows are hidden, and the request is not retried.
                klarnaCustomerService.setVisibility(View.GONE);
                klarnaAbout.setVisibility(View.GONE);
                klarnaPolicy.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<MineKlarnaOutput> response) {
                // A null response or null data hides the rows in the same way as an error.
                if (null == response || null == response.getData()) {
                    klarnaCustomerService.setVisibility(View.GONE);
                    klarnaAbout.setVisibility(View.GONE);
                    klarnaPolicy.setVisibility(View.GONE);
                } else {
                    MineKlarnaOutput data = response.getData();
                    // These final locals are captured by the click listeners below, so each row
                    // opens the URL from this reply.
                    final String customerServiceUrl = data.getCustomerServiceUrl();
                    final String aboutKlarnaUrl = data.getAboutKlarnaUrl();
                    final String policyUrl = data.getPolicyUrl();

                    final String titleCustomerService = data.getTitleCustomerService();
                    final String titleAboutKlarna = data.getTitleAboutKlarna();
                    final String titlePolicy= data.getTitlePolicy();

                    // A row whose URL or title is empty keeps whatever visibility the layout gave
                    // it, since this branch only ever sets VISIBLE.
                    if (StringUtils.isNotEmpty(customerServiceUrl) && StringUtils.isNotEmpty(titleCustomerService) && klarnaCustomerService !=null) {
                        klarnaCustomerService.setVisibility(View.VISIBLE);
                        klarnaCustomerService.setText(titleCustomerService);
                        klarnaCustomerService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityManager.webView(customerServiceUrl, titleCustomerService);
                            }
                        });
                    }
                    if (StringUtils.isNotEmpty(aboutKlarnaUrl) && StringUtils.isNotEmpty(titleAboutKlarna) && klarnaAbout !=null) {
                        klarnaAbout.setVisibility(View.VISIBLE);
                        klarnaAbout.setText(titleAboutKlarna);
                        klarnaAbout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityManager.webView(aboutKlarnaUrl, titleAboutKlarna);
                            }
                        });
                    }

                    if (StringUtils.isNotEmpty(policyUrl) && StringUtils.isNotEmpty(titlePolicy) && klarnaPolicy !=null) {
                        klarnaPolicy.setVisibility(View.VISIBLE);
                        klarnaPolicy.setText(titlePolicy);
                        klarnaPolicy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityManager.webView(policyUrl, titlePolicy);
                            }
                        });
                    }
                }
            }
        });
    }

    private void initEvent() {
        returnPolicy.setOnClickListener(this);
        shippingPolicy.setOnClickListener(this);
        propertyRights.setOnClickListener(this);
        contactUs.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        terms.setOnClickListener(this);
        privacyView.setOnClickListener(this);
    }

    private void initView() {
        returnPolicy = findViewById(ViewIds5.rl_return_policy);
        shippingPolicy = findViewById(ViewIds5.rl_shipping_policy);
        propertyRights = findViewById(ViewIds5.rl_property_rights);
        contactUs = findViewById(ViewIds5.rl_contact_us);
        aboutUs = findViewById(ViewIds5.rl_about_us);
        terms = findViewById(ViewIds5.rl_terms_and_condition);
        privacyView=findViewById(ViewIds5.rl_privacy);

        klarnaCustomerService = findViewById(ViewIds5.rl_klarna_customerService);
        klarnaAbout = findViewById(ViewIds5.rl_klarna_about);
        klarnaPolicy = findViewById(ViewIds5.rl_klarna_policy);

    }

    @Override
    public void onClick(View view) {

        // A view id outside these seven does nothing.
        int id = view.getId();
        if (id == ViewIds5.rl_return_policy) {
            // If App.getInstance() or the user is null, the language is treated as empty.
            try {
                // Example: language "fr" gives the page name "fr.html", and an empty language
                // gives "en.html"; the query flag is then appended.
                String language = App.getInstance() != null && App.getInstance().getUser_2() != null
                        ? App.getInstance().getUser_2().getLanguage() : null;
                String url = "https://help.shop.example/returnpolicy/";
                url += TextUtils.isEmpty(language) ? "en.html" : (language + ".html");
                url += "?showLoadMoreButton=false";
                ActivityManager.webView(url, getString(StringResources2.return_policy));
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (id == ViewIds5.rl_shipping_policy) {
            // The remaining rows open fixed pages without a language part.
            ActivityManager.webView("https://help.shop.example/ShippingPolicy.html", getString(StringResources2.shipping_policy));

        } else if (id == ViewIds5.rl_property_rights) {
            ActivityManager.webView("https://help.shop.example/INTELLECTUALPROPERTYRIGHTS.html", getString(StringResources2.property_rights));

        } else if (id == ViewIds5.rl_contact_us) {
            ActivityManager.webView("https://help.shop.example/contactUs.html", getString(StringResources2.contact_us));

        } else if (id == ViewIds5.rl_about_us) {
            ActivityManager.webView("https://help.shop.example/aboutUs.html", getString(StringResources2.about_us));

        } else if (id == ViewIds5.rl_terms_and_condition) {
            ActivityManager.webView("https://help.shop.example/t&c.html", getString(StringResources2.terms));

        }else if(id == ViewIds5.rl_privacy){
            ActivityManager.webView("https://help.shop.example/PrivacyNotice.html", getString(StringResources2.privacy_cookie));

        }
    }
}
