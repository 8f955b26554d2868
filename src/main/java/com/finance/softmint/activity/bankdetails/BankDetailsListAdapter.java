/*
 * Turns a list of BankList records into RecyclerView rows, one per account. Each row shows the
 * account number, holder name, IFSC code, bank and branch. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder. Because the adapter keeps the caller's list by reference, the
 * owner changes it and then calls a notify method to refresh.
 */
package com.finance.softmint.activity.bankdetails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.model.userBankDetails.BankList;

import java.util.ArrayList;

public class BankDetailsListAdapter extends RecyclerView.Adapter<BankDetailsListAdapter.BankDetailsHolder> {

    /**
     * Assigned by reference in the constructor, not copied; the owning activity adds to it and
     * getItemCount reads its current size.
     */
    private ArrayList<BankList> bankDetails;
    private Activity activity;

    public BankDetailsListAdapter(ArrayList<BankList> bankDetails, Activity activity) {
        this.bankDetails = bankDetails;
        this.activity = activity;
    }

    @NonNull
    @Override
    public BankDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the layout params resolve.
        View view = LayoutInflater.from(activity).inflate(R.layout.indiview_bank_details, parent, false);

        return new BankDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankDetailsHolder holder, int position) {

        // position is always within 0 to getItemCount() - 1, so this get stays in range while the
        // list is changed only together with a notify call.
        BankList bankList = bankDetails.get(position);
        holder.tv_accno.setText(bankList.getAccount());
        holder.tv_accname.setText(bankList.getName());
        holder.tv_ifsc_code.setText(bankList.getIfsc());
        holder.tv_bank.setText(bankList.getBank());
        holder.tv_branch.setText(bankList.getBranch());
    }

    @Override
    public int getItemCount() {
        return bankDetails.size();
    }


    /**
     * Looks up the five TextViews once per created row, so rebinding a recycled row only sets text
     * and does not search the view tree again.
     */
    class BankDetailsHolder extends RecyclerView.ViewHolder {
        public TextView tv_accno, tv_accname, tv_ifsc_code,tv_bank,tv_branch;

        public BankDetailsHolder(View itemView) {
            super(itemView);
            tv_accno = (TextView) itemView.findViewById(R.id.bankdet_accno);
            tv_accname = (TextView) itemView.findViewById(R.id.bankdet_accname);
            tv_ifsc_code = (TextView) itemView.findViewById(R.id.bankdet_ifsc);
            tv_bank = (TextView) itemView.findViewById(R.id.bankdet_bank_name);
            tv_branch = (TextView) itemView.findViewById(R.id.bankdet_branch);


        }
    }
}
