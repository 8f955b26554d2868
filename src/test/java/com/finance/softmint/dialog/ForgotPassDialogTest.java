/*
 * Drives the forgot-password dialog from the login screen, once with an unregistered number and
 * once with a registered one, and checks the toast each reply leaves. The login screen must stay
 * open.
 */
package com.finance.softmint.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.activity.NewLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ForgotPassDialogTest {

    private static void askForPassword(NewLogin login, String mobile) {
        login.findViewById(R.id.tv_forgetPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForgotPassDialog);
        ((EditText) dialog.findViewById(R.id.forgot_mobile)).setText(mobile);
        dialog.findViewById(R.id.forgot_submit).performClick();
        // The dialog is expected to close on submit, before the server reply arrives in settle.
        assertFalse(dialog.isShowing());
        StandIn.settle();
    }

    @Test
    public void sendsThePasswordToARegisteredMobile() {
        StandIn.start();
        NewLogin login = Robolectric.buildActivity(NewLogin.class).setup().get();
        askForPassword(login, "9999999999");
        assertEquals("Mobile number is not registered", StartScreens.toast());
        // The same login screen is reused, so a second dialog opens from the same link.
        askForPassword(login, "9000000001");
        assertEquals("Your password has been sent to your registered mobile number", StartScreens.toast());
        assertFalse(login.isFinishing());
    }
}
