/*
 * Shows the result of a money transfer from Intent extras: a FLAG string, a parcelable response
 * under "_RESULT", and mobile, amount and operator strings. The response is read and the views are
 * filled only when FLAG equals "DMT". Status "1" sets the tick icon and success text, "0" the
 * cross icon and failure text. The passed amount and the response message are shown, while the
 * mobile, closing amount and textView9 views are hidden.
 */
package com.finance.softmint.OpenBankDMT;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.finance.softmint.OpenBankDMT.Models.MoneyTransferOpenResponse;
import com.finance.softmint.R;

public class DMTSUCCESSACTIVITY extends AppCompatActivity {
    /**
     * Extra keys that callers must use when starting this activity.
     */
    public static final String RECHARGE_RESULT_TAG = "_RESULT";
    public static final String RECHARGE_MOBILE = "_MOBILE";
    public static final String RECHARGE_AMOUNT = "_AMOUNT";
    public static final String RECHARGE_OPERATOR = "_OPERATOR";
    private String mobileNo;
    private String amount;
    private String operator;
    private MoneyTransferOpenResponse moneyTransferOpenResponse;
    private String mFlag;
    ImageView iv_rechargeStatus, iv_operatorLogo;
    TextView tv_amount, tv_mobile, tv_message, textView9, tv_recharge_message,tv_recharge_closing_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_success);

        Intent intent = getIntent();
        // FLAG selects what is shown; "DMT" is the only value handled here.
        mFlag = getIntent().getStringExtra("FLAG");
        // On any other flag the response stays null and is never read.
        if (mFlag.equals("DMT")) {
            moneyTransferOpenResponse = (MoneyTransferOpenResponse) getIntent().getParcelableExtra
                    (RECHARGE_RESULT_TAG);
        }
        mobileNo = intent.getStringExtra(RECHARGE_MOBILE);
        amount = intent.getStringExtra(RECHARGE_AMOUNT);
        operator = intent.getStringExtra(RECHARGE_OPERATOR);
        iv_operatorLogo = (ImageView) findViewById(R.id.iv_operqtor);
        iv_rechargeStatus = (ImageView) findViewById(R.id.iv_recharge_status);
        tv_mobile = (TextView) findViewById(R.id.tv_nobile_no);
        tv_amount = (TextView) findViewById(R.id.tv_recharge_amount);

        tv_message = (TextView) findViewById(R.id.tv_mesage);
        textView9 = (TextView) findViewById(R.id.textView9);
        tv_recharge_message = (TextView) findViewById(R.id.tv_recharge_message);
        tv_recharge_closing_amount=(TextView)findViewById(R.id.tv_recharge_closing_amount);

        // String concatenation turns a missing operator extra into the text "null" rather than
        // failing.
        Toast.makeText(DMTSUCCESSACTIVITY.this, "" + operator, Toast.LENGTH_SHORT).show();
        if (mFlag.equals("DMT")) {
            Glide.with(this)
                    .load(R.drawable.ic_imps)
                    .into(iv_rechargeStatus);
            // Status is compared ignoring case; any value other than "1" or "0" leaves the icon
            // and result text as laid out, but the amount and message below are still set.
            if (moneyTransferOpenResponse.getStatus().equalsIgnoreCase("1")) {
                iv_operatorLogo.setImageResource(R.drawable.ic_tick);
                tv_recharge_message.setText("DMT Successful");
                tv_recharge_message.setTextColor(Color.parseColor("#ff99cc00"));
                tv_amount.setTextColor(Color.parseColor("#ff99cc00"));
            } else if (moneyTransferOpenResponse.getStatus().equalsIgnoreCase("0")) {
                iv_operatorLogo.setImageResource(R.drawable.cross);
                tv_recharge_message.setText("DMT Failed");
                tv_recharge_message.setTextColor(Color.parseColor("#ffff4444"));
                tv_amount.setTextColor(Color.parseColor("#ffff4444"));
            }
            // The amount is shown exactly as the caller passed it, e.g. "500" shows as "500".
            tv_amount.setText(amount);
            tv_mobile.setText(mobileNo);
            tv_message.setText(moneyTransferOpenResponse.getMessage());
            // INVISIBLE rather than GONE keeps the space of these views, so the rest of the layout
            // does not move.
            tv_recharge_closing_amount.setVisibility(View.INVISIBLE);
            textView9.setVisibility(View.INVISIBLE);
            tv_mobile.setVisibility(View.INVISIBLE);
        }
    }
}
