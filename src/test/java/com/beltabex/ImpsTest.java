/*
 * Drives the IMPS money transfer flow end to end against the StandIn server, through the helpers
 * in ImpsScreens. One test registers a remitter by OTP and adds a beneficiary picked from the bank
 * list. It then pays that beneficiary and checks the transfer record, the agent's balance and the
 * status toast. Screens are opened by hand from the Intents the previous screen started, so each
 * step's Intent extras are checked before the next screen is built from them.
 */
package com.beltabex;

import static com.beltabex.ImpsScreens.confirm;
import static com.beltabex.ImpsScreens.find;
import static com.beltabex.ImpsScreens.next;
import static com.beltabex.ImpsScreens.open;
import static com.beltabex.ImpsScreens.remitter;
import static com.beltabex.ImpsScreens.row;
import static com.beltabex.ImpsScreens.sheet;
import static com.beltabex.ImpsScreens.tap;
import static com.beltabex.ImpsScreens.text;
import static com.beltabex.ImpsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.Ifsc;
import com.finance.softmint.R;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImpsTest {

    @Test
    public void registersARemitterAddsABeneficiaryFromTheBankListAndPaysIt() {
        StandInServer server = ImpsScreens.signIn();
        // The user details from the signed-in session travel under "parcelmap", the extra the
        // remitter screen reads its agent from.
        Intent fromTile = new Intent().putExtra("parcelmap", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails());
        ImpsConsumerAuthActivity auth = open(ImpsConsumerAuthActivity.class, fromTile);
        View form = auth.getWindow().getDecorView();
        // Typing a mobile the server has no remitter for is what brings up the registration fields
        // and button checked next.
        type(form, R.id.edit_remitter_mobile, "9833333333");
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_register_remitter).getVisibility());
        ((TextInputLayout) form.findViewById(R.id.input_first_name)).getEditText().setText("Anil");
        ((TextInputLayout) form.findViewById(R.id.input_last_name)).getEditText().setText("Joshi");
        tap(form.findViewById(R.id.btn_register_remitter));
        assertEquals("OTP sent to 9833333333", ShadowToast.getTextOfLatestToast());
        // The OTP is generated on the server, so it is read from the stored remitter record and
        // typed into the first EditText of the OTP dialog.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)
                .setText(str(remitter(server, "IMPS", "9833333333"), "otp"));
        confirm();

        // next() skips any other screens started before the transfer screen, so earlier toasts or
        // screens don't make this lookup fail.
        Intent toTransfer = next(auth, ImpsTransferBalance.class);
        // A newly registered remitter has no beneficiaries yet, so "parceloutput" is empty. The
        // bank list comes in "parcelifsc" with State Bank of India first.
        assertEquals(0, toTransfer.getParcelableArrayListExtra("parceloutput").size());
        ArrayList<Ifsc> banks = toTransfer.getParcelableArrayListExtra("parcelifsc");
        assertEquals("State Bank of India", banks.get(0).getBankName());
        ImpsTransferBalance transfer = open(ImpsTransferBalance.class, toTransfer);
        View page = transfer.findViewById(R.id.framebeneficiary);
        // The bank field defaults to the first entry of the passed bank list.
        assertEquals("State Bank of India", text(page, R.id.ben_bankname));
        tap(page.findViewById(R.id.ben_bankname));
        // Row 1 of the bank list is HDFC Bank, which the following assert confirms by reading the
        // bank field.
        tap(row(page.findViewById(R.id.banklist), 1));
        assertEquals("HDFC Bank", text(page, R.id.ben_bankname));
        type(page, R.id.ben_ifsc, "HDFC0000456");
        type(page, R.id.ben_mobileno, "9844444444");
        type(page, R.id.ben_name, "Sunita Rao");
        type(page, R.id.acc_no, "40200011112222");
        tap(page.findViewById(R.id.btnregister));
        assertEquals("Beneficiary added", ShadowToast.getTextOfLatestToast());
        // The mask keeps only the CLEAR_TOP bit, so other flags on the Intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next(transfer, ImpsConsumerAuthActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Typing the same mobile again now finds a registered remitter, so the auth screen goes
        // straight to the transfer screen instead of showing registration.
        type(form, R.id.edit_remitter_mobile, "9833333333");
        Intent again = next(auth, ImpsTransferBalance.class);
        ImpsTransferBalance payScreen = open(ImpsTransferBalance.class, again);
        // The beneficiary sheet is the last dialog fragment shown. Row 0 is the only beneficiary,
        // the one added above.
        tap(row(sheet(payScreen).findViewById(R.id.my_recycler_view_ben), 0));
        View pay = payScreen.findViewById(R.id.framemoney);
        assertEquals("0 Sunita Rao 40200011112222", text(pay, R.id.srnoben) + " " + text(pay, R.id.ben_name) + " " + text(pay, R.id.ben_accno));
        type(pay, R.id.amount, "1200");
        tap(pay.findViewById(R.id.btnpay));
        confirm();

        // The pay screen finishes with RESULT_FIRST_USER rather than RESULT_OK, and the auth
        // screen reacts to that code.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(payScreen).getResultCode());
        JsonObject sent = server.list("impsTransfers").get(0).getAsJsonObject();
        // The server stores the amount with two decimals, so 1200 typed becomes "1200.00".
        assertEquals("IMPS 9833333333 40200011112222 1200.00", str(sent, "api") + " " + str(sent, "remmobile") + " "
                + str(sent, "accountNo") + " " + str(sent, "amount"));
        assertEquals(3790, num(server.findUser("SM1001"), "balance"), 0);
        // The result is handed back with the same Intent that started the pay screen, because
        // Robolectric looks up the request code by that Intent.
        shadowOf(auth).receiveResult(again, Activity.RESULT_FIRST_USER, shadowOf(payScreen).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Status: Rs 1200.00 sent to Sunita Rao by IMPS, UTR "));
    }
}
