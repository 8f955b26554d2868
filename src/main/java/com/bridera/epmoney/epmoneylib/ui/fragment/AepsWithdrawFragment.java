/*
 * Withdrawal tab: newInfo copies the request's amount into the details, and once the view exists
 * the amount is shown formatted, e.g. "250" as ₹ 250.00.
 */
package com.bridera.epmoney.epmoneylib.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridera.epmoney.epmoneylib.R;
import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckDetailInfo;
import com.bridera.epmoney.epmoneylib.request_model.AepsWithdrawCheckDetailInfo;
import com.bridera.epmoney.epmoneylib.utils.Utility;

/** Withdraws the amount of the host's request (the amount the agent check was sent with). */
public class AepsWithdrawFragment extends AepsFormFragment {
    public AepsWithdrawFragment() {
        super("AepsWithdrawCheckDetailInfo");
    }

    @Override
    protected AepsBalanceCheckDetailInfo newInfo() {
        AepsWithdrawCheckDetailInfo info = new AepsWithdrawCheckDetailInfo();
        // request is non-null here because proceed returns before newInfo when it is null.
        info.amount = request.amount;
        return info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The amount label becomes visible only if the request was set before the view was
        // created.
        if (request != null) {
            TextView amount = view.findViewById(R.id.tvAepsFormAmount);
            amount.setText("Amount: " + Utility.formatAmount(request.amount));
            amount.setVisibility(View.VISIBLE);
        }
    }
}
