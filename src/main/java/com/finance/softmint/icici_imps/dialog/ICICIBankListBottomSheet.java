/*
 * Shows a list of beneficiaries in a bottom sheet, one RecyclerView row each. newInstance puts the
 * list into the arguments bundle, while the edit-text list and the serial-number TextView go into
 * plain fields through the two-argument constructor. onCreate reads the list back, onCreateView
 * inflates the layout and binds the recycler view, and onViewCreated builds the adapter from all
 * of these and attaches it. An instance made with the no-argument constructor leaves
 * materialEditTexts and srnoben null.
 */
package com.finance.softmint.icici_imps.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.adapter.ICICIBeneficiaryListRecycler;
import com.finance.softmint.icici_imps.model.checkUser.BeneficiaryList;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class ICICIBankListBottomSheet extends BottomSheetDialogFragment {


    private TextView count;

    private ICICIBeneficiaryListRecycler mAdapter;

    /**
     * Filled in onCreate from the "parceloperator" argument and stays null when no arguments were
     * set; it is passed to the adapter as it is.
     */
    private ArrayList<BeneficiaryList> beneficiaries;

    /**
     * Assigned by ButterKnife.bind in onCreateView, so it can only be used from onViewCreated
     * onward.
     */
    @BindView(R.id.my_recycler_view_ben)
    RecyclerView my_recycler_viewoperator;
    private List<MaterialEditText> materialEditTexts;


    EditText editText;

    String mString;
    private TextView srnoben;

    public ICICIBankListBottomSheet() {
    }

    public ICICIBankListBottomSheet(List<MaterialEditText> materialEditTexts, TextView srnoben) {
        this.materialEditTexts = materialEditTexts;
        this.srnoben = srnoben;
    }


    /**
     * Use this instead of the no-argument constructor so that both the arguments bundle and the
     * constructor-held views are set.
     */
    public static ICICIBankListBottomSheet newInstance(ArrayList<BeneficiaryList> beneficiaries, List<MaterialEditText> materialEditTexts, TextView srnoben) {
        final ICICIBankListBottomSheet fragment = new ICICIBankListBottomSheet(materialEditTexts, srnoben);
        final Bundle args = new Bundle();
        // The key must match the one read in onCreate, or the list comes back null.
        args.putParcelableArrayList("parceloperator", beneficiaries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beneficiaries = getArguments().getParcelableArrayList("parceloperator");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beneficiary_sheet_modal, container,
                false);
        // This is a process-wide static switch, not a setting of this view, so it affects vector
        // drawable loading across the whole app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Fills my_recycler_viewoperator; onViewCreated depends on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives this sheet itself, the constructor-held views and the count field
        // alongside the list.
        mAdapter = new ICICIBeneficiaryListRecycler(getActivity(), beneficiaries, count, ICICIBankListBottomSheet.this, materialEditTexts, srnoben);

        // The layout manager gets the application context, and its default orientation stacks rows
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        my_recycler_viewoperator.setLayoutManager(layoutManager);
        my_recycler_viewoperator.setItemAnimator(new DefaultItemAnimator());
        my_recycler_viewoperator.setAdapter(mAdapter);

    }

}
