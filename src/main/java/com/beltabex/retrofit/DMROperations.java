// Skeleton: compiles its callers; the imps issue writes it.
package com.beltabex.retrofit;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.wang.avi.AVLoadingIndicatorView;

public class DMROperations {
    public static String contentype = "application/json";

    public DMROperations(Activity activity, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout layoutdmrreport) {
    }

    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView) {
    }

    public void getDmrRemport(String fromdate, String todate, String userid, String pass) {
    }

    public void skypointAddBeneficiary(String benMobile, String benName, String accNo, String accType, String ifsc,
                                       String remitterMobile) {
    }

    public void payDmrPayment(String amount, String mode, BeneficiaryList beneficiaryList, String userid, String pass,
                              String remitterMobile) {
    }
}
