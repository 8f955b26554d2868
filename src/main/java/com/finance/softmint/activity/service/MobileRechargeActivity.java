/*
 * The chosen operator lives only in the views: isValid checks the operator code text (index 3),
 * and the plan lookup and the recharge send it. clearOperator blanks that text whenever the number
 * lookup or the service type changes. A mobile number of exactly 10 characters triggers
 * operatorService.getOperatorByNumber, but only once setOperatorList has delivered the operator
 * list, so setOperatorList runs the lookup again. setOperator, the SetOperator callback, fills in
 * the name, code, icon and circle. The amount comes from what is typed, from setBalanceView, or
 * from the offer screen's reply in onActivityResult.
 */
package com.finance.softmint.activity.service;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.softmint.R;
import com.finance.softmint.activity.loader.CustomLoaderActivity;
import com.finance.softmint.activity.moffer.MPlanAdapter;
import com.finance.softmint.activity.moffer.MofferActivity;
import com.finance.softmint.activity.planInfo.MobileBalanceSetView;
import com.finance.softmint.activity.planinfov3.PlanInfoResponseMobileV3;
import com.finance.softmint.activity.planinfov3.PlanInfoViewV3;
import com.finance.softmint.model.Operator;
import com.finance.softmint.model.PlanInfoOperator.OpInfo;
import com.finance.softmint.model.PlanInfoOperator.OperatorMappedWithPlanInfo;
import com.finance.softmint.model.PlanInfoOperator.SetOperator;
import com.finance.softmint.model.PlanInfoOperator.SetoperatorList;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mobile ("1") and DTH ("4") recharge: the operator comes from the number (plan-info lookup) or
 * the operator sheet, the amount from the plans or the offers, and the recharge runs in
 * CustomLoaderActivity. "mobfrom"="contact" brings the number under "mobile".
 */
public class MobileRechargeActivity extends AppCompatActivity implements SetoperatorList, SetOperator, PlanInfoViewV3, MobileBalanceSetView {

    /**
     * onActivityResult matches this code to tell the offer screen's reply apart from any other
     * result.
     */
    private static final int REQUEST_OFFER = 1;

    private EditText editNumber, editAmount;
    /**
     * isValid, clearOperator and setOperator read these lists by position, so the order built in
     * onCreate must not change.
     */
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    private RecyclerView plans;
    /**
     * operatorService is built with the image and text views, while restServiceUrl gets only the
     * activity; the plan lookup goes through restServiceUrl.
     */
    private RestServiceUrlImpl restServiceUrl, operatorService;
    /**
     * Starts empty, so lookUpOperator does nothing until setOperatorList replaces it; setOperator
     * matches operator codes against it.
     */
    private ArrayList<Operator> operators = new ArrayList<>();
    /**
     * Set by the radio group. It decides the number rule, whether the plans button is shown,
     * whether a number lookup runs, and the service type sent with the recharge.
     */
    private String serviceType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        editNumber = findViewById(R.id.edit_number);
        editAmount = findViewById(R.id.edit_amount);
        plans = findViewById(R.id.recycler_plans);
        plans.setLayoutManager(new LinearLayoutManager(this));
        // textViews: balance, operator name, circle, operator code; imageViews: back, operator.
        textViews = Arrays.asList((TextView) findViewById(R.id.tv_balance), findViewById(R.id.tv_operator),
                findViewById(R.id.tv_circle), findViewById(R.id.tv_operator_code));
        imageViews = Arrays.asList((ImageView) findViewById(R.id.img_back), findViewById(R.id.img_operator));
        restServiceUrl = new RestServiceUrlImpl(this);
        operatorService = new RestServiceUrlImpl(this, imageViews, textViews);

        // The constant comes first, so a missing "mobfrom" extra (null) just skips the prefill.
        if ("contact".equals(getIntent().getStringExtra("mobfrom"))) {
            // The watcher is only added after this line, so a prefilled number starts no lookup
            // here; setOperatorList runs it once the list arrives.
            editNumber.setText(getIntent().getStringExtra("mobile"));
        }
        editNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, partial ones too; lookUpOperator itself lets through only mobile
            // numbers of exactly 10 characters.
            public void afterTextChanged(Editable s) {
                lookUpOperator();
            }
        });
        ((RadioGroup) findViewById(R.id.radio_service)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_dth counts as mobile.
                serviceType = checkedId == R.id.radio_dth ? "4" : "1";
                findViewById(R.id.btn_plans).setVisibility(serviceType.equals("1") ? View.VISIBLE : View.GONE);
                // Clears the operator first so a code picked for one service is not kept for the
                // other, then reloads the list for the new type.
                clearOperator();
                operatorService.getAllOperatorandSettoActivity(serviceType);
            }
        });
        imageViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_operator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorService.getOperator(serviceType);
            }
        });
        findViewById(R.id.btn_plans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With false, a number and an operator are required but an amount is not.
                if (isValid(false)) {
                    // planCode turns our operator code into the plan-info service's key before the
                    // lookup.
                    restServiceUrl.getMobilePlanInfoV3(planCode(textViews.get(3).getText().toString()), number());
                }
            }
        });
        findViewById(R.id.btn_offers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid(false)) {
                    Intent intent = new Intent(MobileRechargeActivity.this, MofferActivity.class);
                    intent.putExtra(MofferActivity.TAG_MOBILENO, number());
                    // The offer screen gets the displayed operator name, not the code.
                    intent.putExtra(MofferActivity.TAG_OPERATOR, textViews.get(1).getText().toString());
                    intent.putExtra(MofferActivity.TAG_ACTIVITY_FROM, serviceType.equals("1") ? MofferActivity.MOBILE_RECHARGE : MofferActivity.DTH_RECHARGE);
                    startActivityForResult(intent, REQUEST_OFFER);
                }
            }
        });
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With true, an amount is required as well.
                if (isValid(true)) {
                    Intent intent = new Intent(MobileRechargeActivity.this, CustomLoaderActivity.class);
                    // The operator code shown at index 3 is what the recharge sends as TAG_INCODE.
                    intent.putExtra(CustomLoaderActivity.TAG_INCODE, textViews.get(3).getText().toString());
                    intent.putExtra(CustomLoaderActivity.TAG_MOBILE, number());
                    intent.putExtra(CustomLoaderActivity.TAG_AMOUNT, editAmount.getText().toString().trim());
                    intent.putExtra(CustomLoaderActivity.TAG_SERVICETYPE, serviceType);
                    startActivity(intent);
                }
            }
        });
        // The first list load is for mobile, the initial serviceType.
        operatorService.getAllOperatorandSettoActivity(serviceType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so a balance changed in the session shows when the user comes back
        // from another screen.
        textViews.get(0).setText("Wallet Balance: " + new SessionManager(this).getUserDetails().get("balance"));
    }

    private String number() {
        return editNumber.getText().toString().trim();
    }

    private boolean isValid(boolean withAmount) {
        // Mobile needs exactly 10 characters after trimming; DTH takes any non-empty number. For
        // example, "98765 43210" keeps its inner space, has length 11 and is rejected.
        if (serviceType.equals("1") ? number().length() != 10 : number().isEmpty()) {
            editNumber.setError("Enter a valid number");
            return false;
        }
        // An operator counts as chosen only when its code text is non-empty.
        if (textViews.get(3).getText().length() == 0) {
            Toast.makeText(this, "Select operator", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The checks run in order and stop at the first failure, so only one error is shown at a
        // time.
        if (withAmount && editAmount.getText().toString().trim().isEmpty()) {
            editAmount.setError("Enter amount");
            return false;
        }
        return true;
    }

    /** The plan-info service's code of one of our operator codes (its table maps theirs to ours). */
    private String planCode(String operatorCode) {
        // A linear search: the first key whose mapped code equals ours is returned. If no key maps
        // to operatorCode, our own code is returned unchanged.
        OperatorMappedWithPlanInfo map = OperatorMappedWithPlanInfo.getInstance();
        for (String key : map.getKeyOperators()) {
            if (operatorCode.equals(map.getOperatorCode(key))) {
                return key;
            }
        }
        return operatorCode;
    }

    private void lookUpOperator() {
        // A number typed before the operator list arrives waits here until setOperatorList calls
        // again.
        if (serviceType.equals("1") && number().length() == 10 && !operators.isEmpty()) {
            // Blanks the previous operator so it does not stay shown while the new number is
            // looked up.
            clearOperator();
            operatorService.getOperatorByNumber(number());
        }
    }

    /** Blanks the operator, circle and operator code. */
    private void clearOperator() {
        // Indexes 1 to 3 only; the balance at index 0 is left as it is.
        for (int i = 1; i < 4; i++) {
            textViews.get(i).setText("");
        }
    }

    @Override
    public void setOperatorList(ArrayList<Operator> operatorArrayList) {
        operators = operatorArrayList;
        lookUpOperator();
    }

    @Override
    public void setOperator(OpInfo opInfo) {
        OperatorMappedWithPlanInfo map = OperatorMappedWithPlanInfo.getInstance();
        // The plan-info op code is translated into our code, then matched against the loaded
        // operator list.
        String code = map.getOperatorCode(opInfo.getOp_code());
        for (Operator operator : operators) {
            // There is no break, so every matching operator is applied and the last one wins. If
            // none match, the name, code and icon keep their current values.
            if (operator.getOperatorCode().equals(code)) {
                textViews.get(1).setText(operator.getOperatorName());
                textViews.get(3).setText(code);
                // The icon is a grey round badge with the first letter of the operator name.
                imageViews.get(1).setImageDrawable(TextDrawable.builder().buildRound(operator.getOperatorName().substring(0, 1), Color.GRAY));
            }
        }
        // The circle is set even when no operator matched.
        textViews.get(2).setText(map.getOperatorZone(opInfo.getZone_code()));
    }

    @Override
    public void setMobilePlanResponseV3(PlanInfoResponseMobileV3 response) {
        // Only status "1" replaces the plan list; any other status leaves the current list and
        // shows a toast.
        if ("1".equals(response.getStatus())) {
            plans.setAdapter(new MPlanAdapter(response.getPlans(), this));
        } else {
            Toast.makeText(this, "No plans found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setBalanceView(String balance) {
        // The value passed in replaces whatever amount was typed.
        editAmount.setText(balance);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply carrying data from the offer screen sets the amount; a cancel leaves it
        // as it was.
        if (requestCode == REQUEST_OFFER && resultCode == RESULT_OK && data != null) {
            editAmount.setText(data.getStringExtra(MofferActivity.TAG_AMOUNT));
        }
    }
}
