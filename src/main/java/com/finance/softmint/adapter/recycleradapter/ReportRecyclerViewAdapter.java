/*
 * Renders one report list in a shared three-line row layout, with the row type fixed by the kind
 * string given at construction. onBindViewHolder gets the title, detail and amount strings from
 * texts. texts casts the row to the model class matching kind and formats its fields. For kinds
 * "1" and "5", each row also gets a tap listener that starts ComplainActivity with the row itself
 * as a Parcelable extra. Every element of one adapter's list must be the class that kind selects.
 */
package com.finance.softmint.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.ComplainActivity;
import com.finance.softmint.model.BalanceTransfer;
import com.finance.softmint.model.Complain;
import com.finance.softmint.model.PurchaseReport;
import com.finance.softmint.model.RechargeReport;
import com.finance.softmint.model.TransactionReport;
import com.finance.softmint.model.UtilityReport;
import com.finance.softmint.model.p2a.P2ATranferReport;

import java.util.ArrayList;

/**
 * Report rows; kind is the report's flag: "1" recharge, "2" transaction, "3" complaint, "4" balance
 * transfer, "5" bill payment, "6" purchase, "9" move to bank. A recharge or bill row opens the
 * complaint form for it.
 */
public class ReportRecyclerViewAdapter extends RecyclerView.Adapter<ReportRecyclerViewAdapter.ReportViewHolder> {

    private Activity activity;
    private String kind;
    /**
     * Wildcard list: its element type is known only through kind, and a mismatch surfaces as a
     * ClassCastException in texts.
     */
    private ArrayList<?> reports;

    public ReportRecyclerViewAdapter(Activity activity, String kind, ArrayList<?> reports) {
        this.activity = activity;
        this.kind = kind;
        this.reports = reports;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_report, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        final Object row = reports.get(position);
        String[] texts = texts(row);
        holder.title.setText(texts[0]);
        holder.detail.setText(texts[1]);
        holder.amount.setText(texts[2]);
        // kind is the same for every row of an adapter, so a recycled holder never carries a
        // listener its row should not have. Rows of other kinds get none.
        if (kind.equals("1") || kind.equals("5")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ComplainActivity.class);
                    // The extras carry flag 1, the report kind under the key "count", and the row
                    // under "parcelrecharge". The Parcelable cast requires RechargeReport and
                    // UtilityReport rows to implement it.
                    intent.putExtra("flag", 1);
                    intent.putExtra("count", kind);
                    intent.putExtra("parcelrecharge", (Parcelable) row);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /** Title, details and amount of a row of this kind. */
    private String[] texts(Object row) {
        // A switch on String compares with equals. Any kind other than "1" to "6" falls to
        // default, so "9" and any other flag are read as P2ATranferReport.
        switch (kind) {
            case "1":
                RechargeReport recharge = (RechargeReport) row;
                // Example: mobile M, operator O, TID T, date D, amount 10 and status S give "M
                // O", "TID T  D" and "Rs 10  S".
                return new String[]{recharge.getMobile() + "  " + recharge.getOperator(),
                        "TID " + recharge.getTid() + "  " + recharge.getDate(), "Rs " + recharge.getAmount() + "  " + recharge.getStatus()};
            case "2":
                TransactionReport transaction = (TransactionReport) row;
                return new String[]{transaction.getDescription(), transaction.getDate(), "Rs " + transaction.getAmount()};
            case "3":
                Complain complain = (Complain) row;
                // A complaint has no amount; its status fills the third slot without the "Rs"
                // prefix.
                return new String[]{complain.getType() + ": " + complain.getSubject(),
                        complain.getDescription() + "  " + complain.getDate(), complain.getStatus()};
            case "4":
                BalanceTransfer transfer = (BalanceTransfer) row;
                return new String[]{"To " + transfer.getToUserId(), transfer.getDate(), "Rs " + transfer.getAmount()};
            case "5":
                UtilityReport bill = (UtilityReport) row;
                return new String[]{bill.getConsumerNumber() + "  " + bill.getOperator(),
                        "TID " + bill.getTransactionId() + "  " + bill.getDate(), "Rs " + bill.getAmount() + "  " + bill.getStatus()};
            case "6":
                PurchaseReport purchase = (PurchaseReport) row;
                return new String[]{"From " + purchase.getUserid(), purchase.getDate(), "Rs " + purchase.getAmount()};
            default:
                P2ATranferReport p2a = (P2ATranferReport) row;
                // Move-to-bank rows show the account number as the title and append the status to
                // the amount, like recharge and bill rows.
                return new String[]{"A/c " + p2a.getAccountNo(), p2a.getDate(), "Rs " + p2a.getAmount() + "  " + p2a.getStatus()};
        }
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView title, detail, amount;

        ReportViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.report_title);
            detail = itemView.findViewById(R.id.report_detail);
            amount = itemView.findViewById(R.id.report_amount);
        }
    }
}
