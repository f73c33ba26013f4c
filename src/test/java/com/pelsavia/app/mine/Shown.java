package com.pelsavia.app.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavia.app.AppRun;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The texts a screen below the top one shows (AppRun reads only the top screen), and the top
 * screen drawn for a second.
 */
final class Shown {

    private Shown() {
    }

    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Lets the screen draw as a device does: a pager scrolls to the chosen tab only while drawn. */
    static void frames(AppRun run) throws InterruptedException {
        View root = run.activity().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            run.idle(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
