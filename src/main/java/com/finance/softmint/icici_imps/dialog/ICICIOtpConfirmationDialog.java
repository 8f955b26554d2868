/*
 * Collects an OTP in a text field and submits it to ICICIDMROperations for remitter validation. A
 * TextWatcher on the field shows the submit button only when the text is exactly six characters
 * long, and at that point stores the text in otpconfirmation. On click the stored value is checked
 * again. A valid value goes through changePassword to validateRemitterWithOtp together with the
 * mobile number; otherwise the field shows an error. requestNo and beneId are kept from the
 * constructor and passed along to changePassword.
 */
package com.finance.softmint.icici_imps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ICICIOtpConfirmationDialog extends Dialog {

    @BindView(R.id.btnsavepass)
    Button btnSubmit;
    @BindView(R.id.edipass_progress)
    ProgressBar edipass_progress;

    @BindViews({R.id.editotp})
    List<TextInputEditText> textInputEditTexts;

    @BindViews({R.id.textinputotp})
    List<TextInputLayout> textInputLayouts;


    Activity activity;
    private String otpconfirmation;
    private String mobileNo;
    private String requestFor;
    private String requestNo;
    private String beneId;
    private ICICIDMROperations dmrOperations;


    public ICICIOtpConfirmationDialog(Activity activity, String mobileNo, String requestFor,
                                      String requestNo, String beneId) {
        super(activity);
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.requestFor = requestFor;
        this.requestNo = requestNo;
        this.beneId = beneId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otpconfirmation);
        ButterKnife.bind(this);

        // Created in onCreate, so the click handler can only reach it after the dialog has been
        // shown.
        dmrOperations = new ICICIDMROperations(activity);
        textInputEditTexts.get( 0 ).addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a sixth digit stores the code and shows the button. Deleting one hides
                // the button again, but otpconfirmation keeps the old six-character value; the
                // hidden button is what stops that stale value from being submitted.
                if (s.length()==6){
                    otpconfirmation = s.toString();
                    btnSubmit.setVisibility( View.VISIBLE );
                }else{
                    btnSubmit.setVisibility( View.GONE );
                }
            }
        } );

        btnSubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check guards the case where the button is clicked before any
                // six-character text has been seen.
                if (otpconfirmation!=null && otpconfirmation.length()==6){

                    changePassword(otpconfirmation, mobileNo,requestFor,requestNo,beneId);

                }
                else {
                    // The error appears on the edit text itself, not on the surrounding
                    // TextInputLayout.
                    textInputEditTexts.get( 0 ).setError( "Please enter valid otp" );
                }
            }
        } );
    }

    @Override
    protected void onStop() {
        super.onStop();
    }




    private void changePassword(String otpconfirmation, String mobileNo, String requestFor,
                                String requestNo, String beneId) {

        // Only the code and the mobile number reach the server call; requestFor, requestNo and
        // beneId play no part here.
        dmrOperations.validateRemitterWithOtp( otpconfirmation,mobileNo);
    }

}
