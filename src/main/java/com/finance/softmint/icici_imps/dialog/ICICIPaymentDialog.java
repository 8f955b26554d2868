/*
 * A dialog that shows a payment summary for one beneficiary and asks for a PIN of at least eight
 * characters before going on. onCreate sets the layout and then binds the annotated views with
 * ButterKnife. It then copies the beneficiary's details into fields and formats the amount and
 * account details into the first text view. submitPayment attaches the confirm handler, which
 * shows an error in the third view when the PIN is short and otherwise shows the loading indicator
 * and stores the PIN.
 */
package com.finance.softmint.icici_imps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.retrofit.ICICIAPIService;
import com.finance.softmint.icici_imps.retrofit.ICICIRetrofitClient;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.beltabex.bean.BeneficiaryDetail;
import com.beltabex.bean.skypointimps.ResponceOutput;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;

public class ICICIPaymentDialog extends Dialog {
    @BindView(R.id.ipinedit)
    EditText pineditext;
    @BindView(R.id.material_design_linear_spin_fade_loader2)
    AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * The list keeps the id order given here: index 0 is the message, 1 the resend link, 2 the
     * error text and 3 the confirm button, and onCreate and submitPayment address them only by
     * these indexes.
     */
    @BindViews({R.id.ld_message,R.id.resendIPIN,R.id.ld_error_message,R.id.btn_confirm})
    List<TextView> textViews;

    private ProgressDialog progressDialog, progressDialog2;
    private ICICIAPIService apiService;
    private HashMap<String, String> hashMap;
    private ICICIImpsSession sessionManager;
    private StringBuilder stringBuilder;
    private int ben_id;
    private String con_id, remark, amount, ipin,ben_bank_name,ben_acc_no,ben_ifsc,ben_name,ben_mob,mes;
    private String ben_acc_name,accname,narration;
    Activity activity;
    private TextView resetipin;
    private ResponceOutput responceOutput;
    BeneficiaryDetail benificiary;

    public ICICIPaymentDialog(Activity a, String remark, String amount, ResponceOutput responceOutput,BeneficiaryDetail benificiary) {
        super(a);
        activity = a;
        this.remark = remark;
        this.amount = amount;
        this.responceOutput = responceOutput;
        this.benificiary = benificiary;

    }
    public void hideSoftKeyboard(EditText inputField) {
        if (inputField == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_confirm_page);
        // Must follow setContentView, because binding looks the views up in the dialog's content;
        // the annotated fields stay null until it runs.
        ButterKnife.bind(this);
        apiService =
                ICICIRetrofitClient.getApiService();
        sessionManager = new ICICIImpsSession(activity.getApplicationContext());
        // Reads the stored user details once, when the dialog is created.
        hashMap = sessionManager.getUserDetails();

        stringBuilder = new StringBuilder();
        pineditext.requestFocus();
        ben_id=benificiary.getBeneficiaryID();
        ben_bank_name=benificiary.getBankName();
        ben_acc_no=benificiary.getAccountNumber();
        ben_ifsc=benificiary.getIfscCode();
        ben_name=benificiary.getBeneficiaryName();
        ben_mob=benificiary.getContactNumber();
        ben_acc_name=benificiary.getAcountName();
        // With amount "500", the message starts "500 Will be Payed to the Beneficiary Account",
        // followed by the account name, number, bank and IFSC code in that order.
        textViews.get(0).setText(String.format("%s Will be Payed to the Beneficiary Account %s " +
                "with Account no %s of Bank %s with ifsc code %s", amount,ben_acc_name,ben_acc_no,ben_bank_name,ben_ifsc));

        textViews.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "clicked", Toast.LENGTH_SHORT).show();
            }
        });

        // Index 3 of the bound list is the confirm button.
        submitPayment(textViews.get(3));
    }

    private void submitPayment(TextView submitButton){
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so "1234567" shows the error while "12345678" or
                // anything longer is accepted; the error text is not cleared on a later success.
                if (pineditext.getText().toString().length()<8){
                    textViews.get(2).setText("Error! Need to enter pin of 8 digits");
                }
                else{
                    // show the loading indicator
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    // The PIN is read again here and kept in the ipin field.
                    ipin=pineditext.getText().toString();
                    new ICICIImpsSession(activity).getUserDetails();
                }
            }
        });
    }



}
