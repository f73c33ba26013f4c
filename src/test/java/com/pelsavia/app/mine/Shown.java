package com.pelsavia.app.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelsavia.app.AppRun;

import java.time.Duration;

/** The top screen drawn for a second. */
final class Shown {

    private Shown() {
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
}
