/*
 * RecyclerView adapter over a list of names, where each row is the platform's simple_list_item_1
 * text view.
 */
package com.finance.softmint.icici_aeps;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the fingerprint scanner names, one text row each; the caller's touch listener reads the position.
 */
public class DeviceListListAdapter extends RecyclerView.Adapter<DeviceListListAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list show only after a notify call.
     */
    private final List<String> mDeviceNames;

    public DeviceListListAdapter(List<String> deviceNames) {
        mDeviceNames = deviceNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mName.setText(mDeviceNames.get(position));
    }

    @Override
    public int getItemCount() {
        return mDeviceNames.size();
    }

    /**
     * Keeps the row's TextView so that binding needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        ViewHolder(TextView name) {
            super(name);
            mName = name;
        }
    }
}
