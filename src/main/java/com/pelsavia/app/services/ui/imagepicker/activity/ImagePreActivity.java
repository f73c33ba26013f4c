/*
 * Shows the picker's shared media list in a ViewPager and lets the user pick the picture on
 * screen. updatePage redraws the title and the selection badge whenever the page changes or a pick
 * succeeds, reading the order of selected paths from SelectionManager. The list is taken from
 * DataUtil once, in onCreate, so the pages and the badge share the same indexes.
 */
package com.pelsavia.app.services.ui.imagepicker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.imagepicker.adapter.ImagePreViewAdapter;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.ui.imagepicker.utils.DataUtil;

import java.util.List;

/**
 * Full-screen preview of the picker's pictures (the list from DataUtil), opened at
 * "imagePosition". The badge picks or unpicks the picture shown, in the same SelectionManager as
 * the grid; the title shows "position / count".
 */
public class ImagePreActivity extends ToolbarActivity {

    private ViewPager viewPager;
    private TextView tvSelect;
    private List<MediaFile> mediaFileList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pre);
        // The indexes of this list are the page indexes used throughout the activity.
        mediaFileList = DataUtil.getInstance().getMediaData();
        viewPager = findViewById(R.id.vp_image_pre);
        tvSelect = findViewById(R.id.tv_pre_select);

        viewPager.setAdapter(new ImagePreViewAdapter(this, mediaFileList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        int position = getIntent().getIntExtra("imagePosition", 0);
        // A start position out of range falls back to the first page: imagePosition 5 with 3
        // pictures opens page 0.
        if (position < 0 || position >= mediaFileList.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        // Called directly because, for page 0, setCurrentItem changes nothing and no
        // onPageSelected follows.
        updatePage(position);

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = viewPager.getCurrentItem();
                if (current < 0 || current >= mediaFileList.size()) {
                    return;
                }
                // When SelectionManager refuses the path, the max-count tip shows and the badge
                // stays as it was.
                if (!SelectionManager.getInstance().addImageToSelectList(mediaFileList.get(current).getPath())) {
                    ToastUtils.showLong(getString(R.string.max_value_tip));
                    return;
                }
                updatePage(current);
            }
        });
    }

    private void updatePage(int position) {
        if (mediaFileList.isEmpty()) {
            setTitle("");
            tvSelect.setVisibility(View.GONE);
            return;
        }
        // Example: position 2 of 10 pictures gives the title 3/10.
        setTitle((position + 1) + "/" + mediaFileList.size());
        List<String> selected = SelectionManager.getInstance().getSelectPaths();
        // The badge shows the picture's 1-based place in the selection order, or nothing when the
        // picture is not selected.
        int index = selected.indexOf(mediaFileList.get(position).getPath());
        tvSelect.setSelected(index >= 0);
        tvSelect.setText(index >= 0 ? String.valueOf(index + 1) : "");
    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK to the opener, with no data attached.
        setResult(RESULT_OK);
        super.finish();
    }
}
