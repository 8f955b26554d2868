/*
 * Entry screen for the IMPS remitter lookup. It loads previously searched mobile numbers from
 * SharedPreferences and lists them. A remitter check starts when a listed number is tapped or when
 * the typed text reaches ten characters after trimming. checkUserResult routes by response status:
 * "1" opens the beneficiary list with the response, "2" and "3" open OTP verification with
 * verification types "Rem" and "0". Other statuses do nothing. Newly typed numbers are added to an
 * in-memory history set, which is written back to preferences in onStop.
 */
package com.finance.softmint.OpenBankDMT;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.OpenBankDMT.CallBack.OpenBankCheckUserIMPSResult;
import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;
import com.finance.softmint.OpenBankDMT.adapters.RemitterListRecycler;
import com.finance.softmint.R;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.RecyclerTouchListener;
import com.finance.softmint.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class OpenBankIMPSDashboard extends AppCompatActivity implements OpenBankCheckUserIMPSResult {
    private RemitterListRecycler mAdapter;
    private EditText mSearchNo;
    private RecyclerView mRemitterList;
    private LinearLayout mNoLayout;
    private ImageView mBack;
    private RestServiceUrlImpl mCallImp;
    /**
     * This is the last number tapped or typed, which checkUserResult passes to the OTP screen.
     */
    private String mNo;
    private ProgressUtil mCustomProgressBar;
    private SessionManager mSessionManager;
    /**
     * This is the list shown in the recycler, filled once from the history set in setupView.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private SharedPreferences settings;

    /**
     * This is a working copy of the saved history; addSearchInput grows it and savePrefs persists
     * it.
     */
    private Set<String> history;

    /**
     * These are the preference file name and the key under which the number set is stored.
     */
    public final static String PREFS_NAME = "PingBusPrefs";
    public final static String PREFS_SEARCH_HISTORY = "SearchHistory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bank_i_m_p_s_dashboard);
        mCustomProgressBar=new ProgressUtil(this);
        mCallImp=new RestServiceUrlImpl(this);
        initView();
        setupView();
    }

    private void initView() {
        mSearchNo=findViewById(R.id.edit_number);
        mBack=findViewById(R.id.img_back);
        mRemitterList=findViewById(R.id.recentNoList);
        mNoLayout=findViewById(R.id.no_search_layout);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenBankIMPSDashboard.this.onBackPressed();
            }
        });
    }

    private void setupView() {
        // Load previously searched numbers
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The stored set is copied because a set returned by getStringSet must not be modified in
        // place.
        history =new HashSet<String>(settings.getStringSet(PREFS_SEARCH_HISTORY, new HashSet<String>()));
        // HashSet iteration order is undefined, so the listed numbers appear in no particular
        // order.
        for (String value : history) {
            strings.add(value);

        }

        // The recycler is set up only when history existed at creation. Numbers added while the
        // screen is open appear only the next time the screen is created.
        if(strings.size()!=0){
            mNoLayout.setVisibility(View.GONE);
            mAdapter=new RemitterListRecycler(strings,OpenBankIMPSDashboard.this);
            final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRemitterList.setLayoutManager(mLinearLayoutManager);
            mRemitterList.setItemAnimator(new DefaultItemAnimator());
            mRemitterList.setAdapter(mAdapter);

            mRemitterList.addOnItemTouchListener(new RecyclerTouchListener(this,
                    mRemitterList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    mCallImp.checkOpenBankIMPSUser(strings.get(position));
                    // The number is recorded so that a status "2" or "3" result can hand it to the
                    // OTP screen.
                    mNo = strings.get(position);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
        }else {
            mNoLayout.setVisibility(View.VISIBLE);
        }
        mSearchNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    mNo = charSequence.toString();
                    // The check is on the trimmed length, but mNo keeps the untrimmed text. For
                    // example, "9876543210" triggers a check, while " 987654321" trims to nine
                    // characters and does not. Each edit that brings the length back to ten
                    // triggers another check.
                    if (mNo.trim().length() == 10) {
                        addSearchInput(mNo);
                        mCallImp.checkOpenBankIMPSUser(mNo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void checkUserResult(CheckRemitterResponse result) {
        // The response is routed by its status string; other status values are ignored.
        if(result.getStatus().equals("1")) {
            Intent intent=new Intent(OpenBankIMPSDashboard.this,OpenBankIMPSBeneficiaryList.class);
            intent.putExtra("Data",result);
            startActivity(intent);
        }
        else if(result.getStatus().equals("2")){
            Intent intent=new Intent(OpenBankIMPSDashboard.this,OpenBankOTPVerificationActivity.class);
            intent.putExtra("Number",mNo);
            intent.putExtra("VerificationType","Rem");
            startActivity(intent);
        }else if(result.getStatus().equals("3")){
            Intent intent=new Intent(OpenBankIMPSDashboard.this,OpenBankOTPVerificationActivity.class);
            intent.putExtra("Number",mNo);
            intent.putExtra("VerificationType","0");
            startActivity(intent);
        }
    }

    private void savePrefs() {

        // commit writes synchronously on the calling thread and replaces the stored set with the
        // whole current history.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet(PREFS_SEARCH_HISTORY, history);
        editor.commit();
    }

    private void addSearchInput(String input) {
        // A Set already ignores duplicates, so a repeated number leaves the history unchanged.
        if (!history.contains(input)) {

            history.add(input);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Saving here persists the history every time the screen leaves the foreground, not only
        // when it is destroyed.
        savePrefs();
    }
}
