/*
 * Shows beneficiaries with their account number, their name (translated when the session language
 * is not "en") and a round initials avatar. Tapping a row copies that beneficiary into the
 * caller's form and closes the bottom sheet the list lives in. The constructor, the session lookup
 * and the translation request work in the same way as in the bank list. A translated name is
 * applied only while the holder still shows the position that asked for it.
 */
package com.finance.softmint.icici_imps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.softmint.R;
import com.finance.softmint.icici_imps.model.LanguageBean;
import com.finance.softmint.icici_imps.model.checkUser.BeneficiaryList;
import com.finance.softmint.icici_imps.retrofit.ICICIRetrofitLanguageApiClient;
import com.finance.softmint.icici_imps.utils.Constants;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltabex.retrofit.DMROperations;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICICIBeneficiaryListRecycler extends RecyclerView.Adapter<ICICIBeneficiaryListRecycler.ViewHolder> {
    private ArrayList<BeneficiaryList> beneficiaries = new ArrayList<>();
    private HashMap<String, String> hashMap;
    private List<MaterialEditText> materialEditTexts;
    private ImageView imageView;
    private String initial;
    private TextView srnoben;
    Activity activity;
    BottomSheetDialogFragment dialog;
    private TextView count;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView ben_name, ben_accno, ben_verify;
        private ImageView header, verifyben;
        private LinearLayout mDeleteBen;

        private ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            header = (ImageView) mView.findViewById(R.id.header);
            ben_name = (TextView) mView.findViewById(R.id.ben_name);
            ben_accno = (TextView) mView.findViewById(R.id.ben_accno);
            verifyben = (ImageView) mView.findViewById(R.id.verifyben);
            mDeleteBen = (LinearLayout) mView.findViewById(R.id.deleteBen_layout);
        }
    }

    /**
     * Entries are copied one by one into the adapter's own list, so a null list gives an empty
     * adapter. Later changes to the caller's list are not seen here.
     */
    public ICICIBeneficiaryListRecycler(Activity activity, ArrayList<BeneficiaryList> list, TextView text, BottomSheetDialogFragment dialog, List<MaterialEditText> editTexts, TextView srnoben) {
        this.activity = activity;
        this.dialog = dialog;
        this.count = text;
        this.materialEditTexts = editTexts;
        this.srnoben = srnoben;
        if (list != null)
            for (BeneficiaryList benlist : list) {
                this.beneficiaries.add(benlist);
            }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.beneficiary_each_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        hashMap = new ICICIImpsSession(activity).getUserDetails();
        // The account number is never translated and is set before the name, whatever the
        // language.
        holder.ben_accno.setText(beneficiaries.get(position).getAccount());
        if (hashMap.get("lang_code").equals("en")) {
            holder.ben_name.setText(beneficiaries.get(position).getName());

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("key", Constants.key);
            map.put("text", beneficiaries.get(position).getName());
            map.put("lang", "en-" + hashMap.get("lang_code"));
            map.put("format", "plain");
            ICICIRetrofitLanguageApiClient.getApiService().translateText(DMROperations.contentype, map).enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                    // A reply for a holder that has since been rebound to another position is
                    // ignored.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    // A 200 reply shows the first translated string. Other codes show the stored
                    // name.
                    if (response.code() == 200) {
                        holder.ben_name.setText(response.body().getText().get(0));
                    } else {
                        holder.ben_name.setText(beneficiaries.get(position).getName());
                    }
                }

                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {

                }
            });
        }


        // The avatar is built from the beneficiary's untranslated name.
        if (!beneficiaries.get(position).getName().equals("")) {
            Character initials = beneficiaries.get(position).getName().charAt(0);
            String[] initialholder = beneficiaries.get(position).getName().split("\\s+");
            // A one-word name gives one letter. For example "Alpha Beta Gamma" splits into three
            // words and gives "AB", because only the first two words are used.
            if (initialholder.length == 1) {
                initial = new String(new char[]{initials});
            } else {
                Character secondname = initialholder[1].charAt(0);
                initial = new String(new char[]{initials, secondname});
            }

            // The initials are drawn on a round background in the deeppurle colour.
            TextDrawable text = TextDrawable.builder()
                    .buildRound(initial, activity.getResources().getColor(R.color.deeppurle));
            holder.header.setImageDrawable(text);
        }


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter was built without the serial-number view or the field list, a
                // tap only closes the sheet.
                if (srnoben == null || materialEditTexts == null) {
                    dialog.dismiss();
                    return;
                }
                // The zero-based adapter position is written as decimal text, so the third row
                // gives "2".
                srnoben.setText(String.format("%d", position));
                // The field list needs at least two entries: index 0 receives the name and index 1
                // the account number.
                materialEditTexts.get(0).setText(beneficiaries.get(position).getName());
                materialEditTexts.get(1).setText(beneficiaries.get(position).getAccount());
                dialog.dismiss();
            }
        });

        holder.mDeleteBen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }
}
