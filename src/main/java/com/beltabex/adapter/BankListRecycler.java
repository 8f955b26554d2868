/*
 * Adapter over a caller-owned list of Ifsc. Each row shows only the bank name, and the click
 * handler, set anew on each bind, captures that row's Ifsc for the new form.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.fragment.DMRBenificiaryRegister;

import java.util.ArrayList;

/**
 * Banks to pick from; a tap puts the beneficiary form back in framebeneficiary with that bank.
 */
public class BankListRecycler extends RecyclerView.Adapter<BankListRecycler.ViewHolder> {
    /**
     * Cast to AppCompatActivity on click, so it must be one, or the tap throws ClassCastException.
     */
    private final Activity activity;
    /**
     * The constructor stores this reference without copying it; changes made by the owner appear
     * only after the adapter is notified.
     */
    private final ArrayList<Ifsc> items;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textbank;

        ViewHolder(View view) {
            super(view);
            textbank = view.findViewById(R.id.textbank);
        }
    }

    public BankListRecycler(Activity activity, ArrayList<Ifsc> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Ifsc bank = items.get(position);
        holder.textbank.setText(bank.getBankName());
        // The listener is replaced on every bind, so a recycled row always opens the bank it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.framebeneficiary, DMRBenificiaryRegister.newInstance(bank))
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty one shows no rows.
        return items.size();
    }
}
