/*
 * Runs three PAN flows for one user inside a single test, since later steps use the PSA ID and
 * balances from earlier ones. First an agency is registered, which yields the PSA ID. Then 500 is
 * moved from the main wallet to the PAN wallet. Finally five coupons are requested for that PSA
 * and paid from the PAN wallet. A second wallet screen opened at the end confirms the balances
 * after the coupon charge.
 */
package com.finance.softmint.activity.pan_services;

import static com.finance.softmint.UserScreens.alert;
import static com.finance.softmint.UserScreens.open;
import static com.finance.softmint.UserScreens.tap;
import static com.finance.softmint.UserScreens.text;
import static com.finance.softmint.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInServer.num;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PanServicesTest {

    @Test
    public void agencyThenPanWalletThenCoupons() {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");

        PanServicesActivity agency = open(PanServicesActivity.class, new Intent());
        // The PAN field is already filled once open settles.
        assertEquals("ABCPV1234K", text(agency, R.id.edt_pan));
        tap(agency, R.id.btn_agency);
        assertEquals("Agency registered. PSA ID: UTIPSA10001", alert());
        ListAdapter agencies = ((ListView) agency.findViewById(R.id.list_agency)).getAdapter();
        assertEquals(1, agencies.getCount());
        // The single list entry must end with name, firm, PSA ID and status.
        assertTrue(((String) agencies.getItem(0)).endsWith("Asha Verma (Asha Telecom)\nPSA ID: UTIPSA10001   Active"));

        agency.findViewById(R.id.btn_pan_wallet).performClick();
        // The agency screen starts the wallet screen, and StartScreens.next builds it from that
        // Intent.
        WalleteToPan toPan = (WalleteToPan) StartScreens.next(agency);
        StandIn.settle();
        type(toPan, R.id.edt_amount, "500");
        tap(toPan, R.id.btn_wallet_to_pan);
        assertEquals("Rs 500.00 moved to the PAN wallet", alert());
        // Moving 500 leaves 4500.0 in the wallet and 800.0 in the PAN wallet, so they held 5000
        // and 300 before.
        assertEquals("Wallet: Rs 4500.0\nPAN wallet: Rs 800.0", text(toPan, R.id.tv_balances));

        agency.findViewById(R.id.btn_pan_coupons).performClick();
        PanCouponRequestActivity coupons = (PanCouponRequestActivity) StartScreens.next(agency);
        StandIn.settle();
        // The PSA spinner already selects the agency registered above.
        assertEquals("UTIPSA10001 - Asha Verma", ((Spinner) coupons.findViewById(R.id.spinner_psa)).getSelectedItem());
        type(coupons, R.id.edt_coupons, "5");
        tap(coupons, R.id.btn_coupon);
        assertEquals("5 coupons issued to PSA ID UTIPSA10001", alert());
        ListAdapter report = ((ListView) coupons.findViewById(R.id.list_coupons)).getAdapter();
        assertEquals(1, report.getCount());
        // Five coupons cost Rs 535.00, that is Rs 107 each.
        assertTrue(((String) report.getItem(0)).endsWith("5 coupons  Rs 535.00  Success"));
        // 800 minus 535 leaves 265 in the server's panBalance.
        assertEquals(265, num(server.findUser("SM1001"), "panBalance"), 0);

        agency.findViewById(R.id.btn_pan_wallet).performClick();
        WalleteToPan afterCoupons = (WalleteToPan) StartScreens.next(agency);
        StandIn.settle();
        // A new wallet screen reads its balances again after settling, so the PAN wallet shows
        // 265.0 while the main wallet stays at 4500.0.
        assertEquals("Wallet: Rs 4500.0\nPAN wallet: Rs 265.0", text(afterCoupons, R.id.tv_balances));
    }
}
