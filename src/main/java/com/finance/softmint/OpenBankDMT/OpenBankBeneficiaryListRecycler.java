/*
 * Lists a remitter's beneficiaries and lets the user verify, delete or pay each one. Each row
 * shows the name and account, and shows the verify action only for unverified entries. Verify and
 * delete build a request from the session's stored user id and password plus the row's fields, and
 * hand it to RestServiceUrlImpl with the remitter mobile. Tapping a row opens the IMPS payment
 * screen with that beneficiary. Search narrows the shown list in place, matching against a
 * snapshot copy taken when the adapter is built.
 */
package com.finance.softmint.OpenBankDMT;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.OpenBankDMT.Models.BeneficiaryList;
import com.finance.softmint.OpenBankDMT.Models.BeneficiaryValidation;
import com.finance.softmint.OpenBankDMT.Models.DeletebeneOPEN;
import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpenBankBeneficiaryListRecycler extends RecyclerView.Adapter<OpenBankBeneficiaryListRecycler.ViewHolder> {
    private Activity activity;
    private RestServiceUrlImpl mRestServiceUrl;
    private SessionManager mSessionManager;

    /**
     * The caller's list is kept by reference and is what the adapter displays. filter clears and
     * refills this same list object.
     */
    private List<BeneficiaryList> items;
    /**
     * Copy of every entry taken in the constructor, so the full set can be restored after a search
     * has narrowed items.
     */
    private List<BeneficiaryList> msearch;

    private Button button;
    private TextInputLayout textInputLayout;
    private TextInputLayout textInputLayoutLname;
    private TextInputLayout textInputLayoutOtp;

    public OpenBankBeneficiaryListRecycler(List<BeneficiaryList> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.msearch=new ArrayList<>();
        this.msearch.addAll(items);
        // Both helpers are built from the hosting activity; the click handlers below reuse them
        // for every row.
        mRestServiceUrl=new RestServiceUrlImpl(activity);
        mSessionManager=new SessionManager(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_benefiriary_search, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OpenBankBeneficiaryListRecycler.ViewHolder holder, final int position) {
        holder.ben_name.setText(items.get(position).getName());
        holder.ben_account.setText(items.get(position).getAccount());
        // Both branches are needed because holders are recycled. Without the VISIBLE branch, a row
        // reused from a verified entry would keep its verify action hidden.
        if(items.get(position).getIsVerified()){
            holder.txt_verify.setVisibility(View.GONE);
        }else {
            holder.txt_verify.setVisibility(View.VISIBLE);
        }
        holder.txt_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id and password come from the session map under the keys "userid" and
                // "pass". They are re-read on every click rather than cached.
                RequestApi mRequestApi=new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),mSessionManager.getUserDetails().get("pass")),
                        new BeneficiaryValidation(items.get(position).getIfsc(),items.get(position).getAccount(),String.valueOf(items.get(position).getId()))));

                // The remitter mobile is passed separately from the request body.
                mRestServiceUrl.verifyBenOpen(mRequestApi,items.get(position).getRemmobile());
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete body carries the beneficiary's account, id as a string, IFSC, mobile,
                // name and remitter mobile, in that constructor order.
                RequestApi mRequestApi=new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),mSessionManager.getUserDetails().get("pass")),
                        new DeletebeneOPEN(items.get(position).getAccount(),String.valueOf(items.get(position).getId()),items.get(position).getIfsc(),
                                items.get(position).getMobile(),items.get(position).getName(),items.get(position).getRemmobile())));

                mRestServiceUrl.deleteOpenBen(mRequestApi,items.get(position).getRemmobile());
            }
        });
        holder.layout_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, OpenBankIMPSPaymentaActivity.class);
                // The cast requires BeneficiaryList to implement Parcelable; otherwise this throws
                // ClassCastException at click time.
                intent.putExtra("Data",(Parcelable) items.get(position));
                intent.putExtra("Mobile",items.get(position).getRemmobile());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Matching is case-insensitive substring search on account, name or remitter mobile. For
     * example, "98" keeps an entry with account "1234981" or remitter mobile "9876543210". An
     * empty query restores every snapshot entry. Results keep the snapshot's order.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        items.clear();
        if (text.length() == 0) {
            items.addAll(msearch);
        } else {
            for (BeneficiaryList beneficiary : msearch) {
                if (beneficiary.getAccount().toLowerCase(Locale.getDefault()).contains(text) || beneficiary.getName().toLowerCase().contains(text) || beneficiary.getRemmobile().toLowerCase().contains(text)) {
                    items.add(beneficiary);
                }
            }
        }
        // A full refresh is used because the list may have shrunk or grown arbitrarily.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private ImageView header;
        private TextView ben_name;
        private TextView ben_account;
        private LinearLayout layout_parent;

        private TextView txt_verify;
        private TextView txt_delete;

        /**
         * Caches the row's child views once, so binding does not repeat findViewById lookups for
         * each position.
         */
        private ViewHolder(View view) {
            super(view);
            mView = view;
            header = view.findViewById(R.id.header);
            ben_name = view.findViewById(R.id.rem_name);
            ben_account = view.findViewById(R.id.rem_account);
            txt_delete = view.findViewById(R.id.txt_delete);
            txt_verify = view.findViewById(R.id.txt_verify);
            layout_parent = view.findViewById(R.id.layout_parent);

        }
    }
}
