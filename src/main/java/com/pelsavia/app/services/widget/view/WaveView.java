/*
 * Draws a curved background band at the bottom of the view and a row of WAVE_COUNT vertical bars,
 * blue normally and red in cancel state. start runs an endlessly repeating ValueAnimator whose
 * updates ease volumeFactor toward the level given to updateVolume, re-pick random active bars
 * every 12 frames, ease bar heights, and then invalidate. onDraw paints either a low breathing
 * sine pattern while volumeFactor is below 0.4 or volume-driven bars. Visibility changes start and
 * stop the animator, and stop resets all wave state. onSizeChanged computes the bar positions,
 * baseline, gradients and background path that drawing relies on.
 */
package com.pelsavia.app.services.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class WaveView extends View {

    // ===== 配置常量 =====
    private static final int WAVE_COUNT = 35;

    // ===== 背景色 / 渐变色 =====
    private static final int NORMAL_BG_COLOR = Color.parseColor("#CFE3F7");
    private static final int CANCEL_BG_COLOR = Color.parseColor("#FFD6D6");
    private static final int NORMAL_GRADIENT_START = Color.parseColor("#6FB6FF");
    private static final int NORMAL_GRADIENT_END = Color.parseColor("#2F80ED");
    private static final int CANCEL_GRADIENT_START = Color.parseColor("#FF8A8A");
    private static final int CANCEL_GRADIENT_END = Color.parseColor("#FF3B30");

    // ===== Paint =====
    private Paint wavePaint;
    private Paint bgPaint;

    // ===== Gradient =====
    private LinearGradient normalGradient;
    private LinearGradient cancelGradient;

    // ===== 状态 =====
    private boolean cancelState;

    // ===== 背景 Path =====
    private Path bgPath = new Path();

    // ===== 波浪数据 =====
    private float[] waves = new float[WAVE_COUNT];
    /**
     * Per-bar goal heights from 0 to 1, set when a bar is picked as active; waves eases toward
     * them.
     */
    private float[] targetWaves = new float[WAVE_COUNT];

    // 每个柱子的 x 坐标
    private float[] barX = new float[WAVE_COUNT];
    /**
     * Vertical middle of the bars, set to the middle of the bottom 120 dp band.
     */
    private float centerY;

    // ===== 音量 =====
    private float volumeFactor = 0f;
    /**
     * Last clamped level from updateVolume, from 0 to 1, which volumeFactor follows gradually.
     */
    private float targetVolume = 0f;

    // ===== 随机数 =====
    private final Random random = new Random();

    // ===== 动画控制 =====
    private int frameCount = 0;
    /**
     * frameCount drives the 12-frame reshuffle, and waveTime is the phase of the idle sine
     * pattern.
     */
    private float waveTime = 0f;

    // ===== 活跃柱子控制 =====
    private boolean[] activeBars = new boolean[WAVE_COUNT];

    // ===== 尺寸因子 =====
    private float density;

    // ===== 动画 =====
    private ValueAnimator animator;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts the dp values used for stroke width, margins and amplitudes into
        // pixels.
        density = getResources().getDisplayMetrics().density;

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStrokeWidth(dp(4));
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 留出左右边距
        float sideMargin = dp(32);

        // 计算每根柱子之间的间距，使得所有柱子均匀分布
        float spacing = (w - sideMargin * 2) / WAVE_COUNT;

        // Example: w 1080 at density 3 gives a 96 px margin and a spacing of (1080 - 192) / 35 ≈
        // 25.4, so bars run from x 96 to about 959.
        for (int i = 0; i < WAVE_COUNT; i++) {
            barX[i] = sideMargin + i * spacing;
        }
        // 动画贴着底部
        centerY = h - dp(120) / 2f;

        //设置渐变
        normalGradient = new LinearGradient(0, 0, w, 0, NORMAL_GRADIENT_START, NORMAL_GRADIENT_END, Shader.TileMode.CLAMP);
        cancelGradient = new LinearGradient(0, 0, w, 0, CANCEL_GRADIENT_START, CANCEL_GRADIENT_END, Shader.TileMode.CLAMP);

        // The path uses the same 120 dp band as centerY, so the bars sit inside the coloured area.
        buildBackgroundPath(w, h);
    }

    private void buildBackgroundPath(int w, int h) {
        // The curve starts and ends at baseY + 40 dp. Its quadratic midpoint is 0.5 × (baseY + 40
        // dp) + 0.5 × (baseY - 50 dp) = baseY - 5 dp, so the peak is 5 dp above the band top.
        float baseY = h - dp(120);
        bgPath.reset();
        bgPath.moveTo(0, h);
        // 最左边低
        bgPath.lineTo(0, baseY + dp(40));

        // 中间最高
        bgPath.quadTo(
                w / 2f,
                baseY - dp(50),
                w,
                baseY + dp(40)
        );

        bgPath.lineTo(w, h);
        bgPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first so the bars paint over it.
        drawBackground(canvas);
        drawWave(canvas);
    }

    private void drawBackground(Canvas canvas) {
        bgPaint.setColor(cancelState ? CANCEL_BG_COLOR : NORMAL_BG_COLOR);
        canvas.drawPath(bgPath, bgPaint);
    }

    private void drawWave(Canvas canvas) {
        // When hidden, the bars are skipped but the background is still drawn.
        if (!isActuallyVisible()) {
            return;
        }

        if (cancelState) {
            wavePaint.setShader(cancelGradient);
        } else {
            wavePaint.setShader(normalGradient);
        }

        // 0.4 corresponds to 36 dB in updateVolume; because volumeFactor moves only 10% per frame,
        // short loud moments may never leave the idle pattern.
        if (volumeFactor < 0.4f) {
            // 背景轻动状态（保持空间状态）
            float base = dp(8);
            for (int i = 0; i < WAVE_COUNT; i++) {
                float distanceFromCenter = Math.abs(i - WAVE_COUNT / 2f);
                // With the sine at 1 the half-height is 8 dp; at -1 it is -1.6 dp, which draws the
                // same short line with its ends swapped.
                float normalSin = (float) Math.sin(distanceFromCenter * 0.32f - waveTime);
                float amplitude = base * (normalSin * 0.6f + 0.4f);
                canvas.drawLine(
                        barX[i],
                        centerY - amplitude,
                        barX[i],
                        centerY + amplitude,
                        wavePaint
                );
            }
        } else {
            // Example at density 3 and volumeFactor 0.5: maxAmp is 24 + 27 = 51 px, so a bar with
            // waves 0.3 has a half-height of 6 + 15.3 = 21.3 px.
            float maxAmp = dp(8) + dp(18) * volumeFactor;
            for (int i = 0; i < WAVE_COUNT; i++) {
                float amp = dp(2) + waves[i] * maxAmp;
                canvas.drawLine(
                        barX[i],
                        centerY - amp,
                        barX[i],
                        centerY + amp,
                        wavePaint
                );
            }
        }
    }

    private boolean isActuallyVisible() {
        return getVisibility() == VISIBLE && isShown();
    }

    private void resetWaveState() {
        // 防止下次 start 进来动画复用旧状态
        frameCount = 0;
        waveTime = 0f;
        volumeFactor = 0f;
        targetVolume = 0f;

        for (int i = 0; i < WAVE_COUNT; i++) {
            waves[i] = 0f;
            targetWaves[i] = 0f;
            activeBars[i] = false;
        }

    }

    public void start() {
        // Keeps a second animator from running alongside the first.
        if (animator != null && animator.isRunning()) return;
        //启动频率
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The animated value is unused; the listener fires on every animation frame and acts only
        // as a frame tick.
        animator.setDuration(80);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(anim -> {
            // Stopping here also resets the wave state, so a hidden view restarts from zero.
            if (!isActuallyVisible()) {
                stop();
                return;
            }
            // After counting the frame, volumeFactor moves 10% toward targetVolume: going from 0
            // toward 1 it reads 0.1, 0.19, 0.271 and so on.
            frameCount++;

            // 音量平滑
            volumeFactor = volumeFactor * 0.9f + targetVolume * 0.1f;

            // ===== 活跃柱子控制 =====
            if (frameCount % 12 == 0) {
                // Every 12th frame all bars are cleared and a new random set is chosen.
                for (int i = 0; i < WAVE_COUNT; i++) {
                    activeBars[i] = false;
                }

                // Between 3 and 15 random draws; a draw that repeats an index is skipped, so fewer
                // bars may turn active.
                int activeCount = (int) (3 + 12 * volumeFactor);
                for (int i = 0; i < activeCount; i++) {
                    int index = random.nextInt(WAVE_COUNT);
                    if (!activeBars[index]) {
                        activeBars[index] = true;
                        float randomFactor = 0.2f + random.nextFloat() * 0.3f;
                        // Example: volumeFactor 0.5 gives 0.5^0.6 ≈ 0.66 and a factor of about
                        // 3.31, so randomFactor 0.3 yields about 0.99, capped at 1. The target is
                        // then set halfway between the current height and that value.
                        float nonlinear = (float) Math.pow(volumeFactor, 0.6f);
                        float smoothFactor = nonlinear * 3.5f + 1f;
                        float value = Math.min(randomFactor * smoothFactor, 1f);
                        targetWaves[index] = waves[index] + (value - waves[index]) * 0.5f;
                    }
                }
            }

            // Active bars close 15% of the gap to their target each frame; inactive ones drift 10%
            // toward a random floor between 0.05 and 0.1.
            for (int i = 0; i < WAVE_COUNT; i++) {
                if (activeBars[i]) {
                    waves[i] += (targetWaves[i] - waves[i]) * 0.15f;
                } else {
                    float baseAlpha = 0.05f + random.nextFloat() * 0.05f;
                    waves[i] += (baseAlpha - waves[i]) * 0.1f;
                }
            }

            // 呼吸背景动画
            waveTime += 0.0225f;
            // The phase resets after about 44,445 frames (1000 / 0.0225).
            if (waveTime > 1000f) waveTime = 0f;

            invalidate();
        });
        animator.start();
    }

    public void setCancelState(boolean cancel) {
        // Repeated calls with the same state skip the redraw.
        if (cancelState == cancel) return;
        cancelState = cancel;
        invalidate();
    }

    public void stop() {
        if (animator != null) {
            // Cancelling, removing listeners and dropping the reference lets the next start build
            // a new animator; the reset and redraw then show the idle state.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }

        resetWaveState();
        invalidate();
    }

    public void updateVolume(double db) {
        // dB is scaled by 1/90 and clamped, so 45 becomes 0.5, 100 becomes 1 and a negative value
        // becomes 0; only the target changes here.
        float factor = Math.max(0f, Math.min(1f, (float) (db / 90f)));
        targetVolume = factor;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so this can start the animator while this view is still
        // hidden; the first update then stops it again through isActuallyVisible.
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Converts dp to pixels using the density read in the constructor.
     */
    private float dp(int dp) {
        return dp * density;
    }

}
