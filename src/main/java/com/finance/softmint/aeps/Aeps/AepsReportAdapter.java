/*
 * Displays a paged list of RBLReport rows in which a null element renders as a progress row, and
 * asks for more data when the user scrolls to the end. The scroll listener sets loading before
 * calling onLoadMore, so further scrolling does nothing until setLoaded is called after the new
 * data is handled. The adapter never inserts or removes the null placeholder itself; whoever owns
 * the list does that and then calls updateList.
 */
package com.finance.softmint.aeps.Aeps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.model.AepsReport.RBLReport;
import com.finance.softmint.utils.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * Rows of the AEPS report; a null entry is the loading row. Scrolling to the last row asks the
 * OnLoadMoreListener for more until setLoaded is called.
 */
public class AepsReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_PROG = 0;
    private ArrayList<RBLReport> rblReports;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    /**
     * The scroll listener is attached to the given RecyclerView here, so each adapter built on the
     * same view adds one more listener.
     */
    public AepsReportAdapter(ArrayList<RBLReport> rblReports, RecyclerView recyclerView, Activity activity) {
        this.rblReports = rblReports;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls (dy > 0) count. With 20 items, last visible index 19 gives
                // 19 + 1 >= 20 and a load starts; index 18 does not. The cast requires a
                // LinearLayoutManager or a subclass of it.
                if (dy > 0 && !loading && manager.findLastVisibleItemPosition() + 1 >= manager.getItemCount()) {
                    // loading is set even when no listener is registered, so without one further
                    // loads stay blocked until setLoaded.
                    loading = true;
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    /** Shows the given list (kept, not copied). */
    public void updateList(ArrayList<RBLReport> rblReports) {
        this.rblReports = rblReports;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Call once per handled page; until then no further onLoadMore fires.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element selects the progress layout. onCreateViewHolder and onBindViewHolder both
        // rely on this split.
        return rblReports.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType == VIEW_ITEM ? R.layout.list_row_report : R.layout.progressbar_item, parent, false);
        // The progress row gets an anonymous holder with nothing to bind, so the instanceof check
        // in onBindViewHolder skips it.
        return viewType == VIEW_ITEM ? new ReportViewHolder(v) : new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReportViewHolder) {
            RBLReport report = rblReports.get(position);
            ReportViewHolder row = (ReportViewHolder) holder;
            row.orderId.setText(report.getOrderId());
            row.type.setText("Code: " + report.getProcessingCode());
            row.date.setText(report.getDate());
            row.time.setText(report.getTime());
            // Amount, code and RRN get fixed prefixes; the remaining fields are shown as the
            // report gives them.
            row.amount.setText("₹ " + report.getAmount());
            row.aadhar.setText(report.getAadhar());
            row.bank.setText(report.getBankName());
            row.rrn.setText("RRN: " + report.getRrn());
            row.status.setText(report.getStatus());
        }
    }

    @Override
    public int getItemCount() {
        return rblReports.size();
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        final TextView orderId, type, date, time, amount, aadhar, bank, rrn, status;

        ReportViewHolder(View v) {
            super(v);
            orderId = v.findViewById(R.id.list_recharge_tx_no);
            type = v.findViewById(R.id.list_item_tx);
            date = v.findViewById(R.id.list_recharge_date);
            time = v.findViewById(R.id.list_recharge_time);
            amount = v.findViewById(R.id.list_item_tv_amount_value);
            aadhar = v.findViewById(R.id.tv_list_aadhar);
            bank = v.findViewById(R.id.tv_list_bankres);
            rrn = v.findViewById(R.id.tv_list_rrn_no);
            status = v.findViewById(R.id.list_recharge_status_message);
            // The download receipt view in list_row_report is hidden in every row this adapter
            // creates.
            v.findViewById(R.id.textview_download_recipe).setVisibility(View.GONE);
        }
    }
}
