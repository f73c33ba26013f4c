/*
 * One long test signs in by e-mail and works on the address list, reached from the Me tab, through
 * several edit screens. It keeps the list activity, list, open the whole time and checks its
 * window after each save, so each step depends on the addresses saved before it. Rows are found by
 * their place in the nested RecyclerView: child 0 is the first address and child 1 is the second.
 * The country and state lists come from the fake server, and run.follow() is called after each
 * picker is opened so that the taps reach the picker's window.
 */
package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * From the Me tab's Address, a first delivery address: saving an empty form asks for the
 * first name and sends nothing; the country and state are picked from the shop's lists
 * (Germany, then Berlin) and the saved address shows in the list as the default; a second one
 * (typed past the address search, which finds nothing without Places) is made the default, the
 * first edited, the second deleted from its editor, leaving the first the default again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeliveryAddressTest {

    @Test
    public void addAnAddressWithCountryAndState() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            main.findViewById(R.id.tv_mine_address).performClick();
            Activity list = run.follow();
            run.idle(Duration.ofSeconds(1));
            // With no address saved yet, the list shows its empty message.
            assertTrue(run.texts().contains("You have no delivery address yet"));
            // This is the add button of the empty list; once addresses exist, the test uses
            // ll_address_add instead.
            list.findViewById(R.id.ll_address_addAddress).performClick();
            Activity add = run.follow();
            run.idle(Duration.ofSeconds(1));

            add.findViewById(R.id.tv_address_save).performClick();
            run.idle(Duration.ofSeconds(1));
            // Checking stops at the first empty field, which is the first name.
            assertTrue(run.texts().contains("↑Please enter your first name"));
            // The exact request line, with result code 0000, is absent, so the empty form sent
            // nothing.
            assertFalse(run.server.requests().contains("POST /cms/address/add -> 0000"));

            // The form starts with United States as its country, and tapping that label opens the
            // country picker.
            run.tap("United States");
            run.follow();
            run.idle(Duration.ofSeconds(1));
            // Picking Germany returns to the form, so the typing that follows lands in add.
            run.tap("Germany");
            AccountSteps.type(add, R.id.et_address_first_name, "Dana");
            AccountSteps.type(add, R.id.et_address_last_name, "Demo");
            AccountSteps.type(add, R.id.et_address_mobile, "1701234567");
            // This is clicked before the e-mail, city, street and zip fields are typed, in both
            // address forms.
            add.findViewById(R.id.tv_enter_address).performClick();
            AccountSteps.type(add, R.id.et_address_email, "demo@example.com");
            AccountSteps.type(add, R.id.et_address_city, "Berlin");
            AccountSteps.type(add, R.id.et_address_info, "Unter den Linden 5");
            AccountSteps.type(add, R.id.et_address_zipCode, "10117");
            run.idle(Duration.ofSeconds(1));
            add.findViewById(R.id.rl_state).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            // The state list is exactly the server's states for Germany, with a header first: four
            // states plus the header make five texts.
            assertEquals(List.of("Select state", "Bayern", "Berlin", "Hamburg", "Hessen"), run.texts());
            run.tap("Berlin");
            add.findViewById(R.id.tv_address_save).performClick();
            run.idle(Duration.ofSeconds(2));
            // The editor closes once the address is saved.
            assertTrue(add.isFinishing());

            List<String> saved = AppRun.texts(list.getWindow().getDecorView());
            // A saved row joins city, state and country with commas and then the zip: Berlin,
            // Berlin, Germany and 10117 give "Berlin,Berlin,Germany 10117". As the only address,
            // it is also marked Default.
            assertTrue(saved.toString(), saved.containsAll(List.of("Dana Demo", "Unter den Linden 5", "Berlin,Berlin,Germany 10117", "Default")));

            // A second address (typing in the address search finds nothing: Places is not set up).
            list.findViewById(R.id.ll_address_add).performClick();
            // The same add screen opens again, this time from the button of the list that now has
            // an address.
            add = run.follow();
            run.idle(Duration.ofSeconds(1));
            // The search text finds nothing, so the address is typed by hand just as before.
            AccountSteps.type(add, R.id.et_search, "1 Main Street");
            AccountSteps.type(add, R.id.et_address_first_name, "Ben");
            AccountSteps.type(add, R.id.et_address_last_name, "Demo");
            AccountSteps.type(add, R.id.et_address_mobile, "2025550123");
            add.findViewById(R.id.tv_enter_address).performClick();
            AccountSteps.type(add, R.id.et_address_email, "ben@example.com");
            AccountSteps.type(add, R.id.et_address_city, "Austin");
            AccountSteps.type(add, R.id.et_address_info, "2 Oak Ave");
            AccountSteps.type(add, R.id.et_address_zipCode, "73301");
            run.idle(Duration.ofSeconds(1));
            add.findViewById(R.id.rl_state).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            // The country is left as United States, so the state list holds US states.
            run.tap("Texas");
            add.findViewById(R.id.tv_address_save).performClick();
            run.idle(Duration.ofSeconds(2));
            // The rows live in a RecyclerView nested inside the list's refresh container.
            RecyclerView rows = list.findViewById(R.id.rl_address_recyclerView).findViewById(R.id.refresh_recyclerView);
            assertEquals(2, rows.getChildCount());
            // A newly added address is not made the default, so only the first row's mark is
            // selected.
            assertFalse(rows.getChildAt(1).findViewById(R.id.iv_default_address).isSelected());

            // The second made the default.
            rows.getChildAt(1).findViewById(R.id.ll_default_address).performClick();
            // Making the second address the default moves the mark, which is checked on both rows.
            run.idle(Duration.ofSeconds(2));
            assertTrue(rows.getChildAt(1).findViewById(R.id.iv_default_address).isSelected());
            assertFalse(rows.getChildAt(0).findViewById(R.id.iv_default_address).isSelected());

            // The first edited: another city.
            rows.getChildAt(0).performClick();
            // Tapping a row opens its editor with the saved values already filled in.
            Activity edit = run.follow();
            run.idle(Duration.ofSeconds(1));
            AccountSteps.type(edit, R.id.et_address_city, "Potsdam");
            edit.findViewById(R.id.tv_address_save).performClick();
            run.idle(Duration.ofSeconds(2));
            // Only the city changes, while the state, country and zip stay as they were saved.
            assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains("Potsdam,Berlin,Germany 10117"));

            // The second deleted from its editor: the first is the default again.
            rows.getChildAt(1).performClick();
            // Row 1 is still the second address, whose editor is opened here.
            edit = run.follow();
            run.idle(Duration.ofSeconds(1));
            ((ViewGroup) edit.findViewById(R.id.ll_right_container)).getChildAt(0).performClick();
            // The first child of the editor's right-hand container deletes the address, and the
            // wait lets the list reload.
            run.idle(Duration.ofSeconds(2));
            saved = AppRun.texts(list.getWindow().getDecorView());
            assertFalse(saved.toString(), saved.contains("Ben Demo"));
            assertEquals(1, rows.getChildCount());
            // With the default address deleted, the one that is left shows as the default again.
            assertTrue(rows.getChildAt(0).findViewById(R.id.iv_default_address).isSelected());
        }
    }
}
