/*
 * Binds the statement rows of a parsed NewMiniStatementResponse to list items, where each
 * MyArrayListEntity wraps a MapEntity. Each row shows the amount followed by its transaction type
 * in brackets, the date reformatted by parseDateToddMMyyyy, and the narration. Debits are coloured
 * red and all other rows green. The adapter only reads the list it was given and never changes it.
 */
package com.finance.softmint.mini_statement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.mini_statement.models.NewResponse.NewMiniStatementResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiniStatementListAdapter extends RecyclerView.Adapter<MiniStatementListAdapter.ViewHolder> {
    List<NewMiniStatementResponse.MyArrayListEntity> miniStatements;
    Activity activity;

    public MiniStatementListAdapter(Activity activity, List<NewMiniStatementResponse.MyArrayListEntity> miniStatements) {
        this.miniStatements = miniStatements;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MiniStatementListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ministatement_list, parent, false);
        return new MiniStatementListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MiniStatementListAdapter.ViewHolder holder, int position) {

        NewMiniStatementResponse.MyArrayListEntity recharge = miniStatements.get(position);

        // For amount "250" and type "Dr" the text reads "250(Dr)". A row whose map is null throws
        // NullPointerException here.
        holder.mTransactionAmount.setText(recharge.getMap().getAmount()+"("+recharge.getMap().getTxntype()+")");
        holder.mTransactionDate.setText(parseDateToddMMyyyy(recharge.getMap().getDate()));
        holder.mTransactionNarration.setText("" + recharge.getMap().getNarration());

        // Both branches set a colour because row views are reused, and setting only the debit
        // colour would leave red text on recycled credit rows. The comparison ignores case, so
        // "dr" and "DR" are debits too.
        if(recharge.getMap().getTxntype().equalsIgnoreCase("Dr")){

            holder.mTransactionAmount.setTextColor(Color.parseColor("#BC2828"));
        }else {

            holder.mTransactionAmount.setTextColor(Color.parseColor("#76CA2C"));
        }
    }

    @Override
    public int getItemCount() {
        return miniStatements.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView mTransactionAmount, mTransactionDate, mTransactionNarration;

        public ViewHolder(View mView) {
            super(mView);
            this.mView = mView;

            mTransactionAmount = (TextView) mView.findViewById(R.id.tv_mini_transaction_amount);
            mTransactionDate = (TextView) mView.findViewById(R.id.tv_mini_transaction_date);
            mTransactionNarration = (TextView) mView.findViewById(R.id.tv_mini_transaction_narration);

        }
    }


    /**
     * Reads dd/MM/yyyy and writes dd-MMM-yyyy, both in the default locale and with lenient
     * parsing, so a day past the month's end rolls over instead of failing.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        // On a parse failure the trace is printed and null is returned, which leaves the date view
        // empty.
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
