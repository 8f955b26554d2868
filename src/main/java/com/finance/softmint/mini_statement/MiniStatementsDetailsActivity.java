/*
 * Shows the details of a mini statement read from the launching Intent. The Aadhar value, the
 * balance and the entry list come from the parcelable under "Data", while bank name and mobile
 * number come from string extras. onCreate reads the extras before initView looks up the views.
 * initView then fills them through setupView and wires the back button to finish.
 */
package com.finance.softmint.mini_statement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.mini_statement.adapter.MiniStatementListAdapter;
import com.finance.softmint.mini_statement.models.NewResponse.NewMiniStatementResponse;

public class MiniStatementsDetailsActivity extends AppCompatActivity {
    private NewMiniStatementResponse.DataEntity mData;
    private String mAadarNo, mMobile, mAmount, mBankName;
    private TextView txtAadarNo, txtBankName, txtAmount, txtMobileNo;
    private RecyclerView mStatementList;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_statements_details);

        // setupView dereferences mData and its map without null checks, so the caller must supply
        // "Data".
        mData = getIntent().getParcelableExtra("Data");
        mAadarNo = getIntent().getStringExtra("AadarNo");
        mMobile = getIntent().getStringExtra("MobileNo");
        mBankName = getIntent().getStringExtra("BankName");

        initView();

    }

    private void initView() {
        txtAadarNo = findViewById(R.id.tv_mini_aadar);
        txtBankName = findViewById(R.id.tv_mini_bankName);
        txtAmount = findViewById(R.id.tv_mini_balance);
        txtMobileNo = findViewById(R.id.tv_mini_number);
        mStatementList = findViewById(R.id.ministatementList);
        mBack = findViewById(R.id.img_back);
        setupView();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void setupView() {
        // Each text gets a trailing space, and a missing string extra shows as "null".
        txtAadarNo.setText(mData.getMap().getAadhar() + " ");
        txtAmount.setText(mData.getMap().getBalanceamountactual() + " ");
        txtBankName.setText(mBankName + " ");
        txtMobileNo.setText(mMobile + " ");

        LinearLayoutManager linearLayoutManagerVertical =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mStatementList.setLayoutManager(linearLayoutManagerVertical);

        // An adapter is attached only for a non-null, non-empty list; otherwise the list stays
        // blank. The ministatement object itself must be non-null for this check to run.
        if (mData.getMap().getMinistatement().getMyarraylist() != null && mData.getMap().getMinistatement().getMyarraylist().size() != 0) {
            MiniStatementListAdapter miniStatementListAdapter = new MiniStatementListAdapter(this, mData.getMap().getMinistatement().getMyarraylist());
            mStatementList.setAdapter(miniStatementListAdapter);
        }
    }
}
