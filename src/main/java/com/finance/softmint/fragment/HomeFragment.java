/*
 * Builds the home screen. It applies the user's stored language to the app resources, shows the
 * wallet balance kept in the session, and requests the AEPS settlement balance and a news line
 * over the network. It also fills two RecyclerView grids with menu entries. The user id, password,
 * white-label id, language code and balance from SessionManager feed every request and display.
 * Network results arrive in Retrofit callbacks that write into the bound text views. News in any
 * language other than "en" goes through a translation request before it is shown. onStart repeats
 * the balance display and the settlement request each time the fragment starts.
 */
package com.finance.softmint.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.activity.MainActivity;
import com.finance.softmint.adapter.recycleradapter.CustomAdapterRecharge;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.Constants;
import com.finance.softmint.model.LanguageBean;
import com.finance.softmint.model.News;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.ResponceOutput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.retrofit.RetrofitLanguageApiClient;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {
    public ArrayList<String> list1 = new ArrayList<>();

    /**
     * The Progress dialog.
     */
    private ProgressDialog progressDialog;
    private static final int CONTACT_PICKER_RESULT = 1;
    private boolean checked;
    /**
     * The My adapter.
     */
    private static RecyclerView.Adapter adapter;

    private String number, count;
    /**
     * Index 0 is the horizontal service row and index 1 is the payment grid; the order follows the
     * ids listed.
     */
    @BindViews({R.id.my_recycler_view1, R.id.my_recycler_view3})
    List<RecyclerView> recyclerViews;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * The Session manager.
     */
    private SessionManager sessionManager;
    /**
     * The User details.
     */
    private HashMap<String, String> userDetails;

    private static final int MY_SOCKET_TIMEOUT_MS = 50000;
    GridLayoutManager gridLayoutManager;
    Toolbar toolbar;

    /**
     * Index 0 shows the wallet balance, 1 the news line and 2 the AEPS balance.
     */
    @BindViews({R.id.texttotal, R.id.someTextView, R.id.textservice})
    List<TextView> textViews;
    private MainActivity activity;
    private APIService apiService;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Uses a separate Retrofit client from apiService and is created at field initialisation,
     * before any view exists.
     */
    private com.finance.softmint.aeps.retrofit.APIService apiServiceMain = RetrofitClientMain.getApiService();
    private Intent i;
    private Intent intent;
    private ArrayList<String> bal;
    String flag;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An exception at any step skips all later steps. For example, a failure during the locale
        // update leaves both grids empty.
        try {
            activity = (MainActivity) getActivity();
            sessionManager = new SessionManager(getActivity().getApplicationContext());
            userDetails = sessionManager.getUserDetails();
            apiService = RetrofitClient.getApiService();

            // API 17+ uses setLocale, while older versions assign the locale field directly. Both
            // then push the change into the application resources, so strings loaded afterwards,
            // such as the grid labels, come out in the user's language.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Resources res = getActivity().getApplicationContext().getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.setLocale(new Locale(userDetails.get("lang_code"))); // API 17+ only.

                res.updateConfiguration(conf, dm);
            } else {

                Resources res = getActivity().getApplicationContext().getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.locale = new Locale(userDetails.get("lang_code"));
                res.updateConfiguration(conf, dm);
            }
            // Formatting "%s %s" with an empty first value puts an extra space before the balance:
            // a balance of "150.00" shows as "Wallet Bal:  150.00".
            textViews.get(0).setText("Wallet Bal: " + String.format("%s %s", "", userDetails.get("balance")));
            // Both network requests are asynchronous, so the grids are built without waiting for
            // either reply.
            getSettlementBalanceAndroid();

            getNews();

            serviceGrid(view);
            paymentGrid(view);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getNews() {
        // Reads a fresh copy of the session rather than the userDetails field.
        HashMap<String, String> hashMap = new SessionManager(getActivity()).getUserDetails();
        String Uid = hashMap.get("userid");
        String pass = hashMap.get("pass");
        String wlid = hashMap.get("wlid");
        News uid = new News(wlid);
        Authentication auth = new Authentication(Uid, pass);
        RequestApi requestApi = new RequestApi(new RequestInput(auth, uid));
        apiService.getNews(LoginActivity.contentype, requestApi).enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // The news is shown only for HTTP 200 with status "1"; any other reply leaves the
                // text view unchanged.
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        String txtlanguage = hashMap.get("lang_code");
                        if (txtlanguage.equals("en")) {
                            Log.e("news", response.body().getNews().getNews());
                            textViews.get(1).setText(response.body().getNews().getNews());
                            // Keeps the news on one horizontally scrolling line. Selecting the
                            // view lets it scroll without focus.
                            textViews.get(1).setHorizontallyScrolling(true);
                            textViews.get(1).setSelected(true);
                        } else {
                            // For a non-English user, the news is displayed from translateText's
                            // callback instead of here.
                            translateText(response.body().getNews().getNews(), hashMap.get("lang_code"));
                        }
                    }
                } else {
                    String s = response.errorBody().toString();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {

            }
        });

    }

    private void serviceGrid(View view) {

        // One span with horizontal orientation gives a single row that scrolls sideways.
        gridLayoutManager = new GridLayoutManager(view.getContext().getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);

        recyclerViews.get(0).setHasFixedSize(true);
        recyclerViews.get(0).setLayoutManager(gridLayoutManager);
        recyclerViews.get(0).setItemAnimator(new DefaultItemAnimator());


        // The list is rebuilt from scratch, and item order sets each entry's position in the
        // adapter.
        productArrayList = new ArrayList<>();
        productArrayList.add(getString(R.string.recharge));
        productArrayList.add(getString(R.string.imps));
        productArrayList.add("P2A IMPS");
        productArrayList.add(getString(R.string.aeps));
        productArrayList.add(getString(R.string.uti_pan));
        // This adapter gets 1 as its third argument, and the payment grid's adapter gets 2.
        adapter = new CustomAdapterRecharge(productArrayList, getActivity(), 1);
        recyclerViews.get(0).setAdapter(adapter);

    }
    private void paymentGrid(View view) {

        // Four columns scrolling vertically: the 19 entries below fill five rows, with three in
        // the last.
        gridLayoutManager = new GridLayoutManager(view.getContext().getApplicationContext(), 4, RecyclerView.VERTICAL, false);

        recyclerViews.get(1).setHasFixedSize(true);
        recyclerViews.get(1).setLayoutManager(gridLayoutManager);
        recyclerViews.get(1).setItemAnimator(new DefaultItemAnimator());


        productArrayList = new ArrayList<>();
        productArrayList.add(getString(R.string.to_contact));
        productArrayList.add(getString(R.string.add_balance));
        productArrayList.add(getString(R.string.balance_request));
        productArrayList.add(getString(R.string.utility_request));
        productArrayList.add(getString(R.string.add_user));
        productArrayList.add(getString(R.string.view_user));
        productArrayList.add(getString(R.string.imps_report));
        productArrayList.add(getString(R.string.complain));
        productArrayList.add(getString(R.string.recharge_report));
        productArrayList.add(getString(R.string.fund_trnas));
        productArrayList.add(getString(R.string.purch_reports));
        productArrayList.add(getString(R.string.transactipons));
        productArrayList.add(getString(R.string.aeps_report));
        productArrayList.add(getString(R.string.pan_coupon));
        productArrayList.add(getString(R.string.wallet_to_pan));
        productArrayList.add(getString(R.string.aeps_sattlement));
        // These three labels are fixed English text, not string resources, so the locale update
        // does not affect them.
        productArrayList.add("INSTANT SETTLEMENT");
        productArrayList.add("P2A Report");
        productArrayList.add("Mini Statement");
        adapter = new CustomAdapterRecharge(productArrayList, getActivity(), 2);
        recyclerViews.get(1).setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    /**
     * Sends the API key, the text, the user's language code as "lang" and "plain" as the format.
     * On HTTP 200 it shows the first entry of the returned text list in the news view.
     */
    private void translateText(String text, String sourcelang) {
        Map<String, String> maps = new HashMap<>();
        maps.put("key", Constants.key);
        maps.put("text", text);
        maps.put("lang", sourcelang);
        maps.put("format", "plain");
        RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype, maps).enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                if (response.code() == 200) {

                    String translatedText = response.body().getText().get(0);
                    textViews.get(1).setText(translatedText);
                    textViews.get(1).setHorizontallyScrolling(true);
                    textViews.get(1).setSelected(true);
                } else if (isAdded()) {
                    LoginActivity.showCustomAlert("Exception", getActivity(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {

            }
        });
    }

    private ArrayList<String> productArrayList;


    @Override
    public void onStart() {
        super.onStart();
        // textViews is null until the views are bound. On the first start, onViewCreated has just
        // sent the same settlement request, so it goes out twice.
        if (textViews != null) {
            getSettlementBalanceAndroid();
            // userDetails was read once in onViewCreated, so this shows the balance captured then,
            // not a fresh session value.
            textViews.get(0).setText("Wallet Bal: " + String.format("%s %s", "", userDetails.get("balance")));
        }
    }

    public void getSettlementBalanceAndroid() {
        // The settlement request carries only the user id and password.
        com.finance.softmint.aeps.model.RequestApi requestApi=new com.finance.softmint.aeps.model.RequestApi(new com.finance.softmint.aeps.model.RequestInput(new Authentication(userDetails.get("userid"),userDetails.get("pass"))));
        apiServiceMain.getSettlementBalanceAndroid(requestApi).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                Log.e("TAG", "onResponse: "+new Gson().toJson(response.body()));
                if (response.code()==200) {
                    if (response.body().getStatus().equals("1")) {
                        ResponseMain responseModel = response.body();
                        // The AEPS balance is shown only for HTTP 200 with status "1".
                        textViews.get(2).setText("AEPS Bal: "+responseModel.getSettlementbalance());

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                // Uses the activity captured in onViewCreated, which is null if that setup never
                // reached the first assignment.
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
