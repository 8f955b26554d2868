/*
 * Binds the toolbar, tabs and pager and hands them to the shared beltabex ImpsTransferBalance,
 * which sets them up. This class only supplies the ICICI money-transfer and beneficiary-register
 * fragments.
 */
package com.finance.softmint.icici_imps.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.fragment.ICICIDMRBenificiaryRegister;
import com.finance.softmint.icici_imps.fragment.ICICIDMRMoneyTransferFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Transfer screen of an ICICI remitter, laid out as the IMPS one: pay a beneficiary, or add one.
 */
public class ImpsTransferBalance extends AppCompatActivity {

    @BindView(R.id.tabsimps)
    TabLayout tabLayout;
    @BindView(R.id.viewpagerimps)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_transfer_balance);
        ButterKnife.bind(this);
        com.beltabex.activity.ImpsTransferBalance.setUp(this, toolbar, tabLayout, viewPager);
        // The fragments are supplied only on a fresh start; after a recreation savedInstanceState
        // is non-null, and the pages are left as they were restored.
        if (savedInstanceState == null) {
            com.beltabex.activity.ImpsTransferBalance.show(this, new ICICIDMRMoneyTransferFragment(),
                    ICICIDMRBenificiaryRegister.newInstance(null));
        }
    }
}
