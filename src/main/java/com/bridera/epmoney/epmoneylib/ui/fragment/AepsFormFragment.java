/*
 * The host must call the listener from getSetAepsTransactionRequest before the tab is used: the
 * view shows the mobile only if the request is already set, and Proceed does nothing without it.
 * Proceed checks the Aadhaar number, builds the subclass's details object with newInfo(), and
 * starts FingerprintScanActivity with request code 105. A successful result is passed on as the
 * host activity's own result and that activity finishes; anything else leaves the form open.
 */
package com.bridera.epmoney.epmoneylib.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bridera.epmoney.epmoneylib.R;
import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;
import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckDetailInfo;
import com.bridera.epmoney.epmoneylib.request_model.Bank;
import com.bridera.epmoney.epmoneylib.ui.activity.FingerprintScanActivity;
import com.bridera.epmoney.epmoneylib.ui.listener.OnSetAepsTransactionRequest;

/**
 * A transaction tab: takes the customer's Aadhaar number and bank, opens the fingerprint screen
 * with them (as JSON under extraKey) and hands its result to the host as this screen's result.
 */
public abstract class AepsFormFragment extends Fragment {
    /**
     * These three are null until the listener sets them.
     */
    protected PaisaNikalConfiguration config;
    protected PaisaNikalRequest request;
    private String biller;
    /**
     * Extra key under which the details JSON is sent; each subclass passes its own.
     */
    private final String extraKey;
    private EditText etAadhar;
    private Spinner spinnerBank;

    protected AepsFormFragment(String extraKey) {
        this.extraKey = extraKey;
    }

    /** The customer's details as the fingerprint screen reads them under extraKey. */
    protected abstract AepsBalanceCheckDetailInfo newInfo();

    /**
     * Each call makes a new listener, but all of them write into this one fragment.
     */
    public OnSetAepsTransactionRequest getSetAepsTransactionRequest() {
        return new OnSetAepsTransactionRequest() {
            @Override
            public void setAepsTransactionRequest(PaisaNikalConfiguration config, PaisaNikalRequest request, String biller) {
                AepsFormFragment.this.config = config;
                AepsFormFragment.this.request = request;
                AepsFormFragment.this.biller = biller;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epmoney_fragment_aeps_form, container, false);
        etAadhar = view.findViewById(R.id.etAepsAadhar);
        spinnerBank = view.findViewById(R.id.spinnerAepsBank);
        if (request != null) {
            ((TextView) view.findViewById(R.id.tvAepsMobile)).setText("Mobile: " + request.mobileNumber);
        }
        view.findViewById(R.id.btnAepsProceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
        return view;
    }

    private void proceed() {
        String aadhar = etAadhar.getText().toString().trim();
        // Exactly twelve digits after trimming; a number typed with spaces between the groups
        // fails.
        if (!aadhar.matches("\\d{12}")) {
            etAadhar.setError("Enter the 12-digit Aadhaar number");
            return;
        }
        // Checked after the Aadhaar check so the field is still validated; without a request it
        // returns silently.
        if (request == null) {
            return;
        }
        // The same spinner position indexes both the bank name and IIN arrays, so they must list
        // banks in the same order.
        int position = spinnerBank.getSelectedItemPosition();
        // newInfo runs only after the null check, so subclasses may read request.
        AepsBalanceCheckDetailInfo info = newInfo();
        info.mobileNumber = request.mobileNumber;
        info.aadharNumber = aadhar;
        info.bank = new Bank();
        info.bank.bankName = getResources().getStringArray(R.array.epmoney_bank_names)[position];
        info.bank.iin = getResources().getStringArray(R.array.epmoney_bank_iins)[position];
        Intent intent = new Intent(getActivity(), FingerprintScanActivity.class)
                .putExtra(extraKey, PaisaNikalApp.gson.toJson(info))
                .putExtra("BILLER_TYPE", biller)
                .putExtra("config", config)
                .putExtra("api_request", request);
        startActivityForResult(intent, 105);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with data ends the flow; a cancel keeps the form for another
        // try.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
