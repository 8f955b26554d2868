/*
 * Runs a two-step insurance flow: the user picks a category in a spinner and submits, which asks
 * the server for a page URL and opens it in GIBLInsuranceWebView. If the server answers status "0"
 * with "Register First", the registration form replaces the picker, and a registration answered
 * with status "1" swaps back. Both requests wrap the session's userid and pass together with a
 * payload in a RequestApi and run asynchronously through the shared Retrofit APIService. The
 * progress dialog shown before each request is dismissed first in every callback, on success or
 * failure.
 */
package com.finance.softmint.gibl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.finance.softmint.R;
import com.finance.softmint.gibl.Models.GIBMRegisterResposne;
import com.finance.softmint.gibl.Models.GIBURlResponse;
import com.finance.softmint.gibl.Models.GiblBillPayment;
import com.finance.softmint.gibl.Models.RegisterGibl;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GIBLInsurance extends AppCompatActivity {
    private static final String TAG = "GIBLInsurance";
    private LinearLayout mInsuranceLayout, mRegisterLayout;
    private EditText mFirstName, mLastName, mNumber, mEmail;
    private CardView mRegister, mSubmit;
    private String mMobileNo, mFirsname, mLastname, mEmailn, mAK, mURC, mUMC;
    private Spinner mInSpinner;
    private ImageView mBack;
    private String[] mInsuranceType = {"Home page", "Car insurance", "Wheeler insurance"};
    /**
     * Matches mInsuranceType by position: the spinner index selects the code, so position 2 gives
     * code 3.
     */
    private int[] mInsuranceTypeCode = {0, 1, 3};
    private APIService apiService = RetrofitClient.getApiService();
    private SessionManager mSessionManager;
    /**
     * Category code sent by Submit; -1 means no spinner selection has been reported yet, and
     * Submit does nothing until one has.
     */
    private int mCAT = -1;
    private ProgressDialog mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_i_b_l_insurance);
        mSessionManager = new SessionManager(GIBLInsurance.this);
        mProgressBar = new ProgressDialog(GIBLInsurance.this);
        // Not cancelable, so the user cannot dismiss it by pressing back while a request is in
        // flight; only the request callbacks close it.
        mProgressBar.setCancelable(false);
        mProgressBar.setMessage("Please Wait...");
        initView();
    }

    private void initView() {
        mFirstName = findViewById(R.id.edit_firstName);
        mLastName = findViewById(R.id.edit_lastName);
        mNumber = findViewById(R.id.edit_mobileNo);
        mEmail = findViewById(R.id.edit_email);
        mRegister = findViewById(R.id.card_register);
        mSubmit = findViewById(R.id.card_submit);
        mRegisterLayout = findViewById(R.id.layout_reg);
        mInsuranceLayout = findViewById(R.id.layout_insurance);
        mInSpinner = findViewById(R.id.spinner_insurance);
        mBack = findViewById(R.id.img_back);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mInsuranceType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mInSpinner.setAdapter(adapter);
        mInSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the adapter position, and the adapter built from mInsuranceType has as many
                // entries as the code array, so the lookup stays in range.
                mCAT = mInsuranceTypeCode[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Mobile and email are prefilled from the session's user details, and the user can still
        // edit them before registering.
        mNumber.setText("" + mSessionManager.getUserDetails().get("mobile"));
        mEmail.setText(mSessionManager.getUserDetails().get("email"));

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read trimmed only after validation passes, so the dialog is shown
                // only when a request will actually be sent.
                if (isValidFields()) {
                    mProgressBar.show();
                    String mFName = mFirstName.getText().toString().trim();
                    String mLName = mLastName.getText().toString().trim();
                    String mMNo = mNumber.getText().toString().trim();
                    String mMail = mEmail.getText().toString().trim();
                    doRegister(mFName, mLName, mMNo, mMail);
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCAT != -1) {
                    mProgressBar.show();
                    getURL(String.valueOf(mCAT));
                }
            }
        });
        Log.e(TAG, "initView: " + getSaltString());
    }

    /**
     * Sends the registration. A successful HTTP response with status "1" hides the form, shows the
     * category picker and toasts the server message. Any other status or an HTTP error leaves the
     * form as it is with no message, and a network failure is only logged.
     */
    private void doRegister(String mFName, String mLName, String mMNo, String mMail) {
        RequestApi requestApi = new RequestApi(new
                RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),
                mSessionManager.getUserDetails().get("pass")),
                new RegisterGibl(mMail, mFName, mLName, mMNo)));
        apiService.registerGIBl(requestApi).enqueue(new Callback<GIBMRegisterResposne>() {
            @Override
            public void onResponse(Call<GIBMRegisterResposne> call, Response<GIBMRegisterResposne> response) {
                mProgressBar.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        mRegisterLayout.setVisibility(View.GONE);
                        mInsuranceLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(GIBLInsurance.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GIBMRegisterResposne> call, Throwable t) {
                mProgressBar.dismiss();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The extra key "URL" must match the one GIBLInsuranceWebView reads in onCreate.
     */
    private void goToWebView(String url) {
        Intent intent = new Intent(GIBLInsurance.this, GIBLInsuranceWebView.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    /**
     * Checks every field instead of stopping at the first empty one, so each empty field gets its
     * own error. Focus ends on the last empty field checked, e.g. on email when both last name and
     * email are blank.
     */
    private boolean isValidFields() {
        boolean valid = true;
        if (mFirstName.getText().toString().isEmpty()) {
            mFirstName.requestFocus();
            mFirstName.setError("Please Enter First Name");
            valid = false;
        }
        if (mLastName.getText().toString().isEmpty()) {
            mLastName.requestFocus();
            mLastName.setError("Please Enter Last Name");
            valid = false;
        }
        if (mNumber.getText().toString().isEmpty()) {
            mNumber.requestFocus();
            mNumber.setError("Please Enter Number");
            valid = false;
        }
        if (mEmail.getText().toString().isEmpty()) {
            mEmail.requestFocus();
            mEmail.setError("Please Enter Email");
            valid = false;
        }
        return valid;
    }

    /**
     * Builds a 10-character string by picking random characters from 36 letters and digits.
     * nextFloat lies in [0, 1), so the index ranges from 0 to 35; e.g. 0.5 × 36 = 18 picks 'S'.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 10) {
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }

    /**
     * Asks the server for the page URL for category cat. Status "1" opens the returned URL in the
     * web view screen, and status "0" with exactly the message "Register First" brings back the
     * registration form.
     */
    private void getURL(String cat) {
        RequestApi requestApi = new RequestApi(new
                RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),
                mSessionManager.getUserDetails().get("pass")),
                new GiblBillPayment(cat)));
        apiService.getGIBLUrl(requestApi).enqueue(new Callback<GIBURlResponse>() {
            @Override
            public void onResponse(Call<GIBURlResponse> call, Response<GIBURlResponse> response) {
                mProgressBar.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        goToWebView(response.body().getUrl());
                    } else if (response.body().getStatus().equals("0")) {
                        // The match is exact and case-sensitive; any other status "0" message
                        // leaves the screen unchanged with no feedback.
                        if (response.body().getMessage().equals("Register First")) {
                            mRegisterLayout.setVisibility(View.VISIBLE);
                            mInsuranceLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GIBURlResponse> call, Throwable t) {
                mProgressBar.dismiss();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
