/*
 * Shows the user details that SessionManager returns. After the layout is inflated and bound,
 * onViewCreated fills the text views and draws a round badge with the first letter of the name. It
 * also shows a row that opens LanguageListActivity, but only on devices at API 21 or above.
 * setupView runs last and writes the e-mail, the firm name and the joined address, so its texts
 * replace any set earlier on list positions 2 and 3.
 */
package com.finance.softmint.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.softmint.R;
import com.finance.softmint.activity.LanguageListActivity;
import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;
import java.util.List;

public class MyAccountFragment extends Fragment {

    SessionManager sessionManager;

    @BindView(R.id.layout2)
    RelativeLayout mLayout;

    @BindViews(R.id.layout1)
    List<LinearLayout> linearLayouts;

    /**
     * List positions follow this id order: 0 is number, 1 textname_, 2 testmail, 3 textfirmname
     * and 4 textaddress.
     */
    @BindViews({R.id.number,R.id.textname_, R.id.testmail,R.id.textfirmname,R.id.textaddress })
    List<TextView> textViews;

    @BindView(R.id.imageinitial)
    ImageView imageinitial;


    private String initial;

    public MyAccountFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sessionManager = new SessionManager(getActivity().getApplicationContext());
        textViews.get(0).setText(sessionManager.getUserDetails().get("mobile"));
        textViews.get(1).setText(sessionManager.getUserDetails().get("name"));
        // Takes the first character of the name as the badge text. An empty name throws
        // StringIndexOutOfBoundsException, and a missing one throws NullPointerException.
        initial = new String(new char[] {(sessionManager.getUserDetails().get("name")).charAt(0)});
        textViews.get(3).setText(String.format("%s %s","Wallet Balance :", sessionManager.getUserDetails().get("balance")));
        TextDrawable firstuser = TextDrawable.builder()
                .buildRound(initial, getResources().getColor(R.color.deeppurle));
        imageinitial.setImageDrawable(firstuser);
        textViews.get(2).setText(sessionManager.getUserDetails().get("lang_name"));

        // The language row is shown only from Lollipop (API 21) onward. Below that it is hidden
        // and takes no space.
        if (Build. VERSION. SDK_INT >= Build. VERSION_CODES. LOLLIPOP){
            mLayout.setVisibility(View.VISIBLE);
        } else {
            mLayout.setVisibility(View.GONE);
        }
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LanguageListActivity.class);
                // Passes the view id at position 2 (testmail) to the started activity under the
                // key textid.
                intent.putExtra("textid", textViews.get(2).getId());
                startActivity(intent);
            }
        });

        setupView();
    }

    private void setupView() {
        HashMap<String,String> details =sessionManager.getUserDetails();
        textViews.get(2).setText(details.get("email"));
        textViews.get(3).setText(details.get("firmname"));
        // Joins four address parts with commas and no spaces, and a missing key prints as null.
        // For example, "A", "B", "C" and "1" give "A,B,C,1".
        textViews.get(4).setText(String.format("%s,%s,%s,%s",details.get("address"),details.get("city"),details.get("state"),details.get("pincode")));
    }
}
