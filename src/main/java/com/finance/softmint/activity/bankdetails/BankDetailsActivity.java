/*
 * Shows the user's own bank accounts in a vertical list. onCreate starts the account request
 * through RestServiceUrlImpl, passing this activity as the BankDetailsView. It then attaches an
 * adapter that shares the bankDetails list and prepares a non-cancellable progress dialog.
 * showAccountList later dismisses the dialog, appends the received accounts to that shared list
 * and tells the adapter to redraw.
 */
package com.finance.softmint.activity.bankdetails;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.model.userBankDetails.BankList;
import com.finance.softmint.retrofit.RestServiceUrlImpl;

import java.util.ArrayList;

public class BankDetailsActivity extends AppCompatActivity implements BankDetailsView {

    /**
     * The adapter holds this same list instance, so filling it in place and notifying is enough to
     * refresh the rows without a new adapter.
     */
    private ArrayList<BankList> bankDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressDialog mProgressDialog;

    private BankDetailsListAdapter bankDetailsListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        RestServiceUrlImpl restServiceUrl = new RestServiceUrlImpl(this);
        restServiceUrl.getSelfBankDetails();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_for_account);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading...");

        bankDetailsListAdapter = new BankDetailsListAdapter(bankDetails, this);
        recyclerView.setAdapter(bankDetailsListAdapter);


    }

    @Override
    public void showAccountList(ArrayList<BankList> listArrayList) {
        mProgressDialog.dismiss();
        // Appends rather than replaces, so each call adds rows after any already shown.
        bankDetails.addAll(listArrayList);
        bankDetailsListAdapter.notifyDataSetChanged();
    }
}
