/*
 * Runs a recharge after checking the wallet. Mobile, amount, operator code and service type come
 * in as intent extras, and the balance comes from the SessionManager user details. If the amount
 * is below the balance, it sends the recharge request and shows a spinner. After a fixed delay it
 * swaps the spinner for a "waiting for response" view. Otherwise the activity closes at once. The
 * result arrives through showRechargeResponse, which opens a SuccessRechargeDialog with the
 * response strings.
 */
package com.finance.softmint.activity.loader;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.finance.softmint.R;
import com.finance.softmint.dialog.SuccessRechargeDialog;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.SessionManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomLoaderActivity extends AppCompatActivity implements RechargeResponse {

    /**
     * Extra keys a caller must set on the starting intent; onCreate reads all four back under
     * these names.
     */
    public static final String TAG_INCODE = "income";
    public static final String TAG_MOBILE = "mobile";
    public static final String TAG_AMOUNT = "amount";
    public static final String TAG_SERVICETYPE = "servicetype";

    SpinKitView spinKitView;
    FrameLayout loaderBack;
    ConstraintLayout view, rechargewaitingover;
    TextView text;

    private String mobile, amount, inCode, serviceType;
    TextView tv_number, tv_amount;
    RestServiceUrlImpl restServiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_loader);

        spinKitView = (SpinKitView) findViewById(R.id.spin_kit);
        loaderBack = (FrameLayout) findViewById(R.id.frame_customloader);
        text = (TextView) findViewById(R.id.name);
        view = (ConstraintLayout) findViewById(R.id.loader_view);
        rechargewaitingover = (ConstraintLayout) findViewById(R.id.waiting_response_view);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_number = (TextView) findViewById(R.id.tv_number);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> userDetails = sessionManager.getUserDetails();

        // Read as a string and parsed with Double.valueOf below, so a missing or non-numeric
        // balance makes that parse throw.
        String balance = userDetails.get("balance");

        restServiceUrl = new RestServiceUrlImpl(this);

        Intent intent = getIntent();
        amount = intent.getStringExtra(CustomLoaderActivity.TAG_AMOUNT);
        mobile = intent.getStringExtra(CustomLoaderActivity.TAG_MOBILE);
        inCode = intent.getStringExtra(CustomLoaderActivity.TAG_INCODE);
        serviceType = intent.getStringExtra(CustomLoaderActivity.TAG_SERVICETYPE);

        tv_number.setText(mobile);
        tv_amount.setText(amount);

        // Only send the recharge when the wallet balance exceeds the amount
        if (Double.valueOf(amount)<Double.valueOf(balance)){
            // This activity is passed as the callback target, so the reply is delivered through
            // showRechargeResponse.
            restServiceUrl.sendRechargeRequest(mobile, amount, inCode, serviceType);
            // 15000 ms means the spinner stays for 15 seconds before the waiting-over view
            // replaces it, whether or not a response has come.
            splashHandlerStart(15000);
        }else {
           // Also reached when amount equals balance, since the check is strict: amount 250 with
           // balance 250 closes the screen without sending; amount 100 with balance 250 would
           // send.
           finish();
        }


    }


    /**
     * Styles the loader, then schedules one Runnable on a Handler bound to the calling thread's
     * looper. That is the main thread here, since onCreate calls it. After duration ms the
     * Runnable hides the loader view and shows the waiting-over view.
     */
    public void splashHandlerStart(int duration) {

        loaderBack.setBackgroundColor(getResources().getColor(R.color.customprogressback));
        spinKitView.setColor(getResources().getColor(R.color.customprogressanim));

        text.setText("Please Wait");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                rechargewaitingover.setVisibility(View.VISIBLE);
            }
        }, duration);
    }


    /**
     * Shows the server's response strings in a SuccessRechargeDialog. The window background is
     * made transparent so only the dialog's own layout is visible. Cancelable is false, so back
     * and outside touches cannot dismiss it.
     */
    @Override
    public void showRechargeResponse(ArrayList<String> responseList) {

        SuccessRechargeDialog successRechargeDialog = new SuccessRechargeDialog(this,responseList);
        successRechargeDialog.show();
        successRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successRechargeDialog.setCancelable(false);


    }
}
