/*
 * Money-transfer screen for a chosen beneficiary. onViewCreated reads the beneficiary list and
 * remitter mobile from the host activity's intent and loads user details from ImpsSession. It then
 * opens BankListBottomSheet at once, passing the form fields and the srnoben label so the sheet
 * can fill them. The pay button reads the selected index from srnoben, asks for confirmation and
 * then calls DMROperations.payDmrPayment. Tapping the name field reopens the sheet to choose
 * again.
 */
package com.beltabex.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DMRMoneyTransferFragment extends Fragment {
    /**
     * Beneficiaries from the activity extras; srnoben holds an index into this list.
     */
    private ArrayList<BeneficiaryList> beneficiaryLists;

    /**
     * Holds the selected beneficiary's position as text; the pay button parses it back to an int.
     */
    @BindView(R.id.srnoben)
    TextView srnoben;

    /**
     * Positions: 0 beneficiary name, 1 account number, 2 amount, 3 remark.
     */
    @BindViews({R.id.ben_name, R.id.ben_accno, R.id.amount, R.id.remark})
    List<MaterialEditText> materialEditTexts;

    @BindView(R.id.btnpay)
    ActionProcessButton btnpay;

    private String mobile, remitterid;

    @BindView(R.id.payauth_loader)
    AVLoadingIndicatorView payauth_loader;
    /**
     * User details from ImpsSession; its "userid" and "pass" entries go with every payment
     * request.
     */
    private HashMap<String, String> hashMap;

    public DMRMoneyTransferFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dmrbeneficiary_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears what the base class saved, so nothing from the previous instance is restored on
        // recreation.
        outState.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getActivity().getIntent().getExtras();
        beneficiaryLists = bundle.getParcelableArrayList("parceloutput");
        mobile = bundle.getString("mobile");
        remitterid = bundle.getString("remitterid");

        ImpsSession impsSession = new ImpsSession(getActivity());
        hashMap = impsSession.getUserDetails();

        // The sheet opens as soon as the view is ready, so a beneficiary is chosen first. It
        // receives the field list and srnoben so it can write the choice back into them.
        BottomSheetDialogFragment bottomSheetDialogFragment =
                BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
        bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

        btnpay.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // When pay is tapped, srnoben must contain a plain integer within the list
                        // bounds. The beneficiary is captured here, so the dialog pays the one
                        // selected at tap time.
                        BeneficiaryList beneficiaryList = beneficiaryLists.get(Integer.valueOf(srnoben.getText().toString()));
                        // The confirmation shows the amount, name and account number as typed.
                        // Because it is not cancelable, it stays until Yes or No is pressed, and
                        // only Yes sends the payment.
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Do want to proceed?")
                                .setMessage("Money Transfer Of " + materialEditTexts.get(2).getText() + " to " + materialEditTexts.get(0).getText() + " of Account Number " + materialEditTexts.get(1).getText())
                                .setPositiveButton("Yes,Send!", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        payauth_loader.setVisibility(View.VISIBLE);
                                        DMROperations dmrOperations = new DMROperations(getActivity(), payauth_loader);
                                        // Whitespace is stripped from the amount before sending,
                                        // so " 1 500 " is sent as "1500". The transfer mode is
                                        // fixed to "imps", and the mobile is the remitter's from
                                        // the intent.
                                        dmrOperations.payDmrPayment(materialEditTexts.get(2).getText().toString().replaceAll("\\s", ""), "imps",
                                                beneficiaryList, hashMap.get("userid"), hashMap.get("pass"), mobile);
                                    }
                                })
                                .setNegativeButton("No,cancel!", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                }
        );

        materialEditTexts.get(0).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds and shows a new sheet instance with the same list and
                        // targets.
                        BottomSheetDialogFragment bottomSheetDialogFragment =
                                BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
                        bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    }
                }
        );
    }
}
