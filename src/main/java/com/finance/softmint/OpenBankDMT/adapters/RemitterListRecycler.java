/*
 * Lists remitter mobile numbers in a RecyclerView, one row per string in the list given to the
 * constructor. The adapter keeps a reference to that list, not a copy. Changes the caller makes to
 * the list appear once the adapter is notified.
 */
package com.finance.softmint.OpenBankDMT.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class RemitterListRecycler extends RecyclerView.Adapter<RemitterListRecycler.ViewHolder> {

    /**
     * Each string is shown unchanged in the rem_mobile view, and the list's size is the row count.
     */
    private ArrayList<String> items;
    private Activity activity;
    private TextInputLayout textInputLayout,textInputLayoutLname,textInputLayoutOtp;
    private Button button;
    private HashMap<String, String> hashMap;


    public RemitterListRecycler(ArrayList<String> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private ImageView header;
        private TextView rem_mobile;

        /**
         * Looks up the header image and the mobile text view once per row, so binding only sets
         * text.
         */
        private ViewHolder(View view) {
            super(view);
            mView = view;
            header=view.findViewById(R.id.header);
            rem_mobile=view.findViewById(R.id.rem_mobile);
        }
    }

    @Override
    public RemitterListRecycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflates with attachToRoot set to false so the RecyclerView attaches the row itself,
        // while the parent still supplies layout parameters.
        View listItem = layoutInflater.inflate(R.layout.item_custom_remeder_search, viewGroup, false);
        return new RemitterListRecycler.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final RemitterListRecycler.ViewHolder viewHolder, final int position) {
        // position is always within items because getItemCount returns the same list's size.
        viewHolder.rem_mobile.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
