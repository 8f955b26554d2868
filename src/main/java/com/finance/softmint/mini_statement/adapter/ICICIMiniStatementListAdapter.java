/*
 * Binds mini statement entries to rows that show the amount, a reformatted date, the narration and
 * a one-letter transaction type. onBindViewHolder takes the entry at the row position from the
 * list given to the constructor. It calls parseDateToddMMyyyy to turn a slash-separated day, month
 * number and four-digit year into day, short month name and year.
 */
package com.finance.softmint.mini_statement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.mini_statement.models.icici_ministatement_.Ministatement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ICICIMiniStatementListAdapter extends RecyclerView.Adapter<ICICIMiniStatementListAdapter.ViewHolder> {
    List<Ministatement> miniStatements;
    Activity activity;

    public ICICIMiniStatementListAdapter(Activity activity, List<Ministatement> miniStatements) {
        this.miniStatements = miniStatements;
        this.activity = activity;
    }
    @NonNull
    @Override
    public ICICIMiniStatementListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icici_mini_statament_list, parent, false);
        return new ICICIMiniStatementListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ICICIMiniStatementListAdapter.ViewHolder holder, int position) {

        Ministatement statement = miniStatements.get(position);

        // Concatenating with "" turns any amount into text, and a null amount shows as the word
        // "null".
        holder.mTransactionAmount.setText(""+statement.getAmount());
        holder.mTransactionDate.setText(parseDateToddMMyyyy(statement.getDate()));
        holder.mTransactionNarration.setText(""+statement.getNarration());

        // Only "Dr", in any letter case, becomes D. Every other value, including unknown types,
        // shows C, and a null type throws NullPointerException.
        if(statement.getTxnType().equalsIgnoreCase("Dr")){
            holder.mTransactionType.setText("D");
        }else {
            holder.mTransactionType.setText("C");
        }
    }

    @Override
    public int getItemCount() {
        return miniStatements.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView mTransactionAmount, mTransactionDate,mTransactionNarration,mTransactionType;

        public ViewHolder(View mView) {
            super(mView);
            this.mView = mView;

            mTransactionAmount = (TextView) mView.findViewById(R.id.txt_amount);
            mTransactionDate = (TextView) mView.findViewById(R.id.txt_date);
            mTransactionNarration = (TextView) mView.findViewById(R.id.txt_remark);
            mTransactionType = (TextView) mView.findViewById(R.id.txt_type);
        }
    }


    /**
     * Both formats use the default locale, so month names follow the device language.
     * SimpleDateFormat is lenient by default, so a day of 32 rolls into the next month instead of
     * failing.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        // On a parse failure the stack trace is printed and null is returned, which leaves the
        // date view empty. A null input string throws NullPointerException, which is not caught
        // here.
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
