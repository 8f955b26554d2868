/*
 * Lets the user pick an offer for a given number and operator, then returns the chosen amount to
 * the activity that started it. The FROM extra decides the request kind: mobile recharge calls
 * getMofferInfo, DTH calls getMofferDth. When the offers arrive through viewMoffer, the same flag
 * picks MPlanAdapter or MplanDthAdapter. A tap on a mobile offer comes back via setBalanceView,
 * which sets the result and finishes.
 */
package com.finance.softmint.activity.moffer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.moffer.mofferModel.Moffer;
import com.finance.softmint.activity.moffer.mofferModel.ViewMoffer;
import com.finance.softmint.activity.planInfo.MobileBalanceSetView;
import com.finance.softmint.retrofit.RestServiceUrlImpl;

import java.util.ArrayList;

public class MofferActivity extends AppCompatActivity implements MobileBalanceSetView, ViewMoffer {


    /**
     * Accepted values of the TAG_ACTIVITY_FROM extra; any other value fetches nothing and sets no
     * adapter.
     */
    public static final String MOBILE_RECHARGE = "MOBILE_RECHARGE";
    public static final String DTH_RECHARGE = "DTH_RECHARGE";
    public static final String TAG_MOBILENO = "TAG_MOBILENO";
    public static final String TAG_OPERATOR = "TAG_OPERATOR";
    public static final String TAG_ACTIVITY_FROM = "FROM";
    /**
     * Key of the amount in the result intent read by the starting activity.
     */
    public static final String TAG_AMOUNT = "TAG_AMOUNT";

    private RecyclerView mOfferRecycler;

    private String mobileNo, operator, requestFrom;
    private RestServiceUrlImpl restServiceUrl;
    private ArrayList<Moffer> moffers = new ArrayList<>();

    private MPlanAdapter mPlanAdapter;
    private MplanDthAdapter mDthAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moffer);

        Intent intent = getIntent();
        mobileNo = intent.getStringExtra(TAG_MOBILENO);
        operator = intent.getStringExtra(TAG_OPERATOR);
        requestFrom = intent.getStringExtra(TAG_ACTIVITY_FROM);

        mOfferRecycler = (RecyclerView) findViewById(R.id.recycleView_operator_info);

        restServiceUrl = new RestServiceUrlImpl(this);

        // requestFrom must be supplied; a missing FROM extra makes this equals call throw.
        if (requestFrom.equals(MOBILE_RECHARGE)) {
            restServiceUrl.getMofferInfo(mobileNo, operator);

        } else if (requestFrom.equals(DTH_RECHARGE)) {
            restServiceUrl.getMofferDth(mobileNo, operator);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mOfferRecycler.setLayoutManager(linearLayoutManager);

    }

    /**
     * Ends the screen with RESULT_OK and the chosen amount under TAG_AMOUNT, for a caller that
     * started it for a result.
     */
    @Override
    public void setBalanceView(String balance) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra(TAG_AMOUNT, balance);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();


    }

    @Override
    public void viewMoffer(ArrayList<Moffer> mofferList) {
        // The received list replaces the field and goes straight to the new adapter; a later call
        // builds a fresh adapter rather than updating the old one.
        this.moffers = mofferList;

        if (requestFrom.equals(MOBILE_RECHARGE)) {
            mPlanAdapter = new MPlanAdapter(mofferList, this);
            mOfferRecycler.setAdapter(mPlanAdapter);

        } else if (requestFrom.equals(DTH_RECHARGE)) {
            mDthAdapter = new MplanDthAdapter(this, mofferList);
            mOfferRecycler.setAdapter(mDthAdapter);

        }

    }
}
