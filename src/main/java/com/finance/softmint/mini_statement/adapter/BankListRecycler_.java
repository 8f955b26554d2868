/*
 * Shows a scrolling list of bank names and narrows it in place by a search string. The constructor
 * keeps the caller's list as the displayed list and copies its elements into searchList. filter
 * rebuilds the displayed list from that copy and redraws it, so the caller's own list object
 * changes as the user searches.
 */
package com.finance.softmint.mini_statement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.model.AEPSBankList;

import java.util.ArrayList;
import java.util.Locale;

public class BankListRecycler_ extends RecyclerView.Adapter<BankListRecycler_.ViewHolder> {
    ArrayList<AEPSBankList> aepsBankList;
    ArrayList<AEPSBankList> searchList;
    Activity activity;

    public BankListRecycler_(Activity activity, ArrayList<AEPSBankList> aepsBankList) {
        this.activity = activity;
        this.aepsBankList = aepsBankList;
        // The copy is filled only here, so banks added to the caller's list later are dropped by
        // the next filter call.
        this.searchList = new ArrayList<>();
        searchList.addAll(aepsBankList);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textbank.setText(aepsBankList.get(position).getBank_name());
    }

    @Override
    public int getItemCount() {
        return aepsBankList.size();
    }

    /**
     * Matching is a case-insensitive substring test in the default locale, so "sb" keeps a bank
     * named "SBI Bank". An empty query restores every bank, and a null query throws
     * NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        aepsBankList.clear();
        if (charText.length() == 0) {
            aepsBankList.addAll(searchList);
        } else {
            for (AEPSBankList bank : searchList) {
                if (bank.getBank_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    aepsBankList.add(bank);
                }
            }
        }
        // A full refresh is used because any number of rows may have been removed or restored.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textbank;
        public ImageView imagesp;
        public final View mView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            textbank = itemView.findViewById(R.id.textbank);

            imagesp = itemView.findViewById(R.id.imagesp);
        }
    }
}
