/*
 * Shows mobile recharge offers as rows of whole-number price plus offer text. A tap sends that
 * price to the hosting activity through MobileBalanceSetView.setBalanceView, which is how the
 * chosen amount leaves this list.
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

public class MPlanAdapter extends RecyclerView.Adapter<MPlanAdapter.MobilePlanViewHolder> {

    private Activity activity;
    private ArrayList<Moffer> moffers;
    /**
     * Set only when the activity implements MobileBalanceSetView; the row click handler calls it
     * without a check, so hosts must implement it.
     */
    private MobileBalanceSetView mobileBalanceSetView;

    public MPlanAdapter(ArrayList<Moffer> moffers, Activity activity) {
        this.moffers = moffers;
        this.activity = activity;
        if (activity instanceof MobileBalanceSetView){
            mobileBalanceSetView = (MobileBalanceSetView)activity;
        }
    }

    @NonNull
    @Override
    public MobilePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.listitemmoffer, parent, false);
        return new MobilePlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobilePlanViewHolder holder, int position) {

        Moffer moffer = moffers.get(position);

        // The price string is parsed as a double and truncated toward zero: "199.0" becomes 199
        // and "149.5" becomes 149. A non-numeric price throws NumberFormatException during
        // binding.
        final int price = Double.valueOf(moffer.getPrice()).intValue();
        holder.tv_text_amount.setText(String.valueOf(price));
        holder.tv_benefit.setText(moffer.getOffer());

        // A new listener is set on every bind, so a recycled row always reports the price of the
        // offer it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileBalanceSetView.setBalanceView(String.valueOf(price));

            }
        });

    }

    @Override
    public int getItemCount() {
        return moffers.size();
    }


    class MobilePlanViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text_amount, tv_benefit;

        /**
         * Shadows ViewHolder's own itemView field but holds the same view passed to super.
         */
        View itemView;
        public MobilePlanViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            tv_text_amount = (TextView) itemView.findViewById(R.id.tv_text_amount);
            tv_benefit = (TextView) itemView.findViewById(R.id.tv_benefit);



        }
    }
}
