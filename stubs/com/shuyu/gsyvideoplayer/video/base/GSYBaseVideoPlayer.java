/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), GSYBaseVideoPlayer: a video view that
 * keeps the play state (idle, preparing, playing, paused, error) without decoding anything. It
 * inflates the subclass's layout and uses the usual GSY view ids found there: "start" (play
 * button), "thumb" (cover holder), "surface_container" (render surface), "back", "fullscreen" and
 * "title". Only one player plays at a time (GSYVideoManager); it can be shown full screen over
 * its activity.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * View id of the full-screen copy of a player, in its activity's content.
     */
    public static final int FULLSCREEN_ID = 0x7f7f0001;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen = false;

    protected String mOriginUrl = "";
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mIsTouchWiget = true;
    protected int mDismissControlTime = 2500;
    /**
     * What the full-screen button hides: the action bar, the status bar.
     */
    protected boolean mActionBar = false;
    protected boolean mStatusBar = false;

    /**
     * Set by touchSurfaceMoveFullLogic: what a swipe on the video changes (position, volume,
     * brightness).
     */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    private float mDownX;

    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTextureViewContainer;
    protected Surface mSurface;

    protected VideoAllCallBack mVideoAllCallBack;

    /**
     * Full-screen copy while shown (on the small player), and the small player (on the copy).
     */
    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    /**
     * This timer hides only the play button, and only while playing. In the library, the timer
     * hides all the control widgets in every state except idle, error and completed.
     */
    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setViewShowState(mStartButton, INVISIBLE);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Layout of this player, holding the GSY view ids it uses.
     */
    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findByName("start");
        mThumbImageViewLayout = findByName("thumb");
        mBackButton = findByName("back");
        mFullscreenButton = findByName("fullscreen");
        mTitleTextView = findByName("title");
        mTextureViewContainer = findByName("surface_container");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        backFromFull();
                    }
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        backFromFull();
                    } else {
                        startWindowFullscreen(getContext(), mActionBar, mStatusBar);
                    }
                }
            });
        }
        if (mTextureViewContainer != null) {
            addTextureView();
        }
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mDownX = e.getX();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, GSYBaseVideoPlayer.this);
                }
                if (mCurrentState == CURRENT_STATE_PLAYING && mStartButton != null) {
                    setViewShowState(mStartButton, mStartButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
                    startDismissControlViewTimer();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mIsTouchWiget && e1 != null) {
                    touchSurfaceMoveFullLogic(Math.abs(e2.getX() - e1.getX()), Math.abs(e2.getY() - e1.getY()));
                }
                return true;
            }
        });
        View touchArea = mTextureViewContainer != null ? mTextureViewContainer : this;
        touchArea.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private void addTextureView() {
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                // Here onSurfaceAvailable has an empty body, so nothing receives the surface. In
                // the library, this surface is handed to the media player as its display.
                onSurfaceAvailable(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (mSurface != null) {
                    onSurfaceUpdated(mSurface);
                }
            }
        });
        mTextureViewContainer.addView(textureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The render surface is ready.
     */
    public void onSurfaceAvailable(Surface surface) {
    }

    /**
     * A frame was drawn on the render surface.
     */
    public void onSurfaceUpdated(Surface surface) {
    }

    // ---- options (see GSYVideoOptionBuilder) ----

    public void setUp(String url, String title) {
        mOriginUrl = url == null ? "" : url;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    public void setPlayTag(String playTag) {
        this.mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.mPlayPosition = playPosition;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
    }

    public void setFullHideActionBar(boolean actionBar) {
        this.mActionBar = actionBar;
    }

    public void setFullHideStatusBar(boolean statusBar) {
        this.mStatusBar = statusBar;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.mDismissControlTime = dismissControlTime;
    }

    /**
     * Puts the given view (usually an ImageView) as the cover shown while not playing.
     */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.mVideoAllCallBack = videoAllCallBack;
    }

    // ---- state ----

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Starts playback: the player that played before is released, this one becomes the owner of
     * the shared media, prepares and then plays. Without a url it goes to the error state.
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mOriginUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYBaseVideoPlayer previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        // In the library, playback starts only after the decoder reports the media ready. Here
        // onPrepared runs on the next turn of the main loop with nothing loaded. So any non-empty
        // url reaches the playing state unless the state or the owner changes first.
        post(new Runnable() {
            @Override
            public void run() {
                onPrepared();
            }
        });
    }

    private void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || GSYVideoManager.instance().listener() != this) {
            return;
        }
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    /**
     * The play button: plays from idle or error, pauses while playing, resumes while paused.
     */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            if (GSYVideoManager.instance().listener() == this) {
                GSYVideoManager.instance().pause();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (GSYVideoManager.instance().listener() == this) {
                GSYVideoManager.instance().start();
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Playback of this player ended (released): back to the idle state with its cover.
     */
    public void onCompletion() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Back to the idle look (cover and play button shown).
     */
    public void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(dismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                setViewShowState(mStartButton, VISIBLE);
                setViewShowState(mThumbImageViewLayout, VISIBLE);
                break;
            case CURRENT_STATE_PREPAREING:
                setViewShowState(mStartButton, INVISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                setViewShowState(mThumbImageViewLayout, INVISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                setViewShowState(mStartButton, VISIBLE);
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void startDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
        if (mDismissControlTime > 0) {
            postDelayed(dismissControlTask, mDismissControlTime);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows the play button for the current state.
     */
    protected void updateStartImage() {
    }

    /**
     * A double tap on the video: pauses or resumes.
     */
    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    /**
     * Decides what a swipe over the video changes: in full screen a mostly horizontal swipe the
     * position, a vertical one the volume (right half) or the brightness (left half).
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        // The library sets these flags only once the move passes a touch threshold, then seeks or
        // changes volume or brightness as the finger moves. This stub sets a flag on any scroll in
        // full screen, and it never acts on the flag or clears it.
        if (absDeltaX >= absDeltaY) {
            mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    // ---- views ----

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * The player shown now: the full-screen copy while there is one, else this.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    // ---- full screen ----

    /**
     * Shows a full-screen copy of this player over its activity; the copy takes over playback.
     *
     * @param actionBar whether to hide the action bar meanwhile
     * @param statusBar whether to hide the status bar meanwhile
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null || mFullPlayer != null) {
            return mFullPlayer;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            full = constructor.newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor for full screen", e);
        }
        full.setId(FULLSCREEN_ID);
        full.mSmallPlayer = this;
        copyOptionsTo(full);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.mHidActionBar = true;
            }
        }
        full.takeOverFrom(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /**
     * On the full-screen copy: closes it and gives playback back to the small player.
     */
    public void backFromFull() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small == null) {
            return;
        }
        Activity activity = activityOf(getContext());
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (activity != null && mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && mHidActionBar) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        small.mFullPlayer = null;
        mSmallPlayer = null;
        small.takeOverFrom(this);
        if (small.mVideoAllCallBack != null) {
            small.mVideoAllCallBack.onQuitFullscreen(small.mOriginUrl, small.mTitle, small);
        }
    }

    private void copyOptionsTo(GSYBaseVideoPlayer to) {
        to.mPlayTag = mPlayTag;
        to.mPlayPosition = mPlayPosition;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mDismissControlTime = mDismissControlTime;
        to.mActionBar = mActionBar;
        to.mStatusBar = mStatusBar;
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.setUp(mOriginUrl, mTitle);
    }

    /**
     * Takes the play state of the given player and, if it owned the shared media, the ownership.
     */
    private void takeOverFrom(GSYBaseVideoPlayer from) {
        if (GSYVideoManager.instance().listener() == from) {
            GSYVideoManager.instance().setListener(this);
            if (from.mCurrentState == CURRENT_STATE_PLAYING) {
                GSYVideoManager.instance().start();
            }
        }
        int state = from.mCurrentState;
        from.removeCallbacks(from.dismissControlTask);
        setStateAndUi(state < 0 ? CURRENT_STATE_NORMAL : state);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
