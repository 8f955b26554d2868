/*
 * Exercises the KYC list and KYC upload screens under Robolectric. The first test lists one entry
 * for a picked February range, opens the upload screen from the add button, and picks a downline
 * user whose name fills the form. It then attaches six files through the chooser dialog, checking
 * that upload is refused with a toast when only two are attached and that the server stores the
 * row with its file names and sizes. The second test signs in a roleId 6 user and checks that both
 * user-type spinners come up empty.
 */
package com.finance.softmint.kyc;

import static com.finance.softmint.UserScreens.open;
import static com.finance.softmint.UserScreens.tap;
import static com.finance.softmint.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.model.UserDetails;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KYCTest {

    /** KYCListAcitivity as EndDateFragment starts it with the picked range. */
    private static Intent pickedRange(String from, String to) {
        return new Intent().putExtra("startdate", from).putExtra("enddate", to).putExtra("flag", "2");
    }

    @Test
    public void pickedRangeIsListedAndADownlineUsersKycIsUploaded() throws IOException {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        KYCListAcitivity list = open(KYCListAcitivity.class, pickedRange("2024-02-01", "2024-02-29"));
        assertEquals(View.GONE, list.findViewById(R.id.id_no_kyc_list).getVisibility());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.list_kyc)).getAdapter().getItemCount());
        assertEquals("", text(list, R.id.tv_kyc_list_shop_name));

        list.findViewById(R.id.float_add_kyc).performClick();
        KYCFragment kyc = open(KYCFragment.class, shadowOf(list).getNextStartedActivity());
        Spinner users = kyc.findViewById(R.id.spinnerusers);
        // Index 1 is selected with animate false, and the main looper is then idled so the posted
        // selection callback runs before the name field is read.
        assertEquals(3, users.getCount());
        users.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ravi Kumar", text(kyc, R.id.edit_first_name));

        // These are granted before any document is tapped, so every tap runs with camera and
        // storage permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] documents = {R.id.uploadFontImgOfAadhar, R.id.uploadBackImgOfAadhar, R.id.uploadImageOfPanCard,
                R.id.uploadImageOfBankPassbook, R.id.uploadImageOfCustomerPhoto, R.id.uploadImageOfVideo};
        for (int i = 0; i < documents.length; i++) {
            // When i is 2, only documents 0 and 1 are attached, so the upload tap must be refused
            // with the toast below.
            if (i == 2) {
                tap(kyc, R.id.uploadKycBtn);
                assertEquals("Please Select Image To Complete", ShadowToast.getTextOfLatestToast());
            }
            // Each file gets a distinct size of 100 + i bytes, so stored sizes identify it: the
            // video at i = 5 is 105 bytes, as checked at the end. Only index 5 is an .mp4.
            File file = new File(kyc.getCacheDir(), "doc" + i + (i == 5 ? ".mp4" : ".jpg"));
            Files.write(file.toPath(), new byte[100 + i]);
            kyc.findViewById(documents[i]).performClick();
            // Item 1 of the dialog is chosen, and the activity it started for a result is then
            // answered with RESULT_OK and the file's Uri.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(kyc).receiveResult(shadowOf(kyc).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(file)));
        }
        tap(kyc, R.id.uploadKycBtn);

        assertEquals("KYC of Ravi Kumar submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(kyc.isFinishing());
        // The submitted row is read at index 1 of the server's kyc list.
        JsonObject row = server.list("kyc").get(1).getAsJsonObject();
        // userid is the signed-in agent SM1001 and userId is the chosen downline user SM1002. The
        // three file names map to documents 0, 3 and 5.
        assertEquals("SM1001 SM1002 Pending doc0.jpg doc3.jpg doc5.mp4", str(row, "userid") + " " + str(row, "userId") + " "
                + str(row, "status") + " " + str(row, "aadharimagename") + " " + str(row, "bankpassbookimage") + " " + str(row, "uservideo"));
        assertEquals(105, num(row.getAsJsonObject("files").getAsJsonObject("uservideo"), "size"), 0);
    }

    @Test
    public void aRetailerGetsNoUserTypesInsteadOfACrash() {
        StandIn.start();
        // A roleId 6 user is built straight from JSON and saved as the login session, without
        // going through sign-in.
        UserDetails retailer = new Gson().fromJson("{\"userId\":\"SM1002\",\"roleId\":6}", UserDetails.class);
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(true, retailer);

        KYCListAcitivity list = open(KYCListAcitivity.class, pickedRange("2024-02-01", "2024-02-29"));
        // Both spinners must open with zero entries for this role, and the screens must still
        // open.
        assertEquals(0, ((Spinner) list.findViewById(R.id.userList)).getCount());
        KYCFragment kyc = open(KYCFragment.class, new Intent().putExtra("IsEdit", false));
        assertEquals(0, ((Spinner) kyc.findViewById(R.id.spinneruserType)).getCount());
    }
}
