/*
 * Shows each Operator's name in a one-line row and, on a tap, passes that operator's code to an
 * OperatorAdapterCallBack. The callback comes from the activity at construction when it implements
 * the interface, and setCallBack can replace it later. Rows are bound straight from the list
 * reference given to the constructor.
 */
package com.finance.softmint.adapter.recycleradapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.fragment.operatorbottomsheet.OperatorAdapterCallBack;
import com.finance.softmint.model.Operator;

import java.util.ArrayList;

/**
 * Operator names; a tap hands the operator's code to the callback (the host activity when it
 * implements OperatorAdapterCallBack, or the one set by setCallBack).
 */
public class OperatorRecyclerViewAdapter extends RecyclerView.Adapter<OperatorRecyclerViewAdapter.OperatorViewHolder> {

    private Activity activity;
    private ArrayList<Operator> operators;
    private OperatorAdapterCallBack callBack;

    public OperatorRecyclerViewAdapter(Activity activity, String count, ArrayList<Operator> operators) {
        this.activity = activity;
        this.operators = operators;
        // If the activity does not implement the interface, callBack stays null. setCallBack must
        // then be called before any row is tapped.
        if (activity instanceof OperatorAdapterCallBack) {
            callBack = (OperatorAdapterCallBack) activity;
        }
    }

    public void setCallBack(OperatorAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public OperatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 supplies the text1 view that OperatorViewHolder reads.
        View view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorViewHolder holder, int position) {
        // Final so the click listener captures this row's operator. The value passed on a tap is
        // getOperatorCode(), not the adapter position.
        final Operator operator = operators.get(position);
        holder.name.setText(operator.getOperatorName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.setPositionOfClickedOperator(operator.getOperatorCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    static class OperatorViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        OperatorViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
