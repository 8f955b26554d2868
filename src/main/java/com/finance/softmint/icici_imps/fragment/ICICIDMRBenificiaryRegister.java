/*
 * Form for registering a beneficiary. A bank may arrive preselected through newInstance.
 * onViewCreated reads a bank list and the remitter mobile from the activity's intent, then starts
 * an asynchronous fetch whose success replaces that list and fills in the bank name if none was
 * preselected. Tapping the bank name opens the bank list fragment in the same container. The
 * register button validates the form before passing its fields to the operations helper, which
 * also receives the loader view.
 */
package com.finance.softmint.icici_imps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.finance.softmint.R;
import com.finance.softmint.icici_imps.model.Authentication;
import com.finance.softmint.icici_imps.model.Ifsc;
import com.finance.softmint.icici_imps.model.RequestApi;
import com.finance.softmint.icici_imps.model.RequestInput;
import com.finance.softmint.icici_imps.model.ResponceOutput;
import com.finance.softmint.icici_imps.retrofit.ICICIAPIService;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;
import com.finance.softmint.icici_imps.retrofit.ICICIRetrofitClient;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.finance.softmint.utils.SessionManager;
import com.beltabex.bean.skypointimps.Fetchbank;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICICIDMRBenificiaryRegister extends Fragment {

    @BindView(R.id.impsregisterloader)
    AVLoadingIndicatorView impstransballoader;
    @BindView(R.id.btnregister)
    ActionProcessButton button;
    /**
     * This order fixes the indexes used throughout: 0 bank name, 1 IFSC, 2 mobile, 3 name, 4
     * account number.
     */
    @BindViews({R.id.ben_bankname, R.id.ben_ifsc, R.id.ben_mobileno, R.id.ben_name, R.id.acc_no})
    List<MaterialEditText> editTexts;


    /**
     * The bank chosen before this fragment was created. When it is null, the first bank from the
     * fetch is shown instead.
     */
    private Ifsc parcelifsc;
    private SessionManager mSessionManager;
    /**
     * Starts as the list from the intent and is replaced by the fetched list when the request
     * succeeds. The bank name tap reads whichever list is current.
     */
    private ArrayList<Ifsc> ifscCodeLists;
    private String remitterid, mobile;
    /**
     * The service is obtained once, when the fragment object is constructed.
     */
    private ICICIAPIService apiService = ICICIRetrofitClient.getApiService();


    /**
     * The bank may be null, and the key matches the one read in onCreate.
     */
    public static ICICIDMRBenificiaryRegister newInstance(@Nullable Ifsc ifsc) {

        Bundle args = new Bundle();
        args.putParcelable("parcelifsc", ifsc);
        ICICIDMRBenificiaryRegister fragment = new ICICIDMRBenificiaryRegister();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_benificiary_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            parcelifsc = getArguments().getParcelable("parcelifsc");
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the hosting activity to have been started with extras holding "parcelifsc" and
        // "mobile".
        Bundle bundle = getActivity().getIntent().getExtras();
        ifscCodeLists = bundle.getParcelableArrayList("parcelifsc");
        remitterid = bundle.getString("remitterid");
        mobile = bundle.getString("mobile");
        // The session has to exist before getBankIfscCode runs, because that method reads the user
        // id and password from it.
        mSessionManager = new SessionManager(getContext());
        // The request runs asynchronously, so the preselected bank name below is set first. The
        // callback then leaves that name alone because parcelifsc is not null.
        getBankIfscCode();

        if (parcelifsc != null){

            editTexts.get(0).setText(parcelifsc.getBankName());
        }

        editTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifscCodeLists != null){
                    // Replacing the framebeneficiary container and adding the change to the back
                    // stack lets the back button return to this form.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                    transaction.replace(R.id.framebeneficiary, ICICIBankListFragment.newInstance(ifscCodeLists));
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else {
                    // With no list to show, the field stops taking focus.
                    editTexts.get(0).setFocusable(false);
                }

            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    String mobileno = editTexts.get(2).getText().toString();
                    String name = editTexts.get(3).getText().toString();
                    String accountno = editTexts.get(4).getText().toString();
                    String ifsc = editTexts.get(1).getText().toString();

                    impstransballoader.setVisibility(View.VISIBLE);

                    new ICICIImpsSession(getActivity());

                    ICICIDMROperations dmrOperations = new ICICIDMROperations(getActivity(), impstransballoader);
                    // The arguments are the beneficiary mobile, name, account number, an account
                    // type fixed to "Savings", the IFSC, and the remitter mobile read from the
                    // intent.
                    dmrOperations.skypointAddBeneficiary(mobileno, name, accountno, "Savings", ifsc, mobile);
                }
            }
        });

    }


    private void getBankIfscCode() {


        try {
            // Credentials come from the stored user details. Any exception while building the
            // request falls through to the outer catch, where it is only printed.
            Authentication authentication = new Authentication(mSessionManager.getUserDetails().get("pass"), mSessionManager.getUserDetails().get("userid"));
            Fetchbank fetchbank = new Fetchbank();
            RequestInput requestInput = new RequestInput(authentication, fetchbank);
            RequestApi requestApi = new RequestApi(requestInput);


            Call<ResponceOutput> listCall = apiService.fetchbank(requestApi);
            listCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {
                    // The fragment may have been detached while the request was running. Touching
                    // its views or context then would fail, so the result is dropped.
                    if (!isAdded()) return;
                    if (response.code() == 200) {

                        ResponceOutput responceOutput = response.body();
                        ArrayList<Ifsc> ifscArrayList = responceOutput.getIfsc();
                        // Only an HTTP 200 replaces the list; any other code leaves the list from
                        // the intent in use.
                        ifscCodeLists =responceOutput.getIfsc();
                        // With no bank passed in, the first bank in the response, if any, is shown.
                        if (parcelifsc == null && ifscArrayList != null && !ifscArrayList.isEmpty()) {
                            editTexts.get(0).setText(ifscArrayList.get(0).getBankName());
                        }


                    } else {

                        String error;
                        try {
                            // The toast shows the server's error body text, or the exception's
                            // message if the body cannot be read.
                            error = response.errorBody().string();
                        } catch (IOException e) {
                            error = e.getMessage();
                        }
                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponceOutput> call, @NonNull Throwable t) {
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Server Error!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that field and
     * setting its error. For example, a 9-digit mobile flags only the mobile field even if the
     * name is blank. An IFSC of 10 characters passes the empty check but fails the last one, which
     * requires exactly 11.
     */
    private boolean isValid() {
        boolean valid = false;

        String mobileno = editTexts.get(2).getText().toString();
        String name = editTexts.get(3).getText().toString();
        String accountno = editTexts.get(4).getText().toString();
        String ifsc = editTexts.get(1).getText().toString();


        if (mobileno.length() != 10) {
            editTexts.get(2).requestFocus();
            editTexts.get(2).setError("Please Enter Valid Number");
            valid = false;
        } else if (name.isEmpty()) {
            editTexts.get(3).requestFocus();
            editTexts.get(3).setError("Please Enter Name");
            valid = false;
        } else if (accountno.isEmpty()) {
            editTexts.get(4).requestFocus();
            editTexts.get(4).setError("Please Enter Account No");
            valid = false;
        } else if (ifsc.isEmpty()) {
            editTexts.get(1).requestFocus();
            editTexts.get(1).setError("Please Enter IFSC");
            valid = false;
        } else if (ifsc.length() != 11) {
            editTexts.get(1).requestFocus();
            editTexts.get(1).setError("Please Enter Valid IFSC");
            valid = false;
        } else {
            valid = true;
        }

        return valid;


    }


}
