// Skeleton: compiles its callers; the core issue writes it.
package com.finance.softmint.adapter.recycleradapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.model.Operator;

import java.util.ArrayList;

public class OperatorRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OperatorRecyclerViewAdapter(Activity activity, String count, ArrayList<Operator> operators) {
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
