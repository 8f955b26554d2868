/*
 * Hosts two tabs, sending money and adding a beneficiary, over a ViewPager that switches between
 * two frames declared in the layout. setUp wires the toolbar, pager and tabs, and show places one
 * fragment into each frame. Both helpers are static and take the activity as a parameter, so they
 * depend on no field of this class.
 */
package com.beltabex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.fragment.DMRMoneyTransferFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Transfer screen of a remitter: a tab to pay a beneficiary and a tab to add one. Reads the
 * extras "parceloutput", "parcelifsc", "mobile" and "remitterid" through its fragments.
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
        // Must run before setUp, because the @BindView fields stay null until they are bound.
        ButterKnife.bind(this);
        setUp(this, toolbar, tabLayout, viewPager);
        // After recreation the fragment manager restores both fragments itself; replacing them
        // again here would throw away the restored ones and their state.
        if (savedInstanceState == null) {
            // A null bank gives a beneficiary form with no bank chosen; BankListRecycler later
            // replaces it with a form carrying the picked bank.
            show(this, new DMRMoneyTransferFragment(), DMRBenificiaryRegister.newInstance(null));
        }
    }

    /** The pager's two pages are its own children: framemoney and framebeneficiary. */
    public static void setUp(final AppCompatActivity activity, Toolbar toolbar, TabLayout tabLayout, final ViewPager viewPager) {
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Returns an existing child instead of inflating or adding a view, so a frame id
                // missing from the layout would make this return null.
                return container.findViewById(position == 0 ? R.id.framemoney : R.id.framebeneficiary);
            }

            // Left empty so the two frame views are never removed from the pager.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Send Money" : "Add Beneficiary";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void show(AppCompatActivity activity, Fragment transfer, Fragment register) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.framemoney, transfer)
                .replace(R.id.framebeneficiary, register)
                .commit();
    }
}
