/*
 * Shows a navigation menu as a vertical list. onCreateView inflates the menu layout and binds its
 * views into the annotated fields. onViewCreated then builds eight menu labels from string
 * resources and hands them to a NavItemRecyclerViewAdapter, along with the menu containers, the
 * image view and the text view. Binding must happen first, because onViewCreated reads the bound
 * fields. The fragment takes no arguments, so newInstance only calls the empty constructor.
 */
package com.finance.softmint.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.adapter.recycleradapter.NavItemRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuListFragment extends Fragment {

    @BindView(R.id.userlist)
    RecyclerView recyclerView;
    @BindView(R.id.navmenu)
    RelativeLayout navmenu;

    @BindView(R.id.subnav_menu)
    RelativeLayout subnav_menu;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.textView2)
    TextView textView2;

    @BindView(R.id.submenulist)
    RecyclerView submenulist ;

    private NavItemRecyclerViewAdapter mAdapter;
    private ImageView ivMenuUserProfilePhoto;

    public MenuListFragment() {
    }

    public static MenuListFragment newInstance() {
        MenuListFragment fragment = new MenuListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Fills the @BindView fields from this view. The fields stay null until this runs, and
        // every listed id must exist in fragment_menu or binding throws.
        ButterKnife.bind(this,view);
        return view;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.recharge_orpayfor));
        // The second label joins the book_on text and the app name with exactly one space between
        // them.
        menuItems.add(String.format("%s %s",getString(R.string.book_on),getString(R.string.app_name)));
        menuItems.add(getString(R.string.offers));
        menuItems.add(getString(R.string.bus));
        menuItems.add(getString(R.string.money_transfer));
        menuItems.add(getString(R.string.flight_tickets));
        menuItems.add(getString(R.string.mobile_recharge));
        menuItems.add(getString(R.string.hotel));
        // Besides the labels, the adapter receives the activity, both menu layouts, the submenu
        // list, the image view and the text view. Row positions follow the order of menuItems,
        // from 0 for recharge_orpayfor to 7 for hotel.
        mAdapter = new NavItemRecyclerViewAdapter(getActivity(), menuItems , navmenu, subnav_menu,submenulist, imageView,textView2);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(mAdapter);
        setupHeader();

    }

    private void setupHeader() {
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.global_menu_avatar_size);

    }


}
