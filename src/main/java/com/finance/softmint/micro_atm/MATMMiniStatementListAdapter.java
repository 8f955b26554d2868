/*
 * RecyclerView adapter for the rows of a mini statement. Each MiniStatementModel is bound to one
 * row that shows its amount, its date reformatted from dd/MM/yyyy to dd-MMM-yyyy, its narration,
 * and a single letter, D or C, for its type.
 */
package com.finance.softmint.micro_atm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.fingpay.microatmsdk.data.MiniStatementModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MATMMiniStatementListAdapter extends RecyclerView.Adapter<MATMMiniStatementListAdapter.ViewHolder> {

    Activity activity;
    /**
     * The list is held by reference, so the row count and the rows follow its current contents;
     * later changes need a notify call on the adapter.
     */
    List<MiniStatementModel> miniStatements;

    public MATMMiniStatementListAdapter(Activity mActivity, List<MiniStatementModel> miniStatements) {
        this.miniStatements = miniStatements;
        this.activity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icici_mini_statament_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MiniStatementModel miniStatement = miniStatements.get(position);
        // The amount and narration are concatenated with an empty string, so a null value shows as
        // the text null.
        holder.mTransactionAmount.setText(""+miniStatement.getAmount());
        // The date string is converted through parseDateToddMMyyyy, which returns null when the
        // input does not match dd/MM/yyyy.
        holder.mTransactionDate.setText(parseDateToddMMyyyy(miniStatement.getDate()));
        holder.mTransactionNarration.setText(""+miniStatement.getNarration());
        // Only a Dr type, matched ignoring case, becomes D; every other value becomes C.
        if(miniStatement.getTxnType().equalsIgnoreCase("Dr")){
            holder.mTransactionType.setText("D");
        }else {
            holder.mTransactionType.setText("C");
        }
    }

    @Override
    public int getItemCount() {
        return miniStatements.size();
    }

    /**
     * Parses the input with the pattern dd/MM/yyyy and formats it with dd-MMM-yyyy, so a numeric
     * month becomes its short name in the default locale. Both formatters are created on each
     * call.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        TextView mTransactionAmount,mTransactionDate,mTransactionNarration,mTransactionType;
        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mTransactionAmount = itemView.findViewById(R.id.txt_amount);
            mTransactionDate = itemView.findViewById(R.id.txt_date);
            mTransactionNarration = itemView.findViewById(R.id.txt_remark);
            mTransactionType = itemView.findViewById(R.id.txt_type);
        }
    }
}
