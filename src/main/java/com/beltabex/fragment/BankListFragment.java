/*
 * Shows a searchable list of Ifsc entries that arrives in the fragment arguments under
 * "parcelifsc". onCreate reads that list, onCreateView inflates the layout and binds the
 * RecyclerView and SearchView, and onViewCreated sets up the search box and attaches a
 * BankListRecycler over the full list. Each change of the query text runs filter and swaps in a
 * new adapter over the matching entries. The full list in ifscs is never modified by this.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.BankListRecycler;
import com.beltabex.bean.Ifsc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BankListFragment extends Fragment implements SearchView.OnQueryTextListener {


    /**
     * Full, unfiltered list from the arguments; filter reads it on every query change, so onCreate
     * must set it before any text arrives.
     */
    private ArrayList<Ifsc> ifscs;
    private RelativeLayout layouttoolbar;
    private LinearLayoutManager mLayoutManager;
    private BankListRecycler mAdapter;

    @BindView(R.id.banklist)
    RecyclerView banklist;


    @BindView(R.id.search_view)
    SearchView searchView;
    private HashMap<String, String> hashMap;

    public BankListFragment() {

    }

    /**
     * The list goes into the arguments Bundle so the framework can rebuild the fragment through
     * the empty constructor; onCreate then reads it back under the same key.
     */
    public static BankListFragment newInstance(ArrayList<Ifsc> parcelableArrayList) {
        Bundle b = new Bundle();
        b.putParcelableArrayList("parcelifsc", parcelableArrayList);
        BankListFragment bankListFragment = new BankListFragment();
        bankListFragment.setArguments(b);
        return bankListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the super call drops whatever the base class saved, so a
        // recreated fragment starts from its arguments only.
        outState.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            ifscs = getArguments().getParcelableArrayList("parcelifsc");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expanding the search view here opens the query field as soon as the list appears.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");

        mAdapter = new BankListRecycler(getActivity(), ifscs);
        mLayoutManager = new LinearLayoutManager(getActivity());
        banklist.setLayoutManager(mLayoutManager);
        banklist.setItemAnimator(new DefaultItemAnimator());
        banklist.setAdapter(mAdapter);
    }

    /**
     * Case-insensitive substring match on the bank name, lowercasing both sides with the default
     * locale. An empty query copies every entry. Otherwise, for example, "sta" keeps an entry
     * named "State Bank", because its lowercase form contains "sta". Each call returns a new list
     * and leaves ifscs untouched.
     */
    public ArrayList<Ifsc> filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        ArrayList<Ifsc> filtered = new ArrayList<>();
        if (charText.length() == 0) {
            filtered.addAll(ifscs);
        } else {
            for (Ifsc bank : ifscs) {
                if (charText.length() != 0 && bank.getBankName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    filtered.add(bank);

                }
            }
        }
        return filtered;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default; filtering has
        // already happened as the text changed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<Ifsc> filtered = filter(newText);
        // A fresh adapter over the filtered copy replaces the previous one on every change;
        // returning true marks the change as handled.
        mAdapter = new BankListRecycler(getActivity(), filtered);
        banklist.setAdapter(mAdapter);
        return true;
    }
}
