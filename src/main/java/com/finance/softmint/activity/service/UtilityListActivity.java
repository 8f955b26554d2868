/*
 * Loads the billers of the service type named by the "count" extra into operator_list.
 * getOperatorList stores them so that a tap can find the biller's name. The tap callback records
 * the code, shows the name, and swaps the list for the bill form. The fetch button then sends that
 * code and the four trimmed form fields to doopmeBBPSBillFetch.
 */
package com.finance.softmint.activity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.fragment.operatorbottomsheet.OperatorAdapterCallBack;
import com.finance.softmint.model.Operator;
import com.finance.softmint.retrofit.OperatorPassInterface;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.SessionManager;

import java.util.ArrayList;

/**
 * Bill payment for the billers of service "count" ("7", "6", "5"): pick a biller, then fetch and
 * pay the bill through RestServiceUrlImpl.
 */
public class UtilityListActivity extends AppCompatActivity implements OperatorAdapterCallBack, OperatorPassInterface {

    /**
     * Set by getOperatorList; setPositionOfClickedOperator loops over it to name the chosen
     * biller.
     */
    private ArrayList<Operator> operators;
    /**
     * Set when a biller is tapped; the bill fetch sends it.
     */
    private String operatorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_list);
        final EditText consumer = findViewById(R.id.edit_consumer);
        final EditText mobile = findViewById(R.id.edit_bill_mobile);
        final EditText name = findViewById(R.id.edit_customer_name);
        final EditText dueDate = findViewById(R.id.edit_due_date);
        // The bill mobile is prefilled from the session's "mobile" and can still be edited.
        mobile.setText(new SessionManager(this).getUserDetails().get("mobile"));
        final RestServiceUrlImpl restServiceUrl = new RestServiceUrlImpl(this);
        findViewById(R.id.btn_fetch_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the consumer number is required; mobile, name and due date are sent trimmed
                // even when empty.
                if (consumer.getText().toString().trim().isEmpty()) {
                    consumer.setError("Enter consumer number");
                } else {
                    restServiceUrl.doopmeBBPSBillFetch(operatorCode, consumer.getText().toString().trim(), mobile.getText().toString().trim(),
                            name.getText().toString().trim(), dueDate.getText().toString().trim());
                }
            }
        });
        // A second RestServiceUrlImpl, bound to the list view, loads the billers for the "count"
        // service type.
        new RestServiceUrlImpl(this, (RecyclerView) findViewById(R.id.operator_list)).getOperator(getIntent().getStringExtra("count"));
    }

    @Override
    public void getOperatorList(ArrayList<Operator> operators) {
        this.operators = operators;
    }

    @Override
    public void setPositionOfClickedOperator(String code) {
        // The code is stored before the name lookup, so the fetch uses it even when no loaded
        // operator matches.
        operatorCode = code;
        for (Operator operator : operators) {
            if (operator.getOperatorCode().equals(code)) {
                ((TextView) findViewById(R.id.tv_bill_operator)).setText(operator.getOperatorName());
            }
        }
        // Hides the biller list and shows the bill form in its place.
        findViewById(R.id.operator_list).setVisibility(View.GONE);
        findViewById(R.id.layout_bill).setVisibility(View.VISIBLE);
    }
}
