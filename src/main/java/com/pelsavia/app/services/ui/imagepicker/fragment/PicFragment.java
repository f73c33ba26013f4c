/*
 * Shows a four-column grid of images from the first folder returned by a background ImageLoadTask,
 * with the selection kept in SelectionManager. A badge tap adds the path there, then refreshes the
 * grid and the host's confirm button. A cell tap hands the list to DataUtil and opens
 * ImagePreActivity at that position. onResume repeats the refresh so selection changes made while
 * the fragment was paused show up. The host activity must be a SelectMediaFileActivity, because
 * updateCommitButton casts to it.
 */
package com.pelsavia.app.services.ui.imagepicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.imagepicker.ImageSelector;
import com.pelsavia.app.services.ui.imagepicker.activity.ImagePreActivity;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.adapter.AlbumAdapter;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFolder;
import com.pelsavia.app.services.ui.imagepicker.executors.CommonExecutor;
import com.pelsavia.app.services.ui.imagepicker.listener.MediaLoadCallback;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.ui.imagepicker.task.ImageLoadTask;
import com.pelsavia.app.services.ui.imagepicker.utils.DataUtil;
import com.pelsavia.app.services.ui.imagepicker.utils.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class PicFragment extends com.pelsavia.app.base.ui.fragment.BaseFragment {
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x03;

    /**
     * The request code passed to ImageSelector.start in onInflateView.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_CODE_CAPTURE = 0x02;
    private static final int LIGHT_ON = 1;
    private static final int LIGHT_OFF = 0;

    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Created in onInflateView, then filled in place by MediaLoader. The adapter is given this
     * same instance.
     */
    private List<MediaFile> mMediaFileList;
    private List<MediaFolder> mMediaFolderList;
    private AlbumAdapter adapter;

    private Handler mMyHandler = new Handler();
    private String mFilePath;
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {}
    };

    /**
     * The index is stored in the arguments bundle under "type", so it survives fragment
     * recreation.
     */
    public static PicFragment newInstance(int index) {
        PicFragment imageFragment = new PicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        imageFragment.setArguments(bundle);

        return imageFragment;
    }

    private void startScannerTask() {
        // Runs the scan on CommonExecutor. MediaLoader moves its work onto the UI thread itself.
        ImageLoadTask task = new ImageLoadTask(getActivity(), new MediaLoader());
        CommonExecutor.getInstance().execute(task);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_picture;
    }

    @Override
    public void onInflateView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_list);

        // Four spans, matching AlbumAdapter's quarter-width cell height.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Up to 60 off-screen holders stay bound, so scrolling back does not rebind them or reload
        // their thumbnails.
        mRecyclerView.setItemViewCacheSize(60);

        mMediaFileList = new ArrayList<>();
        adapter = new AlbumAdapter(R.layout.item_album);
        adapter.setImageSelectListener(new AlbumAdapter.ImageSelectListener() {
            @Override
            public void onClick(View view, int pos, boolean isCheck) {
                // pos indexes mMediaFileList directly, which works because that list is the
                // adapter's data. A false return shows the max-count tip and leaves the badge and
                // button unchanged.
                if(!SelectionManager.getInstance().addImageToSelectList(mMediaFileList.get(pos).getPath())){
                    ToastUtils.showLong(getActivity().getResources().getString(R.string.max_value_tip));
                    return;
                }

                // The badge flips at once for feedback. Each badge number is the path's index in
                // the whole selection, so every cell is rebound, not just this one.
                view.setSelected(!view.isSelected());
                updateCommitButton();
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mMediaFileList != null) {
                    // The list goes through the DataUtil singleton, and only the position goes in
                    // the intent.
                    DataUtil.getInstance().setMediaData(mMediaFileList);
                    Intent intent = new Intent(getActivity(), ImagePreActivity.class);
                    intent.putExtra("imagePosition", position);

                    // Started from the fragment, so the result comes back to this fragment.
                    startActivityForResult(intent, Constants.UploadVideo.REQUEST_PRE_PAGE_CODE);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Each cell gets 2dp on every side, so neighbouring cells sit 4dp apart and the
                // outer edge keeps 2dp.
                outRect.top = SizeUtils.dp2px(2.0F);
                outRect.bottom = SizeUtils.dp2px(2.0F);
                outRect.left = SizeUtils.dp2px(2.0F);
                outRect.right = SizeUtils.dp2px(2.0F);
            }
        });

        // The grid stays empty until MediaLoader delivers the scan result.
        startScannerTask();

        // Launches ImageSelector with the fixed options in the chain and
        // REQUEST_SELECT_IMAGES_CODE.
        ImageSelector.getInstance()
                .setTitle("")//设置标题
                .showImage(true)//是否显示图片
                .filterGif(false)//是否过滤gif
                .setSingleType(true)//是否是单一选择
                .setImageLoader(new GlideLoader())//设置图片加载器
                .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);//请求码
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the button and badges from SelectionManager whenever the fragment comes back
        // to the foreground.
        updateCommitButton();
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the scanned folders from ImageLoadTask.
     */
    public class MediaLoader implements MediaLoadCallback {

        @Override
        public void loadMediaSuccess(List<MediaFolder> mediaFolderList) {
            Activity activity = getActivity();
            // The fragment may be detached by the time the scan ends, in which case the result is
            // dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first folder is used. An empty folder list leaves the grid
                    // unchanged.
                    if (!mediaFolderList.isEmpty()) {
                        mMediaFileList.addAll(mediaFolderList.get(0).getMediaFileList());
                        // Passing the same instance keeps the adapter data and mMediaFileList
                        // identical, which the badge listener's pos lookup depends on.
                        adapter.setNewData(mMediaFileList);
                    }
                }
            });
        }
    }

    private void updateCommitButton() {
        // The selected count sets the confirm button. Zero disables it with the zero message. Any
        // count up to and including the max count enables it with the count formatted in. For
        // example, with a max of 9 and 3 selected, continue_msg gets 3. A count above the max
        // leaves the button as it was.
        int curentPartySize = SelectionManager.getInstance().getSelectPaths().size();
        if(curentPartySize == 0) {
            ((SelectMediaFileActivity)getActivity()).confirmTextView.setEnabled(false);
            ((SelectMediaFileActivity)getActivity()).confirmTextView.setText(getString(R.string.continue_0_msg));
        } else if(curentPartySize < SelectionManager.getInstance().getMaxCount()) {
            ((SelectMediaFileActivity)getActivity()).confirmTextView.setEnabled(true);
            ((SelectMediaFileActivity)getActivity()).confirmTextView.setText(String.format(getString(R.string.continue_msg), curentPartySize));
        } else if (curentPartySize == SelectionManager.getInstance().getMaxCount()) {
            ((SelectMediaFileActivity)getActivity()).confirmTextView.setEnabled(true);
            ((SelectMediaFileActivity)getActivity()).confirmTextView.setText(String.format(getString(R.string.continue_msg), curentPartySize));
        }
    }
}
