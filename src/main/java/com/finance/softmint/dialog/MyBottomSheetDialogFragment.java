/*
 * Bottom sheet that lists operators in a RecyclerView and writes the tapped operator into views
 * owned by the caller. newInstance puts the list, the views and count straight into fields rather
 * than arguments, so the sheet only works when made by that factory; onCreate dismisses a copy the
 * system rebuilds. The adapter reports a tap as an operator code, and the sheet matches that code
 * against the list.
 */
package com.finance.softmint.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.softmint.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.finance.softmint.fragment.operatorbottomsheet.OperatorAdapterCallBack;
import com.finance.softmint.model.Operator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Operator picker: the tapped operator's name, code and initial go into the caller's views.
 */
public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment implements OperatorAdapterCallBack {

    private ArrayList<Operator> operators;
    private TextView operatorName, operatorCode;
    private ImageView operatorImage;
    /**
     * Handed unchanged to OperatorRecyclerViewAdapter, which decides what it means.
     */
    private String count;

    public static MyBottomSheetDialogFragment newInstance(ArrayList<Operator> operators, TextView operatorName,
                                                          TextView operatorCode, String count, ImageView operatorImage) {
        MyBottomSheetDialogFragment fragment = new MyBottomSheetDialogFragment();
        fragment.operators = operators;
        fragment.operatorName = operatorName;
        fragment.operatorCode = operatorCode;
        fragment.count = count;
        fragment.operatorImage = operatorImage;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that the system rebuilds has neither the operators nor the caller's views.
        if (operators == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        OperatorRecyclerViewAdapter adapter = new OperatorRecyclerViewAdapter(getActivity(), count, operators);
        adapter.setCallBack(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void setPositionOfClickedOperator(String code) {
        // Each operator's code is compared with equals. If several operators share the code, the
        // last match wins. If none matches, the views are left unchanged, and the sheet still
        // closes after the loop.
        for (Operator operator : operators) {
            // getOperatorCode must be non-null for every operator, because equals is called on it.
            if (operator.getOperatorCode().equals(code)) {
                operatorName.setText(operator.getOperatorName());
                operatorCode.setText(code);
                // Needs a non-empty operator name, since substring(0, 1) takes its first
                // character; for example "Metro Power" gives an "M" on a gray circle.
                operatorImage.setImageDrawable(TextDrawable.builder().buildRound(operator.getOperatorName().substring(0, 1), Color.GRAY));
            }
        }
        dismiss();
    }
}
