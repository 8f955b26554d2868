// Skeleton: compiles its callers; the aeps issue writes it.
package com.finance.softmint.aeps.Aeps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.aeps.model.AepsReport.RBLReport;
import com.finance.softmint.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class AepsReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AepsReportAdapter(ArrayList<RBLReport> reports, RecyclerView recyclerView, Activity activity) {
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

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    }

    public void setLoaded() {
    }

    public void updateList(ArrayList<RBLReport> reports) {
    }
}
