/*
 * Shows beneficiaries in a RecyclerView, one row per entry with its name and account, and narrows
 * the rows with a text search. The constructor copies the supplied list into msearch as a
 * snapshot. filter clears the caller's list in place, refills it from that snapshot and then
 * redraws. Both the visible rows and getItemCount follow the caller's list.
 */
package com.finance.softmint.OpenBankDMT.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.OpenBankDMT.Models.BeneficiaryList;
import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

public class BeneficiaryListRecycler extends RecyclerView.Adapter<BeneficiaryListRecycler.ViewHolder> {

    /**
     * items is the displayed list and is the same object the caller passed in. msearch holds every
     * entry that was present when the adapter was built.
     */
    private ArrayList<BeneficiaryList> items,msearch;
    private Activity activity;
    private TextInputLayout textInputLayout,textInputLayoutLname,textInputLayoutOtp;
    private Button button;


    public BeneficiaryListRecycler(ArrayList<BeneficiaryList> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.msearch = new ArrayList<>();
        msearch.addAll(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private ImageView header;
        private TextView ben_name;
        private TextView ben_account;

        /**
         * Looks up the row's views once per inflated row, so binding does not search the layout
         * again.
         */
        private ViewHolder(View view) {
            super(view);
            mView = view;
            header=view.findViewById(R.id.header);
            ben_name=view.findViewById(R.id.rem_name);
            ben_account=view.findViewById(R.id.rem_account);
        }
    }

    @Override
    public BeneficiaryListRecycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_custom_benefiriary_search, viewGroup, false);
        return new BeneficiaryListRecycler.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final BeneficiaryListRecycler.ViewHolder viewHolder, final int position) {
        // Reads the entry at position from the current list, which may already be filtered.
        viewHolder.ben_name.setText(items.get(position).getName());
        viewHolder.ben_account.setText(items.get(position).getAccount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Matches case-insensitively where the account, name or mobile contains the text anywhere. For
     * example, "ab" keeps an entry named "Abhi" or one whose account contains "AB". An empty
     * string restores every snapshot entry. charText must not be null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(msearch);
        } else {
            for (BeneficiaryList beneficiary : msearch) {
                if (beneficiary.getAccount().toLowerCase(Locale.getDefault()).contains(charText) || beneficiary.getName().toLowerCase().contains(charText) || beneficiary.getMobile().toLowerCase().contains(charText)) {
                    items.add(beneficiary);
                }
            }
        }
        // A full refresh is used because the filtered set can change at any position.
        notifyDataSetChanged();
    }

}
