/*
 * Shows the result of one transaction, taken from an EncoreAEPSResponse passed in as the "Data"
 * parcelable extra. onCreate reads that object before initView. initView binds the views and calls
 * setupView, which copies the response fields into text views and picks a success or fail image.
 * Close just finishes the screen.
 */
package com.finance.softmint.icici_aeps;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;

public class TransationDialog extends AppCompatActivity {

    private ImageView mStatus;
    private TextView mTxnStatus, mTxnShowAmount, mTxnAvailableAmount, mTxnDate, mTxnName, mTxnId, mTxnImgStatus;
    private EncoreAEPSResponse mAepsResponse;
    private TextView mClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transation_dialog);
        // Must be read before initView, because setupView uses it without a null check, so the
        // "Data" extra is required.
        mAepsResponse = getIntent().getParcelableExtra("Data");
        initView();
    }

    private void initView() {
        mStatus = findViewById(R.id.img_txn_status);
        mTxnImgStatus = findViewById(R.id.txt_txn_status_bottom);
        mTxnStatus = findViewById(R.id.txt_txn_status);
        mTxnShowAmount = findViewById(R.id.txt_txn_amount);
        mTxnAvailableAmount = findViewById(R.id.txt_txn_balance);
        mTxnDate = findViewById(R.id.txt_txn_date);
        mTxnName = findViewById(R.id.txt_txn_bc_name);
        mTxnId = findViewById(R.id.txt_txn_id);
        mClose = findViewById(R.id.txt_close);
        setupView();

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupView() {

        // The "" + prefix turns a null field into the text "null" instead of throwing.
        mTxnId.setText("" + mAepsResponse.getEncoretransactionid());
        mTxnStatus.setText("" + mAepsResponse.getMessage());
        mTxnShowAmount.setText("" + mAepsResponse.getTransactionamount());
        mTxnAvailableAmount.setText("" + mAepsResponse.getBalanceamount());
        // Date and time are joined by one space, for example "date time".
        mTxnDate.setText(mAepsResponse.getDate() + " " + mAepsResponse.getTime());
        mTxnName.setText("" + mAepsResponse.getMessage());
        mTxnImgStatus.setText("" + mAepsResponse.getTransactionstatus());


        // Only a statuscode of exactly 10000 loads the success drawable; any other value,
        // including the default 0, loads the fail one.
        if (mAepsResponse.getStatuscode() == 10000) {
            Glide.with(this).load(R.drawable.success).into(mStatus);
        } else {
            Glide.with(this).load(R.drawable.fail).into(mStatus);
        }

    }
}
