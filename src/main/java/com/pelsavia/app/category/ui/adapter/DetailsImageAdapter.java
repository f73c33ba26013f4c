/*
 * Binds one page of the product-detail media pager. createView inflates the banner layout and
 * keeps its image view and video player, and UpdateUI fills them later, so UpdateUI must run after
 * createView on the same instance. Page 0, when its string contains the separator, becomes a video
 * configured through a fresh option builder from VideoManager. Mute and fullscreen behaviour is
 * coordinated through the isAudio field and GSYVideoManager's global mute flag. Every other page
 * loads its string as an image, and errors during video setup are logged to Crashlytics instead of
 * propagating.
 */
package com.pelsavia.app.category.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pelsavia.app.R;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.manager.VideoManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.video.AudioVideoPlayer;
import com.pelsavia.app.services.widget.viewpage.Holder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import unnamed.DrawableIds3;
import unnamed.ViewIds;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Pager holder for product detail media. Only slot 0 can show a video, and only when its item
 * string contains the "pelsaviaVideo" separator. Every other item is treated as an image URL.
 */
public class DetailsImageAdapter implements Holder<String> {
    private ImageView imageView;
    private AudioVideoPlayer videoInfo;
    /**
     * Recreated on each video bind of page 0 and used here only to obtain a fresh option builder.
     */
    private VideoManager videoManager = null;
    /**
     * Guards autoplay so startPlayLogic runs at most once per instance, even when page 0 is bound
     * again.
     */
    private boolean playStart = true;
    /**
     * Records the user's last audio-button choice: 0 means never pressed, 1 means muted by the
     * user, 2 means unmuted by the user. onQuitFullscreen reads it to restore sound after
     * fullscreen has forced mute.
     */
    private int isAudio = 0;

    @Override
    public View createView(Context context, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_banner, null);
        imageView = view.findViewById(ViewIds.iv_banner_image);
        videoInfo = view.findViewById(ViewIds.video_item_player);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String i) {
        if (position == 0 && StringUtils.isNotEmpty(i) && i.contains("pelsaviaVideo")) {
            try {
                // video url, optionally followed by the thumbnail url after the "pelsaviaVideo" separator
                String[] infoUrls = i.split("pelsaviaVideo");
                String url;
                String info = null;
                // split drops trailing empty strings. So "a.mp4pelsaviaVideo" yields only
                // ["a.mp4"], info stays null and the default thumbnail is used below.
                // "a.mp4pelsaviaVideob.jpg" yields url a.mp4 and thumbnail b.jpg.
                if (infoUrls.length > 1) {
                    url = infoUrls[0];
                    info = infoUrls[1];
                } else {
                    url = infoUrls[0];
                }
                videoManager = new VideoManager(context);
                // Swaps visibility so the player replaces the still image on this page.
                videoInfo.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                GSYVideoOptionBuilder videoOptionBuilder = videoManager.getCommonBuilder();
                videoOptionBuilder.setUrl(url);
                videoOptionBuilder.setPlayTag("pelsaviaVideo");
                videoOptionBuilder.setPlayPosition(position);
                // A new local view, separate from the imageView field, serves as the player's
                // cover image until playback starts.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (StringUtils.isNotEmpty(info)) {
                    GlideUtils.into(context, imageView, info);
                } else {
                    imageView.setImageResource(DrawableIds3.ic_banner_image_2);
                }
                videoOptionBuilder.setThumbImageView(imageView);
                // build pushes the collected url, tag, position and thumbnail onto the player
                // view.
                videoOptionBuilder.build(videoInfo);
                videoInfo.getBackButton().setVisibility(View.GONE);
                videoInfo.getAudioView().setVisibility(View.VISIBLE);
                videoInfo.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        // Fullscreen always starts muted and hides the audio button;
                        // onQuitFullscreen shows the button again and restores sound from isAudio.
                        // The title text is taken from the first extra argument of the callback.
                        super.onEnterFullscreen(url, objects);
                        videoInfo.getAudioView().setVisibility(View.GONE);
                        GSYVideoManager.instance().setNeedMute(true);
                        videoInfo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Inline playback gets sound on when prepared, while in fullscreen the
                        // forced mute is kept.
                        if (!videoInfo.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        videoInfo.getAudioView().setVisibility(View.VISIBLE);
                        // Restores sound from isAudio: no choice yet or user-unmuted means sound
                        // on, user-muted means sound off, and the button icon is reset to match.
                        if (isAudio == 0) {
                            GSYVideoManager.instance().setNeedMute(false);
                        } else if (isAudio == 1) {
                            GSYVideoManager.instance().setNeedMute(true);
                            videoInfo.setAudioViewImageResource(DrawableIds3.ic_audio_open);
                        } else if (isAudio == 2) {
                            GSYVideoManager.instance().setNeedMute(false);
                            videoInfo.setAudioViewImageResource(DrawableIds3.ic_audio_close);
                        }
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }
                });
                videoInfo.getFullscreenButton().setOnClickListener(view -> videoInfo.startWindowFullscreen(context, false, true));
                videoInfo.addAudioViewClickListener(view -> {
                    // Reads the global mute flag, records the new state in isAudio, then flips the
                    // flag. For example, when currently muted: isAudio becomes 2, the close icon
                    // is shown and sound turns on.
                    boolean sound = GSYVideoManager.instance().isNeedMute();
                    if (sound) {
                        isAudio = 2;
                        videoInfo.setAudioViewImageResource(DrawableIds3.ic_audio_close);
                    } else {
                        isAudio = 1;
                        videoInfo.setAudioViewImageResource(DrawableIds3.ic_audio_open);
                    }
                    GSYVideoManager.instance().setNeedMute(!sound);
                });
                // Autoplay happens only on Wi-Fi and only the first time; otherwise playback waits
                // for the user.
                if (CommonUtil.isWifiConnected(context) && playStart) {
                    playStart = false;
                    videoInfo.startPlayLogic();
                }
            } catch (Exception ex) {
                // Any setup failure is printed and recorded, and the views stay as far as setup
                // had got.
                ex.printStackTrace();
                CrashlyticsManager.log("video loading error");
                CrashlyticsManager.recordException(ex);
            }
        } else {
            // Non-video pages hide the player. An empty string loads nothing, so the image view
            // keeps whatever it showed before.
            videoInfo.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(i))
                GlideUtils.intoFit(context, imageView, i);
        }
    }
}
