/*
 * Covers the user screens of a signed-in SM1001: moving main or utility balance to a downline
 * user, sending a balance request, and adding a user who then appears in the user list and its
 * search. setUp starts a fresh server and signs in before each test, so balances always begin from
 * the same seed. Each test reads the outcome from the alert text and from the records on the
 * server.
 */
package com.finance.softmint.activity.user;

import static com.finance.softmint.UserScreens.alert;
import static com.finance.softmint.UserScreens.open;
import static com.finance.softmint.UserScreens.tap;
import static com.finance.softmint.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.finance.softmint.R;
import com.finance.softmint.activity.BalanceRequestActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Every test runs as SM1001, whose main balance starts at 5000, as the asserts of 4750
        // after moving 250 show.
        StandIn.signIn("SM1001", "pass@1001");
    }

    @Test
    public void addBalanceMovesTheWalletToADownlineUser() {
        AddBalanceActivity screen = open(AddBalanceActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        type(screen, R.id.edt_mobile, "9000000002");
        type(screen, R.id.edt_amount, "250");
        tap(screen, R.id.btn_add_balance);

        // The mobile number is resolved to SM1002, whose name and id appear in the alert.
        assertEquals("Rs 250.00 added to Ravi Kumar (SM1002)", alert());
        assertTrue(screen.isFinishing());
        assertEquals(4750, num(server.findUser("SM1001"), "balance"), 0);
        // SM1002 gains exactly the 250 that SM1001 loses.
        assertEquals(1050, num(server.findUser("SM1002"), "balance"), 0);
    }

    @Test
    public void utilityWalletAndOnlyTheDownline() {
        AddBalanceActivity screen = open(AddBalanceActivity.class, new Intent());
        ((Spinner) screen.findViewById(R.id.spinner_wallet)).setSelection(1);
        type(screen, R.id.edt_mobile, "9000000001");
        type(screen, R.id.edt_amount, "100");
        tap(screen, R.id.btn_add_balance);
        // 9000000001 is refused because it is not in SM1001's downline.
        assertEquals("No user with mobile 9000000001 in your downline", alert());

        type(screen, R.id.edt_mobile, "9000000003");
        // The amount field still holds 100 from the refused attempt, so only the mobile is
        // retyped.
        tap(screen, R.id.btn_add_balance);
        assertEquals(1400, num(server.findUser("SM1001"), "dmrbalance"), 0);
        assertEquals(100, num(server.findUser("SM1003"), "dmrbalance"), 0);
        // Only dmrbalance moves, from 1500 to 1400; the main balance is untouched.
        assertEquals(5000, num(server.findUser("SM1001"), "balance"), 0);
    }

    @Test
    public void balanceRequestIsRecorded() {
        BalanceRequestActivity screen = open(BalanceRequestActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The first bank is selected by default, and its account number is the accNo stored on the
        // request.
        assertEquals("State Bank of India - 30011122233", ((Spinner) screen.findViewById(R.id.spinner_bank)).getSelectedItem());
        type(screen, R.id.edt_amount, "1000");
        type(screen, R.id.edt_txn, "UTR4455");
        tap(screen, R.id.btn_request);

        assertEquals("Balance request of Rs 1000.00 sent for approval", alert());
        assertTrue(screen.isFinishing());
        JsonObject row = server.list("balanceRequests").get(0).getAsJsonObject();
        // The IFSC code and the IMPS payment mode come from the screen, not from typed input, and
        // a new request starts as Pending.
        assertEquals("SM1001 30011122233 SBIN0000300 IMPS UTR4455 1000 Pending", str(row, "userid") + " " + str(row, "accNo") + " "
                + str(row, "ifscCode") + " " + str(row, "paymentMode") + " " + str(row, "transactionId") + " " + str(row, "amount") + " " + str(row, "status"));
    }

    @Test
    public void addedUserIsListedAndFound() {
        AddUserActivity add = open(AddUserActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        int[] fields = {R.id.edt_name, R.id.edt_firm, R.id.edt_email, R.id.edt_mobile, R.id.edt_address, R.id.edt_city, R.id.edt_state, R.id.edt_pincode};
        String[] values = {"Meera Joshi", "Meera Store", "meera@example.com", "9000000009", "3 Hill Road", "Pune", "Maharashtra", "411002"};
        for (int i = 0; i < fields.length; i++) {
            // fields and values are paired by index, so both arrays must stay the same length and
            // order.
            type(add, fields[i], values[i]);
        }
        tap(add, R.id.btn_add_user);
        // The new id is SM1004, the next one after the three seeded users.
        assertEquals("User SM1004 created. The password is sent to 9000000009", alert());
        assertTrue(add.isFinishing());
        JsonObject added = server.findUser("SM1004");
        // A user added by SM1001 gets SM1001 as upline and role id 6.
        assertEquals("SM1001 6 411002", str(added, "upline") + " " + str(added, "roleId") + " " + str(added, "pincode"));

        ViewUserActivity view = open(ViewUserActivity.class, new Intent().putExtra("roleid", "0").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // roleid "0" lists three users before any search.
        assertEquals(3, ((ListView) view.findViewById(R.id.list_users)).getAdapter().getCount());
        type(view, R.id.edt_search, "9000000009");
        tap(view, R.id.btn_search);
        ListAdapter found = ((ListView) view.findViewById(R.id.list_users)).getAdapter();
        assertEquals(1, found.getCount());
        // Each list item is one string: name and id, then the mobile and the balance, which is 0.0
        // for a new user.
        assertEquals("Meera Joshi (SM1004)\n9000000009   Balance: 0.0", found.getItem(0));
    }
}
