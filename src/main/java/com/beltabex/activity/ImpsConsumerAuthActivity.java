/*
 * Collects a remitter's mobile number and hands each network step to DMROperations, which shows or
 * hides this screen's loader, name fields and register button according to the replies. Reaching
 * ten characters starts a lookup. A lookup that reports an unknown remitter reveals the name
 * fields, and the register button then sends both names with the typed mobile. Results of the
 * transfer screen come back through onActivityResult.
 */
package com.beltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Remitter screen of IMPS: a 10-digit mobile is looked up; an unknown remitter registers with
 * first and last name and verifies the OTP, then the transfer screen opens.
 */
public class ImpsConsumerAuthActivity extends AppCompatActivity {

    /**
     * Protected fields so they can be handed to DMROperations, which hides the loader when a reply
     * arrives and makes the name fields and button visible for an unknown remitter.
     */
    protected AVLoadingIndicatorView loader;
    protected TextInputLayout firstName, lastName;
    protected Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_consumer_auth);
        final EditText mobile = findViewById(R.id.edit_remitter_mobile);
        loader = findViewById(R.id.auth_loader);
        firstName = findViewById(R.id.input_first_name);
        lastName = findViewById(R.id.input_last_name);
        registerButton = findViewById(R.id.btn_register_remitter);

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit but acts only at exactly ten characters: typing an eleventh
                // does nothing, and deleting back to ten sends another lookup.
                if (s.length() == 10) {
                    loader.setVisibility(View.VISIBLE);
                    lookUp(s.toString());
                }
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first = firstName.getEditText().getText().toString().trim();
                String last = lastName.getEditText().getText().toString().trim();
                // If both names are empty, only the first-name field gets the error; the request
                // is sent only when both are filled.
                if (first.isEmpty() || last.isEmpty()) {
                    (first.isEmpty() ? firstName : lastName).setError("Please Enter Name");
                } else {
                    loader.setVisibility(View.VISIBLE);
                    register(first, last, mobile.getText().toString());
                }
            }
        });
    }

    protected void lookUp(String mobile) {
        // Each lookup uses a new DMROperations holding the loader, name fields and button, because
        // the unknown-remitter reply needs all of them.
        new DMROperations(this, loader, firstName, lastName, registerButton).skypointcheckuserAndroid(mobile);
    }

    protected void register(String first, String last, String mobile) {
        new DMROperations(this, loader).skypointRegisterRemitter(first, last, mobile);
    }

    /** A transfer closes the transfer screen with the server's message. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child result with RESULT_FIRST_USER and an
        // intent shows its "parcelcons" text.
        if (resultCode == RESULT_FIRST_USER && data != null) {
            Toast.makeText(this, data.getStringExtra("parcelcons"), Toast.LENGTH_LONG).show();
        }
    }
}
