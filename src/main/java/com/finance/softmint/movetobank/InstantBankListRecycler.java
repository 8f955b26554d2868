/*
 * RecyclerView adapter that shows each registered P2AMoneyUser as a card and opens follow-up
 * screens from it. onBindViewHolder fills the account name, number, IFSC and mobile texts and
 * wires two taps: the card opens InstantSettlementP2A, and the edit icon opens
 * BankRegisterActivity in edit mode. Both pass the row under the "Data" key, which
 * BankRegisterActivity reads back with getParcelableExtra, so P2AMoneyUser must stay Parcelable.
 */
package com.finance.softmint.movetobank;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.model.p2a.checkregister.P2AMoneyUser;

import java.util.List;

public class InstantBankListRecycler extends RecyclerView.Adapter<InstantBankListRecycler.ViewHolder> {

    /**
     * Used both as the Intent context and to start the next screens.
     */
    Activity activity;
    /**
     * Held by reference, not copied; getItemCount and getList read this same list.
     */
    List<P2AMoneyUser> items;

    public InstantBankListRecycler(Activity activity, List<P2AMoneyUser> items) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.bankdet_accname.setText(items.get(position).getRemName());
        holder.bankdet_accno.setText(items.get(position).getBeneAccNo());
        holder.bankdet_ifsc.setText(items.get(position).getBeneIFSC());
        // The text view named for the bank name shows the remitter's mobile number.
        holder.bankdet_bank_name.setText(items.get(position).getRemMobile());

        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, InstantSettlementP2A.class);
                intent.putExtra("Data", items.get(position));
                activity.startActivity(intent);
            }
        });


        holder.imgEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BankRegisterActivity.class);
                intent.putExtra("Data", items.get(position));
                // Together with "Data", this flag makes BankRegisterActivity prefill its fields
                // and relabel itself "Update Account".
                intent.putExtra("IsEdit", true);
                activity.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list passed to the constructor, so changes made through it alter what the
     * adapter shows.
     */
    public List<P2AMoneyUser> getList() {
        return items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView bankdet_accno, bankdet_accname, bankdet_ifsc, bankdet_bank_name;
        public TextView btn_pay_, btn_edit_bank;
        public ImageView imgEdt;
        private LinearLayout mParentLayout;

        /**
         * Each child view is looked up once per holder, so binding only sets text and listeners.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;

            bankdet_accno = (TextView) mView.findViewById(R.id.bankdet_accno);
            bankdet_accname = (TextView) mView.findViewById(R.id.bankdet_accname);
            bankdet_ifsc = (TextView) mView.findViewById(R.id.bankdet_ifsc);
            bankdet_bank_name = (TextView) mView.findViewById(R.id.bankdet_bank_name);
            btn_pay_ = (TextView) mView.findViewById(R.id.btn_pay_);
            btn_edit_bank = (TextView) mView.findViewById(R.id.btn_edit_bank);
            imgEdt = (ImageView) mView.findViewById(R.id.bank_edt);
            mParentLayout = (LinearLayout) mView.findViewById(R.id.parent_layout);

        }
    }
}
