/*
 * Walks the insurance screen for a signed-in agent. The first submit reveals a registration form.
 * Registering with a first and last name shows a toast and the insurance layout. A second submit
 * then starts GIBLInsuranceWebView, whose URL extra must serve a page naming the policy holder.
 */
package com.finance.softmint.gibl;

import static com.finance.softmint.UserScreens.open;
import static com.finance.softmint.UserScreens.tap;
import static com.finance.softmint.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.finance.softmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class GIBLInsuranceTest {

    @Test
    public void registerFirstThenTheInsurancePage() throws Exception {
        StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        GIBLInsurance screen = open(GIBLInsurance.class, new Intent());
        ((Spinner) screen.findViewById(R.id.spinner_insurance)).setSelection(1);
        // For this agent, the first submit shows layout_reg instead of starting the web view.
        tap(screen, R.id.card_submit);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_reg).getVisibility());

        type(screen, R.id.edit_firstName, "Asha");
        type(screen, R.id.edit_lastName, "Verma");
        tap(screen, R.id.card_register);
        assertEquals("Registered for insurance", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_insurance).getVisibility());

        // After registration, the same card_submit starts the web view.
        tap(screen, R.id.card_submit);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(GIBLInsuranceWebView.class.getName(), web.getComponent().getClassName());
        // The page is fetched directly from the URL extra. The \A delimiter makes Scanner return
        // the whole stream as one token. The holder line joins the two typed names with the mobile
        // number 9000000001.
        try (InputStream in = new URL(web.getStringExtra("URL")).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page, page.contains("<h1>Car insurance</h1><p>Policy holder: Asha Verma, 9000000001</p>"));
        }
    }
}
