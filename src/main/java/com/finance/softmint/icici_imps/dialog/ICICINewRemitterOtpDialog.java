/*
 * Collects a six-digit OTP in an OtpTextView dialog and sends it for verification. The OTP
 * listener keeps otp_ in step with the view. Pressing submit acts only on a complete six-character
 * code: it hides the input layout, shows the progress bar and calls changePassword. changePassword
 * chooses its action by comparing requestFor with fixed strings, ignoring case. Only
 * "CUSTVERIFICATION" leads to a call, ICICIDMROperations.validateRemitterWithOtp, with the code
 * and the mobile number.
 */
package com.finance.softmint.icici_imps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

public class ICICINewRemitterOtpDialog extends Dialog {


    @BindView(R.id.otp_view)
    OtpTextView mOtpView;

    @BindView(R.id.submitotp)
    Button submitotp;

    @BindView(R.id.otpreport_progress)
    ProgressBar otpreport_progress;

    @BindView(R.id.layoutotp)
    LinearLayout layoutotp;

    /**
     * Null unless the OTP view currently holds a completed code. Then it holds that code.
     */
    String otp_ = null;

    /**
     * Serves as the dialog's context, the toast's context and the context passed to
     * ICICIDMROperations.
     */
    Activity activity;
    private String otpconfirmation;
    private String mobileNo;
    private String requestFor;
    private String requestNo;
    private String beneId;
    private ICICIDMROperations dmrOperations;


    /**
     * requestFor must not be null, because changePassword calls equalsIgnoreCase on it.
     */
    public ICICINewRemitterOtpDialog(Activity activity, String mobileNo, String requestFor) {
        super(activity);
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.requestFor = requestFor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_otp);
        ButterKnife.bind(this);

        // Created only in onCreate, after binding, so changePassword needs the dialog to have been
        // shown first.
        dmrOperations = new ICICIDMROperations(activity);

        mOtpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // fired when user types something in the Otpbox
                otp_ = null;
            }

            @Override
            public void onOTPComplete(String otp) {
                // fired when user has entered the OTP fully.
                Log.e("___", "onOTPComplete");
                otp_ = otp;
            }
        });

        submitotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first so length is never called on null, and any code other
                // than exactly six characters is ignored without a message.
                if (otp_ != null && otp_.length() == 6){
                    // INVISIBLE keeps the layout's space reserved while the progress bar shows.
                    layoutotp.setVisibility(View.INVISIBLE);
                    otpreport_progress.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, otp_, Toast.LENGTH_SHORT).show();
                    changePassword(otp_, mobileNo,requestFor,requestNo,beneId);

                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }




    private void changePassword(String otpconfirmation, String mobileNo, String requestFor,
                                String requestNo, String beneId) {

        // The match ignores case, so "custverification" takes this branch too.
        if (requestFor.equalsIgnoreCase("CUSTVERIFICATION")) {
            dmrOperations.validateRemitterWithOtp( otpconfirmation,mobileNo);
        } else if (requestFor.equalsIgnoreCase("BENVERIFICATION")) {
        } else if (requestFor.equalsIgnoreCase("DELETEBENE")) {
        }
    }

}
