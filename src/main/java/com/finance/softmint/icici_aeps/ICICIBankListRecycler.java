/*
 * RecyclerView adapter that shows bank names and returns the tapped bank to the activity that
 * hosts it. A tap puts "BankName" and "BankiINNo" into a result Intent, sets RESULT_OK and
 * finishes the activity. filter rebuilds the shown list from the snapshot taken in the
 * constructor.
 */
package com.finance.softmint.icici_aeps;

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
import com.finance.softmint.aeps.model.AEPSBankList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ICICIBankListRecycler extends RecyclerView.Adapter<ICICIBankListRecycler.ViewHolder> {
    Activity activity;
    private View view;
    private ImageView imageView;
    private List<AEPSBankList> items;
    private Animation slide_in, slide_out;
    private TextView pos;
    private String count;
    private List<AEPSBankList> temp;
    RelativeLayout relativeLayout, subnav_menu;
    RecyclerView sublist;
    private HashMap<String, String> hashMap;

    /**
     * items is the caller's own list object, and filter clears and refills it in place. temp is a
     * separate copy made here, which holds the full list for every later filter.
     */
    public ICICIBankListRecycler(Activity activity, List<AEPSBankList> items) {
        this.items = items;
        this.activity = activity;
        this.temp = new ArrayList<>();
        this.temp.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_list_items, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the bank name is bound, and the row's ImageView is left as the layout defines it.
        holder.textbank.setText(items.get(position).getBank_name());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is never started. It only carries result data, which the calling
                // activity receives if it launched this screen for a result.
                Intent intent = new Intent(activity, ICICIBasicInfoActivity.class);
                intent.putExtra("BankName", ((AEPSBankList) items.get(position)).getBank_name());
                intent.putExtra("BankiINNo", ((AEPSBankList) items.get(position)).getIin());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Matching is a case-insensitive substring test in the default locale, so "state" matches
     * "State Bank of India". Empty text restores the whole snapshot.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        items.clear();
        if (text.length() == 0) {
            items.addAll(temp);
        } else {
            for (AEPSBankList bank : temp) {
                if (bank.getBank_name().toLowerCase(Locale.getDefault()).contains(text)) {
                    items.add(bank);
                }
            }
        }
        // The whole data set is announced as changed because any number of rows may appear or
        // disappear.
        notifyDataSetChanged();
    }


    /**
     * The holder keeps the row's root view for the click handler and caches its name and image
     * views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView textbank;
        public ImageView imagesp;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            textbank = view.findViewById(R.id.textbank);
            imagesp = view.findViewById(R.id.imagesp);
        }

    }
}
