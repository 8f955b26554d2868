/*
 * Adapts a list of service labels to dashboard cards, pairing each label with the icon at the same
 * index in ICONS. Binding is purely positional: position n gets services.get(n) and ICONS[n], so
 * the label list and the icon array must stay in the same order. No click listener is attached
 * here, and getItemCount follows the label list alone.
 */
package com.finance.softmint.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;

import java.util.ArrayList;

/**
 * The dashboard tiles (custum_card): a label and its icon. Taps are handled by the dashboard's
 * RecyclerTouchListener, by label.
 */
public class NewDashBoardCategoryAdapters extends RecyclerView.Adapter<NewDashBoardCategoryAdapters.ViewHolder> {

    /** Icons in the order NewDashBoard lists its 27 services. */
    private static final int[] ICONS = {R.drawable.ic_mobile, R.drawable.ic_imps, R.drawable.ic_balancetransferreport,
            R.drawable.ic_aeps, R.drawable.ic_aeps, R.drawable.ic_fingerprint_green, R.drawable.ic_imps, R.drawable.ic_pan,
            R.drawable.ic_addbalance, R.drawable.ic_checkbalance, R.drawable.ic_ministatement, R.drawable.ic_insurance,
            R.drawable.ic_utilityreport, R.drawable.ic_viewuser, R.drawable.ic_transuctionreport, R.drawable.ic_complain,
            R.drawable.ic_purchasereport, R.drawable.ic_balancetransferreport, R.drawable.ic_transuctionreport,
            R.drawable.ic_balancerequest, R.drawable.ic_adduser, R.drawable.ic_transuctionreport,
            R.drawable.ic_transuctionreport, R.drawable.ic_transuctionreport, R.drawable.ic_balancerequest,
            R.drawable.ic_insurance, R.drawable.ic_checkbalance};

    private final ArrayList<String> services;
    private final FragmentActivity activity;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            // Both views come from custum_card: the label text goes into textProdPrice and the
            // icon into imageView.
            label = itemView.findViewById(R.id.textProdPrice);
            icon = itemView.findViewById(R.id.imageView);
        }
    }

    public NewDashBoardCategoryAdapters(ArrayList<String> services, FragmentActivity activity) {
        this.services = services;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.custum_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.label.setText(services.get(position));
        // ICONS holds 27 entries, so services may have at most 27 labels; position 27 would fall
        // outside the array. Adding a service needs an icon inserted at the matching index.
        holder.icon.setImageResource(ICONS[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes only from services, so a shorter label list simply leaves the trailing
        // icons unused.
        return services.size();
    }
}
