/*
 * Shows a searchable list of banks. The list arrives through the fragment arguments in
 * newInstance, is read back in onCreate, and is shown in a RecyclerView once the views are bound.
 * Each change of the search text runs filter over that full list and installs a fresh adapter
 * holding only the matching banks, so the stored list itself never shrinks.
 */
package com.finance.softmint.icici_imps.fragment;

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

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.adapter.ICICIBankListRecycler;
import com.finance.softmint.icici_imps.model.Ifsc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The fragment registers itself as the SearchView's listener in onViewCreated, so the search box
 * drives both query callbacks below.
 */
public class ICICIBankListFragment extends Fragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.banklist)
    RecyclerView banklist;
    @BindView(R.id.search_view)
    SearchView searchView;

    private HashMap<String,String> hashMap;
    /**
     * This is the full, unfiltered list taken from the arguments, and every search starts from it.
     * It is null if the fragment was created without arguments.
     */
    private ArrayList<Ifsc> ifscs;
    private LinearLayoutManager mLayoutManager;
    private ICICIBankListRecycler mAdapter;
    private RelativeLayout layouttoolbar;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_bank_list,container,false);
        // Binding fills the annotated fields from this layout. They stay null until this runs, so
        // onViewCreated depends on it having happened.
        ButterKnife.bind(this,view);
        return view;

    }


    /**
     * The key "parcelifsc" must match the one read back in onCreate.
     */
    public static ICICIBankListFragment newInstance(ArrayList<Ifsc> ifscArrayList){

        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelifsc",ifscArrayList);
        ICICIBankListFragment fragment = new ICICIBankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle discards everything the superclass just saved, so no saved view
        // state reaches a recreated instance. The list is recovered from the arguments instead.
        outState.clear();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() !=null){

            ifscs = getArguments().getParcelableArrayList("parcelifsc");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing false opens the search box already expanded rather than as an icon.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");

        mAdapter = new ICICIBankListRecycler(getActivity(),ifscs);
        mLayoutManager = new LinearLayoutManager(getActivity());
        banklist.setLayoutManager(mLayoutManager);
        banklist.setItemAnimator(new DefaultItemAnimator());
        banklist.setAdapter(mAdapter);

    }


    @NonNull
    public ArrayList<Ifsc> filter(@NonNull String text) {
        ArrayList<Ifsc> arrayList = new ArrayList<>();
        text = text.toLowerCase(Locale.getDefault());
        if (text.length() == 0) {
            arrayList.addAll(ifscs);
            return arrayList;
        }

        for (Ifsc ifsc : ifscs) {
            if (text.length() != 0 && ifsc.getBankName().toLowerCase(Locale.getDefault()).contains(text)) {
                arrayList.add(ifsc);
            }
        }
        return arrayList;
    }


    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning false leaves submission to the SearchView's default handling, because
        // filtering already runs on every text change.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<Ifsc> newsearchlist=filter(newText);
        // Each change builds a new adapter in place of the old one, and mAdapter then refers to
        // the filtered adapter.
        mAdapter= new ICICIBankListRecycler(getActivity(),newsearchlist);
        banklist.setAdapter(mAdapter);
        return true;
    }



}
