package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.ZoomiesMessageItem;
import com.pelsavia.app.api.message.IM20001ReceivedOutput;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.services.ui.adapter.zoomies.ZoomiesRoomChatMessageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The chat with customer service: a text sent in the room goes over the IM socket to the
 * stand-in; the rating card the desk sends (the test plays the desk) is rated in the room; the
 * centre's own screen (by its link) tells the latest message and the room's history holds the
 * text and the card as rated; the translation language is changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatRoomTest {

    /** A text sent, the desk's rating card rated, both in the room's history. */
    @Test
    public void chat() throws Exception {
        try (AppRun run = ChatSteps.signedIn()) {
            run.tap("How can we help you?");
            Activity room = run.follow();
            run.idle(Duration.ofSeconds(2));
            // Nothing typed, nothing to send.
            assertFalse(run.texts().toString(), run.texts().contains("Send"));
            ((TextView) room.findViewById(R.id.et_input_text)).setText("Where is my parcel?");
            run.idle(Duration.ofMillis(500));
            assertTrue(run.texts().toString(), run.texts().contains("Send"));
            room.findViewById(R.id.tv_send).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Where is my parcel?"));
            assertEquals("", ((TextView) room.findViewById(R.id.et_input_text)).getText().toString());
            // The desk (played here) asks for a rating over the socket: Submit with no choice asks
            // for one; "Excellent", "Solved" is kept and the card's button goes.
            run.server.inviteEvaluation("demo@example.com");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("How satisfied are you with our service?", "Excellent", "Solved", "Submit")));
            run.tap("Submit");
            assertEquals("Select an option", AccountSteps.toast());
            run.tap("Excellent");
            run.tap("Solved");
            run.tap("Submit");
            assertTrue(run.server.requests().contains("POST /cms/customer-service/saveEvaluation -> 0000"));
            assertFalse(run.texts().toString(), run.texts().contains("Submit"));
            // A quick reply (type 7) shows its text, the %%-marked words as the rating link.
            RecyclerView list = room.findViewById(R.id.room_recycler_view);
            ZoomiesRoomChatMessageAdapter adapter = (ZoomiesRoomChatMessageAdapter) list.getAdapter();
            IM20001ReceivedOutput reply = new IM20001ReceivedOutput();
            reply.setContentTranslate("Please %%rate us%% today");
            ZoomiesMessageItem<IM20001ReceivedOutput> quick = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES);
            quick.setData(reply);
            adapter.addData(quick);
            int at = adapter.getHeaderLayoutCount() + adapter.getData().size() - 1;
            list.scrollToPosition(at);
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Please rate us today"));
            TextView shown = list.getLayoutManager().findViewByPosition(at).findViewById(R.id.tv_content);
            assertEquals(1, ((Spanned) shown.getText()).getSpans(0, shown.length(), ClickableSpan.class).length);
            room.finish();

            // Back in the centre (its own screen, by its link): the desk row tells the latest
            // message; the room's history holds the text and the card as rated.
            Activity zoomies = ChatSteps.link(run, "pelsavia://approuter/zoomies");
            assertEquals("ZoomiesActivity", zoomies.getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().contains("How satisfied are you with our service?"));
            run.tap("How satisfied are you with our service?");
            room = run.follow();
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Where is my parcel?"));
            assertTrue(room.findViewById(R.id.tv_level_5).isSelected());
            assertFalse(run.texts().toString(), run.texts().contains("Submit"));
            assertTrue(run.server.requests().contains("POST /pelsavia-im/conversation/details -> 0000"));
            // The translation language (named once the socket has told the user's): English
            // changed to French from the stand-in's list.
            run.tap("English");
            run.tap("Français");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Français"));
            run.activity().finish();
            zoomies.finish();
        }
    }
}
