package com.finance.softmint.icici_imps.activity;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;

/**
 * The remitter screen of IMPS on the ICICI API; its OTP is asked by ICICINewRemitterOtpDialog.
 */
public class ICICIImpsConsumerAuthActivity extends ImpsConsumerAuthActivity {

    @Override
    protected void lookUp(String mobile) {
        new ICICIDMROperations(this, loader, firstName, lastName, registerButton).skypointcheckuserAndroid(mobile);
    }

    @Override
    protected void register(String first, String last, String mobile) {
        new ICICIDMROperations(this, loader).skypointRegisterRemitter(first, last, mobile);
    }
}
