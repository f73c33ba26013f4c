/*
 * Shows a bottom sheet that asks the user to choose between the address they entered and a
 * recommended address taken from ValidAddressResultOutput, then reports the choice through
 * RecommendAddressCallback. The two address rows act as a radio pair, and their selected flags are
 * the only record of the choice; confirm reads the flag of the recommended row. initData fills the
 * text and highlights parts of the recommended address. It runs at construction and again on
 * updateData, and each run logs a show event through AnalyseManager. Edit and confirm clicks are
 * logged before the callback is invoked.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.RecommendSelectAddressComponent;
import com.pelsavia.app.api.output.RecommendSelectAddressOutput;
import com.pelsavia.app.api.output.ValidAddressResultOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryAddressRecommendedDialog extends BaseDialog {

    /**
     * Source of all displayed text; updateData replaces it.
     */
    private ValidAddressResultOutput validAddressResultOutput;
    /**
     * Sent as page_id with every analytics event.
     */
    private String pageId;
    /**
     * May stay null; clicks are then only logged.
     */
    private RecommendAddressCallback recommendAddressCallback;
    private TextView tvTitle;
    private TextView tvContent;
    private RelativeLayout rlEnter;
    private TextView tvEdit;
    private ImageView ivEnterSelect;
    private TextView tvEnterTitle;
    private TextView tvEnterAddress;
    private RelativeLayout rlRecommend;
    private TextView tvRecommendTitle;
    private TextView tvRecommendAddress;
    private TextView tvConfirm;
    private ImageView ivRecommendSelect;

    /**
     * The cancel flag controls both back-button cancel and outside-touch cancel. initData and
     * initEvent run here, so initView must already have bound the view fields when the constructor
     * body reaches them.
     */
    public DeliveryAddressRecommendedDialog(Activity activity, ValidAddressResultOutput validAddressResultOutput,
                                            String pageId, boolean cancel) {
        super(activity, Gravity.BOTTOM);

        this.validAddressResultOutput = validAddressResultOutput;
        this.pageId = pageId;

        setFullWidthScreen();
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);

        initData();
        initEvent();
    }

    /**
     * Wraps the event fields under a single params key, for example {params={is_recomAddr=1,
     * page_id=pageId}}, which is the shape handed to afAnalyse.
     */
    private void analyse(AnalyseSPMEnums spm) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_recomAddr", 1);
        params.put("page_id", pageId);

        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spm, afMap);
    }

    /**
     * Same shape as analyse with addr_type added: 1 when the recommended row was chosen and 0 for
     * the entered address.
     */
    private void analyseSelect(boolean selectRecommended) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_recomAddr", 1);
        params.put("page_id", pageId);
        params.put("addr_type", selectRecommended ? 1 : 0);

        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ADDRESS_POPUP_SELECT, afMap);
    }

    private void initData() {
        // With no recommendation data, nothing is logged and the views keep what they showed
        // before. After updateData, that means the previous data.
        if (validAddressResultOutput == null || validAddressResultOutput.getRecommendSelectAddressOutput() == null) {
            return;
        }
        analyse(AnalyseSPMEnums.SHOW_ADDRESS_POPUP);
        // Every run resets the choice to the recommended row, so updateData discards a selection
        // the user already made.
        rlEnter.setSelected(false);
        ivEnterSelect.setSelected(false);
        rlRecommend.setSelected(true);
        ivRecommendSelect.setSelected(true);
        RecommendSelectAddressOutput output = validAddressResultOutput.getRecommendSelectAddressOutput();
        tvTitle.setText(output.getTitle());
        tvContent.setText(output.getDescription());
        tvEnterTitle.setText(output.getUserAddressTitle());
        tvEnterAddress.setText(output.getUserAddress());
        tvRecommendTitle.setText(output.getRecommendAddressTitle());
        String recommendAddress = output.getRecommendAddress();
        List<RecommendSelectAddressComponent> components = output.getRecommendSelectAddressComponents();
        // Each component value is highlighted only at its first occurrence, because indexOf finds
        // the earliest match, and values absent from the address are skipped. For the address "12
        // Main St" and the value "Main", start is 3, and both spans cover indices 3 up to 7.
        if (CollectionUtils.isNotEmpty(components)) {
            SpannableString spannableString = new SpannableString(recommendAddress);
            for (RecommendSelectAddressComponent component : components) {
                String value = component.getValue();
                if (recommendAddress.contains(value)) {
                    int start = recommendAddress.indexOf(value);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF741A")), start,
                            start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE9DB")), start,
                            start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvRecommendAddress.setText(spannableString);
        } else {
            tvRecommendAddress.setText(recommendAddress);
        }

    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected flag of the recommended row is the choice: true means the
                // recommended address. This handler does not dismiss the dialog itself.
                analyseSelect(rlRecommend.isSelected());
                if (recommendAddressCallback != null) {
                    recommendAddressCallback.onConfirm(rlRecommend.isSelected());
                }
            }
        });
        rlEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignoring a click on the already selected row keeps exactly one row selected. The
                // row and its radio icon are always switched together.
                if (rlEnter.isSelected()) {
                    return;
                }
                rlEnter.setSelected(true);
                ivEnterSelect.setSelected(true);

                rlRecommend.setSelected(false);
                ivRecommendSelect.setSelected(false);

            }
        });
        rlRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlRecommend.isSelected()) {
                    return;
                }
                rlEnter.setSelected(false);
                ivEnterSelect.setSelected(false);

                rlRecommend.setSelected(true);
                ivRecommendSelect.setSelected(true);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged with the plain analyse shape, without addr_type.
                analyse(AnalyseSPMEnums.CLICK_ADDRESS_POPUP_EDIT);
                if (recommendAddressCallback != null) {
                    recommendAddressCallback.onEdit();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_delivery_address_recommend;
    }

    @Override
    public void initView(View root) {
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        rlEnter = root.findViewById(R.id.rl_your_enter);
        tvEdit = root.findViewById(R.id.tv_edit);
        ivEnterSelect = root.findViewById(R.id.address_radio);
        tvEnterTitle = root.findViewById(R.id.tv_enter_title);
        tvEnterAddress = root.findViewById(R.id.tv_enter_address);
        rlRecommend = root.findViewById(R.id.rl_recommend_address);
        tvRecommendTitle = root.findViewById(R.id.tv_recommend_title);
        tvRecommendAddress = root.findViewById(R.id.tv_recommend_address);
        ivRecommendSelect = root.findViewById(R.id.recommend_address_radio);
        tvConfirm = root.findViewById(R.id.tv_confirm);
    }

    /**
     * Can be set after construction, because the listeners read the field at click time.
     */
    public void setRecommendAddressCallback(RecommendAddressCallback recommendAddressCallback) {
        this.recommendAddressCallback = recommendAddressCallback;
    }

    /**
     * Reruns initData on the new data, which logs another show event and resets the choice to the
     * recommended row.
     */
    public void updateData(ValidAddressResultOutput validAddressResultOutput) {
        this.validAddressResultOutput = validAddressResultOutput;
        initData();
    }

    /**
     * onConfirm receives true for the recommended address and false for the address the user
     * entered.
     */
    public interface RecommendAddressCallback {
        void onConfirm(boolean recommend);

        void onEdit();
    }
}
