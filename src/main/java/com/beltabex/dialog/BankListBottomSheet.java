/*
 * Shows a remitter's beneficiaries as name and account rows and copies a picked row into views
 * owned by the caller. The beneficiary list travels in the fragment arguments, while the target
 * fields and index view are plain fields set by newInstance. A tap fills them only if both
 * references are still present, then closes the sheet.
 */
package com.beltabex.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Beneficiary picker: a tap writes the row's index into srnoben and its name and account into the
 * first two fields, then closes the sheet.
 */
public class BankListBottomSheet extends BottomSheetDialogFragment {

    /**
     * These are not saved in the arguments, so a sheet the system recreates has them null; the
     * click handler then only dismisses.
     */
    private List<MaterialEditText> materialEditTexts;
    private TextView srnoben;

    public static BankListBottomSheet newInstance(ArrayList<BeneficiaryList> beneficiaries,
                                                  List<MaterialEditText> materialEditTexts, TextView srnoben) {
        BankListBottomSheet fragment = new BankListBottomSheet();
        fragment.materialEditTexts = materialEditTexts;
        fragment.srnoben = srnoben;
        Bundle args = new Bundle();
        // Stored under "parceloperator", which onCreateView reads back; BeneficiaryList is
        // Parcelable, so the list can go into the Bundle.
        args.putParcelableArrayList("parceloperator", beneficiaries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beneficiary_sheet_modal, container, false);
        // A null list under that key is handled: getItemCount reports zero rows.
        final ArrayList<BeneficiaryList> beneficiaries = getArguments().getParcelableArrayList("parceloperator");
        RecyclerView list = view.findViewById(R.id.my_recycler_view_ben);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous ViewHolder subclass, because RecyclerView.ViewHolder is abstract;
                // the row's views are looked up again on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.beneficiary_each_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                // position is the bind-time index captured by the listener, and it matches the
                // list as long as the list is not changed after binding.
                final BeneficiaryList beneficiary = beneficiaries.get(position);
                ((TextView) holder.itemView.findViewById(R.id.ben_name)).setText(beneficiary.getName());
                ((TextView) holder.itemView.findViewById(R.id.ben_accno)).setText(beneficiary.getAccount());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (srnoben == null || materialEditTexts == null) {
                            dismiss();
                            return;
                        }
                        // The index goes in as text, so the third row writes "2"; the caller must
                        // supply at least two fields, name then account, or get(1) throws.
                        srnoben.setText(String.valueOf(position));
                        materialEditTexts.get(0).setText(beneficiary.getName());
                        materialEditTexts.get(1).setText(beneficiary.getAccount());
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return beneficiaries == null ? 0 : beneficiaries.size();
            }
        });
        return view;
    }
}
