// Skeleton: compiles its callers; the imps issue writes it.
package com.beltabex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.bean.Ifsc;

import java.util.ArrayList;

public class BankListRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BankListRecycler(Activity activity, ArrayList<Ifsc> ifscs) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
