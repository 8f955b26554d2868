/*
 * Lists banks as rows and opens a beneficiary registration page for the bank that is tapped. Each
 * bind reads the language code from the session. For "en" the bank name is shown as stored. For
 * any other language the adapter starts an asynchronous translation request and writes the result
 * into the row only if the holder still shows the same position. A tap replaces the
 * framebeneficiary container with a registration fragment built from the tapped bank and puts that
 * change on the back stack.
 */
package com.finance.softmint.icici_imps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.fragment.ICICIDMRBenificiaryRegister;
import com.finance.softmint.icici_imps.model.Ifsc;
import com.finance.softmint.icici_imps.model.LanguageBean;
import com.finance.softmint.icici_imps.retrofit.ICICIRetrofitLanguageApiClient;
import com.finance.softmint.icici_imps.utils.Constants;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.beltabex.retrofit.DMROperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICICIBankListRecycler extends RecyclerView.Adapter<ICICIBankListRecycler.ViewHolder> {
    private ArrayList<Ifsc> items;
    RecyclerView sublist;
    RelativeLayout subnav_menu;
    private View view;
    private HashMap<String, String> hashMap;
    private Animation slide_out;
    private Animation slide_in;
    private TextView pos;
    private String count;
    RelativeLayout relativeLayout;
    private ImageView imageView;
    Activity activity;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView textbank;
        public ImageView imagesp;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            textbank = (TextView) view.findViewById(R.id.textbank);
            imagesp = (ImageView) view.findViewById(R.id.imagesp);

        }
    }

    public ICICIBankListRecycler(Activity activity, ArrayList<Ifsc> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view_new = layoutInflater.inflate(R.layout.bank_list_items, parent, false);
        return new ViewHolder(view_new);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The session is read again on every bind. A missing "lang_code" entry makes the equals
        // call below throw.
        hashMap = new ICICIImpsSession(activity).getUserDetails();
        if (hashMap.get("lang_code").equals("en")) {
            holder.textbank.setText(items.get(position).getBankName());

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("key", Constants.key);
            map.put("text", items.get(position).getBankName());
            // The target language pair is built from the session code, for example "hi" becomes
            // "en-hi".
            map.put("lang", "en-" + hashMap.get("lang_code"));
            map.put("format", "plain");
            ICICIRetrofitLanguageApiClient.getApiService().translateText(DMROperations.contentype, map).enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                    // Holders are recycled. A reply that arrives after this holder has moved to
                    // another position is dropped, so it cannot overwrite the row that now uses
                    // the holder.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    // On HTTP 200 the first translated string is shown. Any other status falls
                    // back to the stored name.
                    if (response.code() == 200) {
                        holder.textbank.setText(response.body().getText().get(0));
                    } else {
                        holder.textbank.setText(items.get(position).getBankName());
                    }
                }

                // On a network failure the row shows the English name.
                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {
                    if (holder.getAdapterPosition() == position) {
                        holder.textbank.setText(items.get(position).getBankName());
                    }
                }
            });
        }

        // The position captured at bind time chooses the bank, and Back returns to the list
        // because the transaction is added to the back stack.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ifsc bank = items.get(position);
                // The activity passed to the constructor must be an AppCompatActivity, or this
                // cast throws when a row is tapped.
                FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                ft.replace(R.id.framebeneficiary, ICICIDMRBenificiaryRegister.newInstance(bank));
                ft.addToBackStack(null);
                ft.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
