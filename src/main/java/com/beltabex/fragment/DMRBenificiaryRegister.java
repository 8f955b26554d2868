/*
 * Form for registering a beneficiary: bank name, IFSC, beneficiary mobile, name and account
 * number. The bank list and the remitter mobile come from the host activity's intent extras. A
 * chosen bank can arrive through newInstance arguments and prefill the bank-name field. Tapping
 * the bank-name field swaps in BankListFragment to pick a bank. Tapping the register button checks
 * the fields with isValid and then hands them to DMROperations, which also receives the loader
 * view. View references are bound in onCreateView and released in onDestroyView.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class DMRBenificiaryRegister extends Fragment {

    @BindView(R.id.impsregisterloader)
    AVLoadingIndicatorView impstransballoader;

    @BindView(R.id.btnregister)
    ActionProcessButton button;
    /**
     * Full bank list from the activity extras; it is forwarded to BankListFragment and supplies
     * the default bank name.
     */
    private ArrayList<Ifsc> ifscCodeLists;
    /**
     * Bank passed in through newInstance; it is null when the fragment is opened without one.
     */
    private Ifsc parcelifsc;
    /**
     * Indices follow this order: 0 bank name, 1 IFSC, 2 beneficiary mobile, 3 beneficiary name, 4
     * account number. Every other method reads the fields by these positions.
     */
    @BindViews({R.id.ben_bankname, R.id.ben_ifsc, R.id.ben_mobileno, R.id.ben_name, R.id.acc_no})
    List<MaterialEditText> editTexts;

    private String mobile, remitterid;
    private Unbinder unbinder;

    public static DMRBenificiaryRegister newInstance(Ifsc ifsc) {
        Bundle b = new Bundle();
        b.putParcelable("parcelifsc", ifsc);
        DMRBenificiaryRegister fragment = new DMRBenificiaryRegister();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_benificiary_register, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields once the view is gone. Nulling the Unbinder stops a
        // later call from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parcelifsc = getArguments().getParcelable("parcelifsc");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The intent extras supply the bank list under the same "parcelifsc" key that the
        // arguments use for a single bank, plus the remitter id and mobile.
        Bundle bundle = getActivity().getIntent().getExtras();
        ifscCodeLists = bundle.getParcelableArrayList("parcelifsc");
        remitterid = bundle.getString("remitterid");
        mobile = bundle.getString("mobile");

        // Without a passed-in bank, the field defaults to the first bank in the list, so the list
        // must hold at least one entry in that case.
        if (parcelifsc != null) {
            editTexts.get(0).setText(parcelifsc.getBankName());
        } else {
            editTexts.get(0).setText(ifscCodeLists.get(0).getBankName());
        }


        editTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                // Replacing the container with the bank list and adding the transaction to the
                // back stack lets the back button return to this form.
                fragmentTransaction.replace(R.id
                        .framebeneficiary, BankListFragment
                        .newInstance(ifscCodeLists));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is sent unless every field passes; isValid marks the first bad
                        // field itself.
                        if (isValid()) {
                            String mobileno = editTexts.get(2).getText().toString();
                            String name = editTexts.get(3).getText().toString();
                            String acc_no = editTexts.get(4).getText().toString();
                            String ifsc = editTexts.get(1).getText().toString();
                            // The loader is made visible before the request and is handed to
                            // DMROperations together with the activity.
                            impstransballoader.setVisibility(View.VISIBLE);
                            ImpsSession impsSession = new ImpsSession(getActivity());
                            DMROperations operations = new DMROperations(getActivity(), impstransballoader);
                            // The account type is fixed to "Savings". The last argument is the
                            // remitter mobile from the intent, not the beneficiary mobile typed
                            // into the form.
                            operations.skypointAddBeneficiary(mobileno, name, acc_no, "Savings", ifsc, mobile);

                        }
                    }
                }
        );
    }

    /**
     * Checks run in a fixed order and stop at the first failure: mobile exactly 10 characters,
     * name and account number non-empty, IFSC non-empty and exactly 11 characters. The failing
     * field gets focus and an error message. For example, a 9-character mobile with everything
     * else empty flags only the mobile field. A 10-character IFSC passes the empty check and fails
     * the length check. Only lengths are checked, not which characters are used.
     */
    private boolean isValid() {
        String mobileno = editTexts.get(2).getText().toString();
        String name = editTexts.get(3).getText().toString();
        String acc_no = editTexts.get(4).getText().toString();
        String ifsc = editTexts.get(1).getText().toString();
        if (mobileno.length() != 10) {
            editTexts.get(2).requestFocus();
            editTexts.get(2).setError("Please Enter Valid Number");
            return false;
        } else if (name.isEmpty()) {
            editTexts.get(3).requestFocus();
            editTexts.get(3).setError("Please Enter Name");
            return false;
        } else if (acc_no.isEmpty()) {
            editTexts.get(4).requestFocus();
            editTexts.get(4).setError("Please Enter Account No");
            return false;
        } else if (ifsc.isEmpty()) {
            editTexts.get(1).requestFocus();
            editTexts.get(1).setError("Please Enter IFSC");
            return false;
        } else if (ifsc.length() != 11) {
            editTexts.get(1).requestFocus();
            editTexts.get(1).setError("Please Enter Valid IFSC");
            return false;
        }
        return true;
    }
}
