/*
 * Money transfer screen for a chosen beneficiary. When the view is created, it reads the
 * beneficiary list and remitter details from the activity's intent and the user id and password
 * from the session. It then opens a bottom sheet listing the beneficiaries, passing the sheet the
 * edit texts and the srnoben view, and shows the sheet again whenever the name field is tapped.
 * The pay button reads srnoben as a position in the list, asks for confirmation, and then passes
 * the amount, the chosen beneficiary and the credentials to the operations helper.
 */
package com.finance.softmint.icici_imps.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.finance.softmint.R;
import com.finance.softmint.icici_imps.dialog.ICICIBankListBottomSheet;
import com.finance.softmint.icici_imps.model.checkUser.BeneficiaryList;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ICICIDMRMoneyTransferFragment extends Fragment {


    /**
     * Its text is read as the zero-based position of the chosen beneficiary in beneficiaryLists.
     */
    @BindView(R.id.srnoben)
    TextView srnoben;
    @BindView(R.id.btnpay)
    ActionProcessButton btnpay;
    @BindView(R.id.payauth_loader)
    AVLoadingIndicatorView payauth_loader;
    /**
     * Indexes follow this order: 0 name, 1 account number, 2 amount, 3 remark.
     */
    @BindViews({R.id.ben_name, R.id.ben_accno, R.id.amount, R.id.remark})
    List<MaterialEditText> materialEditTexts;

    private HashMap<String,String> hashMap;
    private ArrayList<BeneficiaryList> beneficiaryLists;
    private String remitterid,mobile;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dmrbeneficiary_list,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This drops all state the superclass saved, so a recreated fragment rebuilds from the
        // intent extras and does not restore view state.
        outState.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getActivity().getIntent().getExtras();

        beneficiaryLists = bundle.getParcelableArrayList("parceloutput");
        mobile = bundle.getString("mobile");
        remitterid = bundle.getString("remitterid");

        ICICIImpsSession impsSession = new ICICIImpsSession(getActivity());
        // This map supplies the "userid" and "pass" entries sent with the payment.
        hashMap = impsSession.getUserDetails();

        // The sheet opens automatically only when there is at least one beneficiary.
        if (beneficiaryLists != null && beneficiaryLists.size() != 0){
            BottomSheetDialogFragment sheetDialogFragment = ICICIBankListBottomSheet.newInstance(beneficiaryLists,materialEditTexts,srnoben);
            sheetDialogFragment.setAllowEnterTransitionOverlap(true);
            sheetDialogFragment.show(getActivity().getSupportFragmentManager(),sheetDialogFragment.getTag());

        }

        btnpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // srnoben's text is used as a zero-based index into beneficiaryLists; e.g. "2"
                // picks the third entry. Text that is not an integer leaves the tap without effect.
                if (beneficiaryLists == null) {
                    return;
                }
                final int index;
                try {
                    index = Integer.parseInt(srnoben.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The beneficiary is fixed here, before the dialog appears, so the payment uses
                // the one selected at the moment of the tap.
                final BeneficiaryList beneficiaryList = beneficiaryLists.get(index);
                // The message repeats the amount, name and account number directly from the edit
                // texts. setCancelable(false) means only the two buttons can close the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Do want to proceed?")
                        .setMessage("Money Transfer Of "+materialEditTexts.get(2).getText()+" to "+materialEditTexts.get(0).getText()+" of Account Number "+materialEditTexts.get(1).getText())
                        .setPositiveButton("Yes,Send!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                payauth_loader.setVisibility(View.VISIBLE);
                                ICICIDMROperations dmrOperations = new ICICIDMROperations(getActivity(),payauth_loader);
                                // Every whitespace character is removed from the amount, so "1
                                // 500" becomes "1500". The remark field is not sent in this call.
                                dmrOperations.payDmrPayment(materialEditTexts.get(2).getText().toString().replaceAll("\\s",""),beneficiaryList,hashMap.get("userid"),hashMap.get("pass"));

                            } })
                        .setNegativeButton("No,cancel!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });

        // Tapping the name field shows the sheet again with the same list and views. Unlike the
        // check on opening, no emptiness test is made here.
        materialEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogFragment sheetDialogFragment = ICICIBankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts,srnoben);
                sheetDialogFragment.setAllowEnterTransitionOverlap(true);
                sheetDialogFragment.show(getActivity().getSupportFragmentManager(), sheetDialogFragment.getTag());

            }
        });

    }
}
