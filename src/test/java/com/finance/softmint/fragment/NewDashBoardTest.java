/*
 * Exercises the home dashboard's balances, news line and tile grid. TILES drives the main test:
 * each label is matched to its grid position, tapped through tapTile, and the started intent is
 * checked against that row's class name and key=value extras. Other tests use user SM1002, whose
 * agent-code tiles raise an e-KYC prompt and whose user-management tiles are refused. A last test
 * has an agent-code reply arrive after the dashboard has been left.
 */
package com.finance.softmint.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandIn;

/**
 * The w400dp-h1400dp qualifier makes the window tall. tapTile reads tiles with findViewByPosition,
 * which returns null for positions the grid has not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class NewDashBoardTest {

    /** The 27 tiles in their order: label, the screen it opens (under com.finance.softmint unless com.beltabex), its extras. */
    private static final String[][] TILES = {
            {"RECHARGE", "activity.service.MobileRechargeActivity", "mobfrom=normal"},
            {"IMPS", "com.beltabex.activity.ImpsConsumerAuthActivity", "parcelmap=SM1001"},
            {"Move To Bank", "movetobank.InstantSettlementP2A"},
            {"AEPS", "activity.AepsActivity", "agent_code=YB-AG-1001"},
            {"ICICI Aeps", "icici_aeps.ICICIAepsDashboard", "agent_code=SM-AG-1001"},
            {"Aadhar Pay", "icici_aeps.AadharPayDashboard", "Option=Mini_Statement"},
            {"Express IMPS", "OpenBankDMT.OpenBankIMPSDashboard", "parcelmap=SM1001"},
            {"UTI PAN", "activity.pan_services.PanServicesActivity"},
            {"ADD BALANCE", "activity.user.AddBalanceActivity"},
            {"Micro ATM", "micro_atm.MATMDashboard", "Merchant_ID=MATM1001", "Merchant_PASSWORD=matm@1001"},
            {"Mini Statement", "mini_statement.ICICIMiniStatementDashboard"},
            {"Insurance", "gibl.GIBLInsurance"},
            {"UTILITY REPORT", "activity.report.UtilityBillReportActivity", "flag=1"},
            {"VIEW USER", "activity.user.ViewUserActivity", "roleid=0"},
            {"IMPS REPORT", "com.beltabex.activity.NewIMPSReport", "flag=1"},
            {"COMPLAIN", "activity.ComplainActivity", "flag=2"},
            {"RECHARGE REPORT", "activity.report.RechargeReportActivity", "flag=1"},
            {"Balance Report", "activity.report.BalanceTransferReportActivity", "flag=1"},
            {"AEPS REPORT", "aeps.Aeps.AepsReportsActivity"},
            {"Wallet Settlement", "aeps.Aeps.AepsSettlementActivity"},
            {"ADD USER", "activity.user.AddUserActivity"},
            {"Move To Bank Report", "activity.report.P2AReportActivity", "flag=1"},
            {"ICICI Aeps Report", "icici_aeps.FingPayAepsReportsActivity"},
            {"Micro ATM Report", "micro_atm.report.MATMReportsActivity"},
            {"BALANCE REQUEST", "activity.BalanceRequestActivity"},
            {"Ayushman Bharat", null},
            {"Book ATM", "activity.BuyMicroATMActivity"},
    };
    /** Tiles that first ask rest/fetchagentcode. */
    private static final List<String> AGENT_CODE_TILES = Arrays.asList("AEPS", "ICICI Aeps", "Aadhar Pay", "Mini Statement", "Micro ATM");

    /** Taps the tile with this label and returns the screen it started, or null. */
    private static Intent tapTile(MainActivity main, String label) {
        RecyclerView tiles = main.findViewById(R.id.recyclerView_newCategory);
        // This is a linear search, and the index also serves as the adapter position, so TILES
        // must list the tiles in grid order. For example, "Move To Bank" stops at 2. An unknown
        // label runs off the end and throws ArrayIndexOutOfBoundsException.
        int position = 0;
        while (!TILES[position][0].equals(label)) {
            position++;
        }
        // Checking the label on screen before tapping makes an ordering mismatch fail here, rather
        // than later as a wrong screen.
        assertEquals(label, ((TextView) tiles.getLayoutManager().findViewByPosition(position).findViewById(R.id.textProdPrice)).getText().toString());
        StartScreens.tap(tiles, position);
        // These tiles start their screen only after the agent-code reply returns, so the test
        // settles before looking for it.
        if (AGENT_CODE_TILES.contains(label)) {
            StandIn.settle();
        }
        // Idling runs work posted by the tap. getNextStartedActivity then takes the next recorded
        // start, or returns null if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The caption beside the amount, then the amount. */
    private static String captioned(MainActivity main, int id) {
        // Assumes the amount's parent row holds its caption as child 0. For example, tx_walletBal
        // yields "Wallet balance" + " " + "5000".
        ViewGroup row = (ViewGroup) main.findViewById(id).getParent();
        return ((TextView) row.getChildAt(0)).getText() + " " + text(main, id);
    }

    @Test
    public void showsBalancesAndNewsAndOpensEveryTilesScreen() {
        MainActivity main = StartScreens.dashboard("SM1001", "pass@1001");
        assertEquals("Wallet balance 5000", captioned(main, R.id.tx_walletBal));
        assertEquals("AEPS balance 2500", captioned(main, R.id.tx_aepsBal));
        assertEquals("Welcome to Softmint: AEPS, IMPS and recharge services are open all day", text(main, R.id.tv_news));
        // Both counts are 27, so a tile added to the grid without a TILES row fails here.
        assertEquals(TILES.length, ((RecyclerView) main.findViewById(R.id.recyclerView_newCategory)).getAdapter().getItemCount());
        for (String[] tile : TILES) {
            Intent started = tapTile(main, tile[0]);
            // A null screen marks a tile that starts nothing and only shows a toast. Ayushman
            // Bharat is the only such row.
            if (tile[1] == null) {
                assertNull(started);
                assertEquals("Cooming Soon !", StartScreens.toast());
                continue;
            }
            // Names beginning with com. are used as they are. Any other name is prefixed, so
            // activity.AepsActivity becomes com.finance.softmint.activity.AepsActivity.
            String screen = tile[1].startsWith("com.") ? tile[1] : "com.finance.softmint." + tile[1];
            assertEquals(tile[0], screen, started.getComponent().getClassName());
            for (int i = 2; i < tile.length; i++) {
                // A Map-valued extra is compared by its userid entry. For example,
                // parcelmap=SM1001 checks map.get("userid"). Every other extra goes through
                // String.valueOf, so roleid=0 matches an int 0.
                String[] extra = tile[i].split("=");
                Object value = started.getExtras().get(extra[0]);
                assertEquals(tile[0], extra[1], value instanceof Map ? ((Map<?, ?>) value).get("userid") : String.valueOf(value));
            }
            // A second pending start would be blamed on the next tile, so each tap may leave none
            // behind.
            assertNull(tile[0], shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void agentCodesWithoutEkycAskForTheEkyc() {
        // For SM1002, plain AEPS starts nothing and shows no e-KYC prompt, while the three tiles
        // below each raise a Complete Your E-KYC dialog.
        MainActivity main = StartScreens.dashboard("SM1002", "pass@1002");
        assertNull(tapTile(main, "AEPS"));
        // Each pair holds a tile label and the ServiceType that EKYCActivity must receive. Note
        // that the ICICI Aeps tile sends "Aeps".
        String[][] asks = {{"ICICI Aeps", "Aeps"}, {"Aadhar Pay", "Aadhar Pay"}, {"Mini Statement", "Mini Statement"}};
        for (String[] ask : asks) {
            assertNull(tapTile(main, ask[0]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Complete Your E-KYC", shadowOf(dialog).getMessage().toString());
            // Only the positive button starts EKYCActivity. The looper is idled so that the start
            // is recorded before it is read.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent ekyc = shadowOf(main).getNextStartedActivity();
            assertEquals("com.finance.softmint.icici_aeps.EKYCActivity", ekyc.getComponent().getClassName());
            assertEquals(ask[1], ekyc.getStringExtra("ServiceType"));
        }
        // For this user, Micro ATM opens BuyMicroATMActivity rather than MATMDashboard.
        assertEquals("com.finance.softmint.activity.BuyMicroATMActivity", tapTile(main, "Micro ATM").getComponent().getClassName());
    }

    @Test
    public void anAgentCodeAnsweredAfterTheUserLeftTheDashboardOpensNothing() {
        MainActivity main = StartScreens.dashboard("SM1001", "pass@1001");
        // Position 3 is AEPS, an agent-code tile. Its request is still unanswered when the dialog
        // shown by the tap is cancelled.
        StartScreens.tap(main.findViewById(R.id.recyclerView_newCategory), 3);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(main).clickMenuItem(R.id.action_account);
        // The pending transaction is executed first, so the account fragment has replaced the
        // dashboard before StandIn.settle() delivers the agent-code reply. That late reply must
        // start no activity.
        main.getSupportFragmentManager().executePendingTransactions();
        StandIn.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyAccountFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void roleSixIsRefusedUserManagement() {
        // Each refused tile starts nothing and shows its refusal in a Material snackbar. The
        // snackbar is looked up from the window's decor view, which holds wherever it was
        // attached.
        MainActivity main = StartScreens.dashboard("SM1002", "pass@1002");
        for (String label : new String[] {"ADD BALANCE", "VIEW USER", "ADD USER"}) {
            assertNull(tapTile(main, label));
            TextView snackbar = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("You dont have Access! Contact Admin for details", snackbar.getText().toString());
        }
    }
}
