/*
 * Binds each KYC Report to an item_kyc_list row, showing the date, name, status, mobile number and
 * admin remarks with fixed label prefixes, and colors the status by its value. The adapter reads
 * straight from the list it was given, so the item count is that list's size at each call.
 */
package com.finance.softmint.kyc;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.kyc.KycReport.Report;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KYCListAdapter extends RecyclerView.Adapter<KYCListAdapter.ViewHolder> {
    List<Report> reportList;
    Activity activity;

    public KYCListAdapter(Activity activity, List<Report> reportList) {
        this.reportList = reportList;
        this.activity = activity;
    }

    @Override
    public KYCListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KYCListAdapter.ViewHolder holder, int position) {
        final Report report = reportList.get(position);
        holder.mDate.setText("Date : " + report.getDate());
        holder.mName.setText("Name : " + report.getName());
        holder.mStatus.setText("KYC Status : " + report.getStatus());
        holder.mNo.setText("Mobile No : " + report.getMobile());
        holder.mAdminMsg.setText("Admin Message : " + report.getRemarks());
        // Status is compared without regard to case: Pending is gray, Success is green, and any
        // other value, such as FAILED, is red.
        if(report.getStatus().equalsIgnoreCase("Pending")){
            holder.mStatus.setTextColor(Color.GRAY);
        }else if(report.getStatus().equalsIgnoreCase("Success")){
            holder.mStatus.setTextColor(Color.GREEN);
        }else
            holder.mStatus.setTextColor(Color.RED);
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    /**
     * Looks up the row's text views once per inflated row, so binding only sets text and color.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView mDate, mName, mStatus, mShopName, mNo, mAdminMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mDate = itemView.findViewById(R.id.tv_kyc_list_date);
            mName = itemView.findViewById(R.id.tv_kyc_list_name);
            mStatus = itemView.findViewById(R.id.tv_kyc_list_status);
            mShopName = itemView.findViewById(R.id.tv_kyc_list_shop_name);
            mNo = itemView.findViewById(R.id.tv_kyc_list_mobile_no);
            mAdminMsg = itemView.findViewById(R.id.tv_kyc_list_admin_msg);
        }

    }
    /**
     * Reformats a day/month/year date written with slashes into day, abbreviated month name and
     * year joined by dashes, with the month name taken from the default locale; text that does not
     * parse prints a stack trace and returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        final String inputPattern = "dd/MM/yyyy";
        final String outputPattern = "dd-MMM-yyyy";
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
}
