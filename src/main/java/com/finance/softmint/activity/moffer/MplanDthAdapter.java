/*
 * Shows DTH offer records as read-only rows. Each row carries name, subscription balance, offer
 * type, mobile, scheme and a status value. It is built by MofferActivity when the request kind is
 * DTH_RECHARGE.
 */
package com.finance.softmint.activity.moffer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.moffer.mofferModel.Moffer;
import com.finance.softmint.activity.planInfo.MobileBalanceSetView;

import java.util.ArrayList;

public class MplanDthAdapter extends RecyclerView.Adapter<MplanDthAdapter.DthPlanViewHolder> {


    private Activity activity;
    private ArrayList<Moffer> moffers;
    private MobileBalanceSetView mobileBalanceSetView;

    /**
     * Takes the activity first and the list second, the reverse of MPlanAdapter's constructor.
     */
    public MplanDthAdapter(Activity activity, ArrayList<Moffer> moffers) {
        this.moffers = moffers;
        this.activity = activity;
        if (activity instanceof MobileBalanceSetView){
            mobileBalanceSetView = (MobileBalanceSetView)activity;
        }
    }

    @NonNull
    @Override
    public DthPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.listitemdthoffer, parent, false);
        return new DthPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DthPlanViewHolder holder, final int position) {

        // Binding only sets text; unlike MPlanAdapter no click listener is attached, so these rows
        // never return an amount to the host.
        Moffer moffer = moffers.get(position);

        holder.tv_name.setText(moffer.getName());
        holder.tv_sub_bal.setText(moffer.getSubsBalance());
        holder.tv_offer_type.setText(moffer.getOfferType());
        holder.tv_mobile.setText(moffer.getMobileno());
        holder.tv_scheme.setText(moffer.getSchemeName());
        // The tv_benefit view shows the record's status, not its offer text.
        holder.tv_benefit.setText(moffer.getStatus());

    }

    @Override
    public int getItemCount() {
        return moffers.size();
    }


    /**
     * Looks up the six TextViews once per created row so that rebinding only sets text.
     */
    class DthPlanViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_sub_bal, tv_offer_type, tv_mobile, tv_scheme, tv_benefit;

        public DthPlanViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_sub_bal = (TextView) itemView.findViewById(R.id.tv_sub_bal);
            tv_offer_type = (TextView) itemView.findViewById(R.id.tv_offer_type);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tv_scheme = (TextView) itemView.findViewById(R.id.tv_scheme);
            tv_benefit = (TextView) itemView.findViewById(R.id.tv_benefit);
        }
    }
}
