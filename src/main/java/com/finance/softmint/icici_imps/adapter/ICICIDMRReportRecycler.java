/*
 * Shows transfer report rows with the beneficiary, account number, receipt id, closing balance,
 * amount, date and a status icon. Each bind clears the balance, amount, date and icon. It then
 * fills the row from the report item inside a try block, so a bad item leaves a partly filled row
 * instead of stopping the list. Row taps are given a listener that does nothing.
 */
package com.finance.softmint.icici_imps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.dialog.ICICIDMRBottomSheetFragment;
import com.beltabex.bean.skypointimps.responce.ListItem;

import java.util.ArrayList;

public class ICICIDMRReportRecycler extends RecyclerView.Adapter<ICICIDMRReportRecycler.ViewHolder> {
    private Animation slide_out;
    private Animation slide_in;
    private TextView pos, sp;
    RecyclerView sublist;
    RelativeLayout subnav_menu;
    private View view;
    ArrayList<ListItem> dmrreports;
    RelativeLayout relativeLayout;
    ImageView imageView;
    private Activity activity;
    private Intent intent;
    private Double amt;
    ICICIDMRBottomSheetFragment dialog;
    private String status;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView accno, ben_name, closingbal,
                receiptid, textdate, textamt;
        private ImageView imagestatus;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ben_name = (TextView) mView.findViewById(R.id.ben_name);
            accno = (TextView) mView.findViewById(R.id.accno);
            textamt = (TextView) mView.findViewById(R.id.textamt);
            textdate = (TextView) mView.findViewById(R.id.textdate);
            closingbal = (TextView) mView.findViewById(R.id.closingbal);
            receiptid = (TextView) mView.findViewById(R.id.receiptid);
            imagestatus = (ImageView) mView.findViewById(R.id.imagestatus);
        }
    }

    public ICICIDMRReportRecycler(Activity activity, ArrayList<ListItem> dmrreports) {
        this.dmrreports = dmrreports;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view_new = layoutInflater.inflate(R.layout.imps_layout_list, parent, false);
        return new ViewHolder(view_new);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while filling a row, such as a non-numeric amount or a null status, is
        // printed; fields set before it keep their new text, the rest are left blank.
        holder.closingbal.setText("");
        holder.textamt.setText("");
        holder.textdate.setText("");
        holder.imagestatus.setImageDrawable(null);
        try {
            // The item is fetched inside the try block, so an index outside the list is also
            // caught and printed.
            final ListItem report = dmrreports.get(position);
            holder.ben_name.setText(report.getBeneName());
            holder.accno.setText(report.getAccountNo());
            holder.receiptid.setText(String.format("Receipt id : %s", report.getRecieptId()));
            // The balance string is parsed as a double before it is formatted, so "1500" is shown
            // as "Closing Balance : 1500.0". Text that is not a number throws here, and the
            // amount, date and icon stay blank.
            holder.closingbal.setText(String.format("Closing Balance : %s", Double.valueOf(report.getClBal())));
            holder.textamt.setText(String.format("Amount : %s", Double.valueOf(report.getAmount())));
            // Date and time are joined with a single space.
            holder.textdate.setText(String.format("%s %s", report.getDate(), report.getTime()));


            // Status matching is exact and case-sensitive. "SUCCESS" shows the tick. "FAIL",
            // "FAILED" or "FAILURE" show the cross. Any other value, including "success" in lower
            // case, shows the pending icon.
            if (report.getStatus().equals("SUCCESS")) {
                holder.imagestatus.setImageResource(R.mipmap.tick);
            } else {
                if (report.getStatus().equals("FAIL") || report.getStatus().equals("FAILED") || report.getStatus().equals("FAILURE")) {
                    holder.imagestatus.setImageResource(R.mipmap.cross);
                } else {
                    holder.imagestatus.setImageResource(R.mipmap.pending);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return dmrreports.size();
    }
}
