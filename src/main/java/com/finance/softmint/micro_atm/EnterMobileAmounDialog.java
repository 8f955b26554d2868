/*
 * A small dialog that collects a mobile number and, for cash withdrawal or deposit, an amount,
 * then passes them to a listener the caller registers. The transaction type given at construction
 * decides whether the amount field is shown and whether it is required. Views are bound after the
 * layout is set in onCreate. On a valid submit the dialog calls SetOnClickMobile.onClickAepsMobile
 * and does not close itself, so closing is left to the listener or the user.
 */
package com.finance.softmint.micro_atm;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;

public class EnterMobileAmounDialog extends Dialog {

    /**
     * Kept from the constructor, but onCreate and the click handler read only txnType.
     */
    Activity activity;
    /**
     * Must not be null: onCreate and the click handler call equals on it. Only "CASH_WITHDRAWAL"
     * and "CASH_DEPOSIT" turn on the amount field; any other value, such as "BALANCE_ENQUIRY",
     * asks for the mobile number alone.
     */
    String txnType;

    SetOnClickMobile setOnClickMobile;
    @BindView(R.id.editmobile)
    EditText editmobile;
    @BindView(R.id.editamount)
    EditText editamount;
    @BindView(R.id.acbSubmit)
    AppCompatButton acbSubmit;

    /**
     * Callback for a submit that passes validation; amount is the empty string for transaction
     * types that do not show the amount field.
     */
    public interface SetOnClickMobile {
        void onClickAepsMobile(String mobile,String amount);
    }

    public SetOnClickMobile getSetOnClickMobile() {
        return setOnClickMobile;
    }

    public void setSetOnClickMobile(SetOnClickMobile setOnClickMobile) {
        this.setOnClickMobile = setOnClickMobile;
    }
    View mLoginFormView;
    public String number;

    public EnterMobileAmounDialog(Activity activity,String txnType) {
        super(activity);
        this.activity = activity;
        this.txnType=txnType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_mobile_amount_dialog_layout);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);

        if(txnType.equals("CASH_WITHDRAWAL")|| txnType.equals("CASH_DEPOSIT") ){
            editamount.setVisibility(View.VISIBLE);

        }else {
            editamount.setVisibility(View.GONE);
        }



        // Checks run mobile first, then amount, so with both fields empty only the mobile field
        // gets the error and the focus.
        acbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(txnType.equals("CASH_WITHDRAWAL")|| txnType.equals("CASH_DEPOSIT") ){
                    if(!editmobile.getText().toString().isEmpty()){
                        if(!editamount.getText().toString().isEmpty()){
                            // With no listener set, a valid submit does nothing and the dialog
                            // stays open.
                            if(setOnClickMobile!=null){
                                // Only the amount is trimmed; the mobile text goes through as
                                // typed. The empty check runs on the untrimmed text, so an amount
                                // of only spaces passes it and arrives as "".
                                setOnClickMobile.onClickAepsMobile(editmobile.getText().toString(),editamount.getText().toString().trim());                            }

                        }else {
                            editamount.setError("Please Enter Amount");
                            editamount.requestFocus();
                        }
                    }else {
                        editmobile.setError("Please Enter Mobile");
                        editmobile.requestFocus();
                    }

                }else {
                    if(!editmobile.getText().toString().isEmpty()){
                        if(setOnClickMobile!=null){
                            // The amount field is hidden for these types, so an empty amount is
                            // sent whatever text that field may hold.
                            setOnClickMobile.onClickAepsMobile(editmobile.getText().toString(),"");
                        }
                    }else {
                        editmobile.setError("Please Enter Mobile");
                        editmobile.requestFocus();
                    }
                }

            }
        });

    }
}
