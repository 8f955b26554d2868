/*
 * Shows the beneficiaries of one remitter, taken from the CheckRemitterResponse passed in the
 * "Data" extra. It shows the list only when that response has status "1". A search box filters the
 * adapter. The add button opens the add-beneficiary screen with request code 1010. When that
 * screen returns, the remitter is checked again by mobile, and checkUserResult rebuilds the
 * adapter and limit text from the fresh response.
 */
package com.finance.softmint.OpenBankDMT;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.OpenBankDMT.CallBack.OpenBankCheckUserIMPSResult;
import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;
import com.finance.softmint.R;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OpenBankIMPSBeneficiaryList extends AppCompatActivity implements OpenBankCheckUserIMPSResult {
    private OpenBankBeneficiaryListRecycler mAdapter;
    private EditText mSearch;
    private RecyclerView mBenList;
    private TextView mTextIcon;

    private LinearLayout mNoData;
    private TextView mAvailableLimit;
    private FloatingActionButton mAddButton;
    /**
     * This is the response the screen was opened with. It is forwarded to the add screen, and its
     * remitter mobile is used to refresh.
     */
    private CheckRemitterResponse mCheckUserResponse;
    private ImageView mBack;
    private String mFrom;
    private RestServiceUrlImpl mCallImp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The response must be read before setupView, which reads it to fill the limit and the
        // list.
        setContentView(R.layout.activity_open_bank_i_m_p_s_beneficiary_list);

        mCheckUserResponse=getIntent().getParcelableExtra("Data");
        mCallImp=new RestServiceUrlImpl(this);
        intiView();
        setupView();
    }

    private void intiView() {
        mBack=findViewById(R.id.img_back);
        mSearch = findViewById(R.id.searchView);
        mBenList = findViewById(R.id.recentNoList);
        mNoData = findViewById(R.id.no_search_layout);
        mTextIcon = findViewById(R.id.text_icon);
        mAvailableLimit=findViewById(R.id.txt_available_limit);
        mAddButton=findViewById(R.id.add_ben);

    }

    private void setupView() {

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mBenList.setLayoutManager(mLinearLayoutManager);
        mBenList.setItemAnimator(new DefaultItemAnimator());
        // If the response is missing or its status is not "1", neither the limit nor the list is
        // filled. The no-data layout keeps whatever visibility the XML layout gives it.
        if(mCheckUserResponse!=null && mCheckUserResponse.getStatus().equals("1")){

            if(mCheckUserResponse.getRemitterDetail()!=null){
                mAvailableLimit.setText("Available Limit: "+mCheckUserResponse.getRemitterDetail().getLimit());
            }

            if(mCheckUserResponse.getRemitterDetail()!=null && mCheckUserResponse.getRemitterDetail().getBeneficiaryList()!=null && mCheckUserResponse.getRemitterDetail().getBeneficiaryList().size()!=0){
                mNoData.setVisibility(View.GONE);
                // The adapter is given the response's own beneficiary list. Because filter
                // rewrites that list in place, the list inside mCheckUserResponse reflects the
                // current search.
                mAdapter = new OpenBankBeneficiaryListRecycler(mCheckUserResponse.getRemitterDetail().getBeneficiaryList(),this);
                 mBenList.setAdapter(mAdapter);
            }else{
                mNoData.setVisibility(View.VISIBLE);
            }
        }

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mTextIcon.setVisibility(View.GONE);
                // mAdapter stays null when there were no beneficiaries, so typing then only
                // toggles the icon.
                if (null != mAdapter) {
                    mAdapter.filter(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length=editable.length();
                // onTextChanged always hides the icon; this shows it again once the box is empty.
                if(length==0){
                    mTextIcon.setVisibility(View.VISIBLE);
                }else {
                    mTextIcon.setVisibility(View.GONE);
                }

            }
        });
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(OpenBankIMPSBeneficiaryList.this,OpenBankAddBeneficiaryActivity.class);
                intent.putExtra("Data",mCheckUserResponse);
                // The request code 1010 is what onActivityResult matches. The refresh runs
                // whatever resultCode the add screen returns.
                startActivityForResult(intent,1010);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the remitter after returning from the add-beneficiary screen
        if(requestCode==1010){
            if(mCallImp!=null && mCheckUserResponse!=null){
                // The refresh is keyed by the remitter mobile from the response this screen was
                // opened with.
                mCallImp.checkOpenBankIMPSUser(mCheckUserResponse.getRemitterDetail().getRemmobile());
            }
        }
    }

    @Override
    public void checkUserResult(CheckRemitterResponse result) {
        // A null result, or one with no remitter detail, leaves the current list and limit
        // unchanged.
        if(result!=null && result.getRemitterDetail()!=null) {
            mAvailableLimit.setText("Available Limit: " + result.getRemitterDetail().getLimit());
            if(result.getRemitterDetail().getBeneficiaryList()!=null && result.getRemitterDetail().getBeneficiaryList().size()!=0) {
                mNoData.setVisibility(View.GONE);
                // A new adapter takes a fresh snapshot of the new list, so any search text still
                // in the box is not applied until it changes.
                mAdapter = new OpenBankBeneficiaryListRecycler(result.getRemitterDetail().getBeneficiaryList(), this);
                mBenList.setAdapter(mAdapter);
            } else {
                mNoData.setVisibility(View.VISIBLE);
                // The adapter is cleared, so later search input skips filtering, matching the
                // empty state.
                mBenList.setAdapter(mAdapter = null);
            }
        }

    }
}
