/*
 * Lets the user pick one bank and returns it to the caller. onCreate sets up a search box and
 * list, then requests the bank list through RestServiceUrlImpl; setAepsBankList receives it and
 * creates the adapter over it. Typing in the search box is passed to the adapter's filter, and
 * tapping a row returns that bank's name and IIN as BankName and BankiINNo extras with RESULT_OK
 * before finishing.
 */
package com.finance.softmint.mini_statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.Aeps.AepsBanklistView;
import com.finance.softmint.aeps.model.AEPSBankList;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;
import com.finance.softmint.mini_statement.adapter.BankListRecycler_;
import com.finance.softmint.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.Locale;

public class BankListActivity extends AppCompatActivity implements AepsBanklistView, SearchView.OnQueryTextListener {
    public static final String KEY_BANKLISTS = "KEY_BANKLISTS";
    private RecyclerView bankList;
    private LinearLayoutManager mLayoutManager;
    private BankListRecycler_ mAdapter;
    private SearchView searchView;
    private RestServiceUrlImpl restServiceUrl;

    private ArrayList<AEPSBankList> bankNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepsbank_list);


        initializeView();

        restServiceUrl = new RestServiceUrlImpl(this);
        restServiceUrl.getAEPSBankList();
    }

    private void initializeView() {
        searchView = (SearchView) findViewById(R.id.search_view);
        bankList = (RecyclerView)findViewById(R.id.banklist);
        // Expanded so the search field is open on arrival rather than shown as an icon.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");
        mLayoutManager = new LinearLayoutManager(this);
        bankList.setLayoutManager(mLayoutManager);
        bankList.setItemAnimator(new DefaultItemAnimator());

        bankList.addOnItemTouchListener(new RecyclerTouchListener(this, bankList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position){
                    Intent intent = new Intent();
                    intent.putExtra("BankName", bankNames.get(position).getBank_name());
                    intent.putExtra("BankiINNo", bankNames.get(position).getIin());
                    // BasicInfoActivity reads these extras by the exact keys BankName and
                    // BankiINNo, so renaming them here breaks the hand-back.
                    setResult(RESULT_OK, intent);
                    finish();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Case-insensitive substring match on bank name, lowercasing both sides with the default
     * locale; an empty query returns a new list holding every bank. For example NAT becomes nat
     * and matches any name containing it anywhere.
     */
    public ArrayList<AEPSBankList> filter(String charText) {
        ArrayList<AEPSBankList> bankNames = new ArrayList<>();
        charText = charText.toLowerCase(Locale.getDefault());

        if (charText.length() == 0) {
            bankNames.addAll(this.bankNames);
        } else {
            for (AEPSBankList bankDetailPOJO : this.bankNames) {
                if (charText.length() != 0 && bankDetailPOJO.getBank_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    bankNames.add(bankDetailPOJO);
                }
            }
        }
        return bankNames;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens on
        // each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // bankNames and mAdapter are set together only for a non-empty list, so this guard also
        // keeps typing before the list arrives from touching a null adapter.
        if(bankNames != null && bankNames.size()!=0)
            mAdapter.filter(newText);
        return true;
    }

    @Override
    public void setAepsBankList(ArrayList<AEPSBankList> bankLists) {
        // A null or empty list leaves any earlier list and adapter in place.
        if (bankLists != null && bankLists.size() != 0) {
            bankNames = bankLists;
            mAdapter = new BankListRecycler_(this,bankNames);
            bankList.setAdapter(mAdapter);
        }
    }
}
