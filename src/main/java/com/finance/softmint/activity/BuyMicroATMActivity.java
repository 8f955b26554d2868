/*
 * Shows the signed-in user's name, mobile and email filled in from the session, asks the server
 * for the micro ATM charge, and books a micro ATM once the user confirms. initView creates the
 * session manager and REST helper, then setupViews reads them to fill the form, start the price
 * fetch and wire the book button. result is the BookMATMResult callback that puts the charge on
 * screen or shows the server's message. Booking runs from the button through isValid and a Yes/No
 * dialog, and only the Yes button sends the request.
 */
package com.finance.softmint.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.BookminiatmRequest;
import com.finance.softmint.model.FetchMicroAtmPriceResponse;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.BookMATMResult;
import com.finance.softmint.utils.SessionManager;

public class BuyMicroATMActivity extends AppCompatActivity implements View.OnClickListener, BookMATMResult {

    private static final String TAG = BuyMicroATMActivity.class.getSimpleName();



    private SessionManager mSessionManager;

    private ImageView mBack;
    private TextView mName;
    private TextView mMobile;
    private TextView mEmail;
    private TextView mAddress;
    private TextView mCharge;
    private TextView mBtnBook;
    private RestServiceUrlImpl mRestServiceUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_micro_a_t_m);
        initView();
    }

    /**
     * Both helpers must exist before setupViews runs, because it reads the session and starts the
     * price fetch straight away.
     */
    private void initView() {

        mSessionManager = new SessionManager(this);
        mRestServiceUrl = new RestServiceUrlImpl(this);

        mBack = findViewById(R.id.img_back);
        // Going back just closes the screen and sends nothing.
        mBack.setOnClickListener(v -> finish());
        mName = findViewById(R.id.edt_name);
        mMobile =  findViewById(R.id.edt_number);
        mEmail =  findViewById(R.id.edt_email);
        mAddress =  findViewById(R.id.edt_address);
        mCharge =  findViewById(R.id.edt_charge_amount);
        mBtnBook = findViewById(R.id.btn_order_atm);

        setupViews();

    }

    private void setupViews() {
        // The keys "name", "mobile" and "email" must match those the session stores. Address is
        // never filled in here, so the user always has to type it.
        mName.setText(mSessionManager.getUserDetails().get("name"));
        mMobile.setText(mSessionManager.getUserDetails().get("mobile"));
        mEmail.setText(mSessionManager.getUserDetails().get("email"));

        // The price comes back later through result, not as a return value here.
        mRestServiceUrl.fetchATMPrice();

        // Nothing is sent from this listener: a valid form only opens the confirmation dialog.
        mBtnBook.setOnClickListener(v -> {
            if(isValid()){
                AlertshowDialog("Are you sure you want to book MATM!");
            }

        });
    }

    /**
     * Fields are checked in order name, mobile, email, address, and the check stops at the first
     * empty one, which gets the error and focus. Only emptiness is tested, with no trim, so a
     * field holding only spaces passes.
     */
    private boolean isValid() {
        if (mName.getText().toString().isEmpty()) {
            mName.setError("Please enter Name");
            mName.requestFocus();
            return false;
        } else if(mMobile.getText().toString().isEmpty()) {
            mMobile.setError("Please enter Mobile");
            mMobile.requestFocus();
            return false;
        }else if(mEmail.getText().toString().isEmpty()) {
            mEmail.setError("Please enter Email");
            mEmail.requestFocus();
            return false;
        }else if(mAddress.getText().toString().isEmpty()) {
            mAddress.setError("Please enter Address");
            mAddress.requestFocus();
            return false;
        }else{
            return true;
        }

    }

    @Override
    public void onClick(View v) {

        // This handler only runs validation and ignores the result; it opens no dialog and sends
        // no request.
        switch (v.getId()){
            case R.id.btn_order_atm:
                isValid();
                break;

        }

    }


    @Override
    public void result(FetchMicroAtmPriceResponse responce) {

        // A charge takes priority over a message. If the response is null, or both values are
        // null, the screen is left unchanged.
        if(responce != null && responce.getCharge() != null){
            mCharge.setText(responce.getCharge());
        }else if(responce != null && responce.getMessage() != null){
            // Passing true makes the OK button close the activity, so a price message ends the
            // booking screen.
            showDialog(BuyMicroATMActivity.this, responce.getMessage(), true, null);
        }

    }

    /**
     * The dialog cannot be cancelled, so only the positive button dismisses it, and fromassist
     * decides whether the activity closes too.
     */
    private void showDialog(Activity context, String message, boolean fromassist, String assistance) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Softmint")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (fromassist) {
                            finish();
                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();

    }

    /**
     * Yes builds and sends the booking and No only dismisses. Because the dialog cannot be
     * cancelled, one of the two must be tapped.
     */
    private void AlertshowDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Softmint")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Authentication uses the stored userid and pass, and the field values are
                        // read when Yes is tapped, not when the dialog opened.
                        RequestApi bookATM = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),mSessionManager.getUserDetails().get("pass")),
                                new BookminiatmRequest(mName.getText().toString(), mMobile.getText().toString(), mEmail.getText().toString(), mAddress.getText().toString())));
                        mRestServiceUrl.bookATM(bookATM);
                    }
                })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();

    }


}
