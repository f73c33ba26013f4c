/*
 * Bottom-sheet dialog that shows a pod's preview image, a description and its customization
 * entries. The entries come from a JSON string on the pod detail and are split into an image strip
 * and a text list. The constructor reads the pod data in initData. That step needs the adapters
 * and views created by initView. Tapping the preview or an image in the strip opens the photo
 * preview at that position.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.output.CustomizedOriginalOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.adapter.CustomizedImageAdapter;
import com.pelsavia.app.services.widget.adapter.CustomizedTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddNotesDialog extends BaseDialog {
    private TextView tvConfirm;
    private TextView tvContent;
    private ImageView ivPreview;
    private RecyclerView imageRecyclerView;
    private RecyclerView textRecyclerView;
    private LinearLayout llImage;

    private PodDetailOutput podDetailOutput;
    private String desc;

    private CustomizedImageAdapter customizedImageAdapter;
    private CustomizedTextAdapter customizedTextAdapter;
    /**
     * These URLs are collected in the same order as the image adapter's data, so a click position
     * in the strip indexes straight into this list.
     */
    private List<String> imageStringList;

    public AddNotesDialog(Activity context, PodDetailOutput podDetailOutput, String desc) {
        super(context, Gravity.BOTTOM);
        this.podDetailOutput = podDetailOutput;
        this.desc = desc;
        setFullWidthScreen();
        initData();
    }

    private void buildPreViewInfo(List<CustomizedOriginalOutput> originalOutputList) {
        List<CustomizedOriginalOutput> imageList = new ArrayList<>();
        imageStringList = new ArrayList<>();
        List<CustomizedOriginalOutput> textList = new ArrayList<>();
        // Only entries whose type is exactly "1" count as images. Every other type, including
        // null, goes to the text list.
        for (CustomizedOriginalOutput output : originalOutputList) {
            if (TextUtils.equals(output.getType(), "1")) {
                imageList.add(output);
                imageStringList.add(output.getImageUrl());
            } else {
                textList.add(output);
            }
        }

        // Each section is shown only when it has entries. An image-only result hides the text
        // list, and a text-only result hides the image row.
        if (CollectionUtils.isNotEmpty(imageList)) {
            llImage.setVisibility(android.view.View.VISIBLE);
            customizedImageAdapter.setNewData(imageList);
        } else {
            llImage.setVisibility(android.view.View.GONE);
        }

        if (CollectionUtils.isNotEmpty(textList)) {
            customizedTextAdapter.setNewData(textList);
            textRecyclerView.setVisibility(android.view.View.VISIBLE);
        } else {
            textRecyclerView.setVisibility(android.view.View.GONE);
        }

        // The listener is attached after each rebuild. An empty URL list makes a click do nothing.
        customizedImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                if(CollectionUtils.isEmpty(imageStringList))
                    return;
                previewImages(position, imageStringList);
            }
        });
    }

    private void initData() {
        // Without pod data, the dialog closes at once and nothing is filled in.
        if (podDetailOutput == null) {
            dismiss();
            return;
        }

        // The text is set in a posted runnable, so it runs after the calls already queued for the
        // view.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(desc))
                    return;
                SpannableStringBuilder builder = new SpannableStringBuilder(desc);
                // Indents only the first line by 15dp; the following lines get no indent.
                builder.setSpan(new LeadingMarginSpan.Standard(SizeUtils.dp2px(15), 0), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(builder);
            }
        });

        String url = podDetailOutput.getPreview();
        GlideUtils.intoRoundedWithCropCenter(context, ivPreview, url);

        String originals = podDetailOutput.getOriginals();
        // An empty string, a JSON list that is null or empty, or a parse failure all skip
        // buildPreViewInfo. A parse failure is printed and otherwise ignored. In those cases both
        // sections keep their layout visibility.
        if (!TextUtils.isEmpty(originals)) {
            try {
                Gson gson = new Gson();
                List<CustomizedOriginalOutput> originalOutputList = gson.fromJson(originals, new TypeToken<List<CustomizedOriginalOutput>>() {
                }.getType());
                if (!CollectionUtils.isEmpty(originalOutputList)) {
                    buildPreViewInfo(originalOutputList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The cast to ArrayList holds for both callers here, since each builds its list as an
     * ArrayList.
     */
    private void previewImages(int position, List<String> imageStringList) {
        ActivityManager.photoPreview(position, (ArrayList<String>) imageStringList);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_add_notes;
    }

    @Override
    public void initView(android.view.View contentView) {
        tvContent = contentView.findViewById(R.id.tv_customized_content);
        ivPreview = contentView.findViewById(R.id.iv_preview);
        llImage = contentView.findViewById(R.id.ll_image);
        imageRecyclerView = contentView.findViewById(R.id.image_recycler_view);
        // Images scroll in one horizontal row, while the text entries stack vertically below.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        customizedImageAdapter = new CustomizedImageAdapter();
        imageRecyclerView.setAdapter(customizedImageAdapter);

        textRecyclerView = contentView.findViewById(R.id.text_recycler_view);
        textRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        customizedTextAdapter = new CustomizedTextAdapter();
        textRecyclerView.setAdapter(customizedTextAdapter);

        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        ivPreview.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // With an empty preview URL the tap is ignored. Otherwise the single preview image
                // opens at index 0.
                if(TextUtils.isEmpty(podDetailOutput.getPreview()))
                    return;
                List<String> imageUrlList = new ArrayList<>();
                imageUrlList.add(podDetailOutput.getPreview());
                previewImages(0, imageUrlList);
            }
        });
    }
}
