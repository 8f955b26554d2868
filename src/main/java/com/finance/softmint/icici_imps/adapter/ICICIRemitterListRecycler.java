/*
 * Lists remitter mobile numbers. Tapping a number shows the loading indicator and asks a new
 * ICICIDMROperations object to check that user. The loader, the two text-input layouts and the
 * button given to the constructor are passed on to that object with the activity each time a row
 * is tapped.
 */
package com.finance.softmint.icici_imps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class ICICIRemitterListRecycler extends RecyclerView.Adapter<ICICIRemitterListRecycler.ViewHolder> {
    private ArrayList<String> items;
    private HashMap<String, String> hashMap;
    private Activity activity;
    private TextInputLayout textInputLayout, textInputLayoutLname;
    private Button button;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView rem_mobile;
        private ImageView header;

        private ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            header = (ImageView) mView.findViewById(R.id.header);
            rem_mobile = (TextView) mView.findViewById(R.id.rem_mobile);
        }
    }

    public ICICIRemitterListRecycler(Activity activity, ArrayList<String> items, AVLoadingIndicatorView view, TextInputLayout textInputLayout,
                                     TextInputLayout textInputLayoutLname, Button button) {
        this.activity = activity;
        this.items = items;
        this.avLoadingIndicatorView = view;
        this.textInputLayout = textInputLayout;
        this.textInputLayoutLname = textInputLayoutLname;
        this.button = button;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.remitter_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        hashMap = new ICICIImpsSession(activity).getUserDetails();
        // Each item string is shown as it is stored.
        holder.rem_mobile.setText(items.get(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator is made visible before the request starts. Hiding it again is left
                // to the operations object.
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                // A new operations object is built on every tap, so repeated taps start separate
                // checks.
                ICICIDMROperations operations = new ICICIDMROperations(activity, avLoadingIndicatorView, textInputLayout, textInputLayoutLname, button);
                // The number is read back from the row's text and every whitespace character is
                // removed, so "12345 67890" is sent as "1234567890".
                operations.skypointcheckuserAndroid(holder.rem_mobile.getText().toString().replaceAll("\\s", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
