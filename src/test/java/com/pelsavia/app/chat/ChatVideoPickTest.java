package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.web.MediaPickTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * From the app's start: in the customer-service chat the camera action opens the picker
 * on its Videos tab (ViFragment over the media store); a video picked there is compressed, handed
 * back and uploaded to the chat's upload (one that can't be compressed is not); the sent video
 * opens in the preview with its sound toggle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatVideoPickTest {

    @Test
    public void videoPickedInTheChatIsUploaded() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.closeDialog();
            Activity detail = ChatSteps.link(run, "pelsavia://approuter/goodsDetail?goodsId=1001");
            Activity room = ChatSteps.roomFromGoods(run, detail);

            File video = new File(run.app.getFilesDir(), "clip.mp4");
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
            MediaPickTest.gallery(run, video.getAbsolutePath());
            room.findViewById(R.id.iv_more).performClick();
            run.idle(Duration.ofSeconds(1));
            ((RecyclerView) room.findViewById(R.id.action_recycler_view)).getChildAt(0).performClick();
            Activity pick = run.follow();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Photos", "Videos")));
            ViewPager pages = pick.findViewById(com.pelsavia.app.services.R.id.order_viewPager);
            assertEquals(1, pages.getCurrentItem());
            RecyclerView videos = null;
            RecyclerView photos = null;
            for (int i = 0; i < pages.getChildCount(); i++) {
                RecyclerView grid = pages.getChildAt(i).findViewById(com.pelsavia.app.services.R.id.recycler_list);
                if (grid.getAdapter().getClass().getSimpleName().equals("AlbumVideoAdapter")) {
                    videos = grid;
                } else {
                    photos = grid;
                }
            }
            // A video goes alone: with a picture picked beside it, it is refused.
            photos.getChildAt(0).findViewById(com.pelsavia.app.services.R.id.tv_select).performClick();
            videos.getChildAt(0).performClick();
            assertEquals(pick.getString(com.pelsavia.app.services.R.string.select_type_tip), ShadowToast.getTextOfLatestToast());
            photos.getChildAt(0).findViewById(com.pelsavia.app.services.R.id.tv_select).performClick();
            // A video that left the phone while the picker showed it cannot be compressed: no
            // "compressed" toast, no result, and the picker stays open.
            File away = new File(run.app.getFilesDir(), "away.mp4");
            assertTrue(video.renameTo(away));
            videos.getChildAt(0).performClick();
            run.idle(Duration.ofSeconds(3));
            assertNotEquals(pick.getString(com.pelsavia.app.base.R.string.video_compress_finish), ShadowToast.getTextOfLatestToast());
            assertFalse(pick.isFinishing());
            assertTrue(away.renameTo(video));
            videos.getChildAt(0).performClick();
            run.idle(Duration.ofSeconds(3));
            assertEquals(2003, shadowOf(pick).getResultCode());
            assertTrue(pick.isFinishing());

            // Android hands the picker's result back to the chat, copied as it crosses to it.
            MediaPickTest.handBack(pick, room);
            run.idle(Duration.ofSeconds(4));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/im/file -> 0000"));

            // The sent video opens in the preview, where its sound icon mutes and unmutes it.
            RecyclerView list = room.findViewById(R.id.room_recycler_view);
            list.getChildAt(list.getChildCount() - 1).performClick();
            Activity preview = run.follow();
            run.idle(Duration.ofSeconds(3));
            boolean muted = GSYVideoManager.instance().isNeedMute();
            preview.findViewById(com.pelsavia.app.services.R.id.iv_video_audio).performClick();
            assertEquals(!muted, GSYVideoManager.instance().isNeedMute());
        }
    }
}
