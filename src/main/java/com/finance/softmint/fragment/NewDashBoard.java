/*
 * Shows a home dashboard with a grid of service tiles, a scrolling news line and two balance
 * labels, then routes each tile tap to the matching screen. onCreateView inflates the layout and
 * calls initView, which binds the views, reads the session user map into hm and calls setServices
 * to fill the grid and attach the click handler. Every onResume reloads the news, translating it
 * first when the user's language is not English, and reloads the balances in a chain:
 * getSettlementBalanceAndroid, then getUpdatedBalance. One shared progress dialog covers the
 * balance load and the tiles that fetch agent codes before opening a screen.
 */
package com.finance.softmint.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.OpenBankDMT.OpenBankIMPSDashboard;
import com.finance.softmint.R;
import com.finance.softmint.activity.AepsActivity;
import com.finance.softmint.activity.BalanceRequestActivity;
import com.finance.softmint.activity.BuyMicroATMActivity;
import com.finance.softmint.activity.ComplainActivity;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.activity.pan_services.PanServicesActivity;
import com.finance.softmint.activity.report.BalanceTransferReportActivity;
import com.finance.softmint.activity.report.P2AReportActivity;
import com.finance.softmint.activity.report.RechargeReportActivity;
import com.finance.softmint.activity.report.UtilityBillReportActivity;
import com.finance.softmint.activity.service.MobileRechargeActivity;
import com.finance.softmint.activity.user.AddBalanceActivity;
import com.finance.softmint.activity.user.AddUserActivity;
import com.finance.softmint.activity.user.ViewUserActivity;
import com.finance.softmint.adapter.recycleradapter.NewDashBoardCategoryAdapters;
import com.finance.softmint.aeps.Aeps.AepsReportsActivity;
import com.finance.softmint.aeps.Aeps.AepsSettlementActivity;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.gibl.GIBLInsurance;
import com.finance.softmint.icici_aeps.AadharPayDashboard;
import com.finance.softmint.icici_aeps.EKYCActivity;
import com.finance.softmint.icici_aeps.FingPayAepsReportsActivity;
import com.finance.softmint.icici_aeps.ICICIAepsDashboard;
import com.finance.softmint.micro_atm.MATMDashboard;
import com.finance.softmint.micro_atm.report.MATMReportsActivity;
import com.finance.softmint.mini_statement.ICICIMiniStatementDashboard;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.AuthenticationTwo;
import com.finance.softmint.model.CheckBalance;
import com.finance.softmint.model.Constants;
import com.finance.softmint.model.Fetchagentcode;
import com.finance.softmint.model.LanguageBean;
import com.finance.softmint.model.News;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestApiTwo;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.RequestInputTwo;
import com.finance.softmint.model.ResponceOutput;
import com.finance.softmint.model.ResponseAeps;
import com.finance.softmint.movetobank.InstantSettlementP2A;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.retrofit.RetrofitLanguageApiClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.RecyclerTouchListener;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.NewIMPSReport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state between views beyond these fields; all balances and news are fetched again on
 * each resume rather than cached.
 */
public class NewDashBoard extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so the same strings must be
     * used on both sides.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "NewDashBoard";
    private String mParam1;
    private String mParam2;
    private View mView;
    private RecyclerView mCategoryItems;
    private SessionManager sessionManager;
    /**
     * These three labels are written from Retrofit callbacks, after the network reply arrives, not
     * while the view is being built.
     */
    private TextView mDailyNews, mWalletBal, mAepsBal;
    /**
     * Single dialog reused by every request in this fragment; each request shows it and its
     * callback dismisses it, so if two requests overlap the first to finish hides the dialog for
     * both.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Assigned in initView; getNews and getUpdatedBalance use it, and both run from onResume or
     * later, which the framework calls after onCreateView.
     */
    private APIService apiService;
    /**
     * Snapshot of the session user details taken once in initView and reused on every resume by
     * getSettlementBalanceAndroid, while the tile handlers and getNews read the session again each
     * time.
     */
    private HashMap<String, String> hm;
    private RestServiceUrlImpl mRestServiceUrl;
    /**
     * Set at field initialisation and used only by the tiles that fetch agent codes before opening
     * a service screen.
     */
    private APIService apiServiceMain = RetrofitClient.getApiService();
    /**
     * A separate Retrofit service from the aeps package, used only for the settlement balance
     * request.
     */
    private com.finance.softmint.aeps.retrofit.APIService service = RetrofitClientMain.getApiService();

    /**
     * The framework recreates fragments through this no-argument constructor, so any startup
     * values must travel in the arguments Bundle set by newInstance.
     */
    public NewDashBoard() {
    }

    /**
     * Stores both values in the arguments Bundle rather than in fields, so they survive the
     * fragment being destroyed and recreated by the system.
     */
    public static NewDashBoard newInstance(String param1, String param2) {
        NewDashBoard fragment = new NewDashBoard();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance; the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_new_dash_board, container, false);
        // Must run after mView is assigned, because initView looks up every child view through
        // mView.
        initView();
        return mView;
    }

    /**
     * Order matters: the dialog, views, session manager and hm are all set before setServices
     * attaches the click handler, whose branches use sessionManager and mProgressDialog.
     */
    private void initView() {
        // Bound to the hosting activity and rebuilt each time the view is created, so a stale
        // dialog from an earlier view is never reused.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Please Wait...");
        mWalletBal = mView.findViewById(R.id.tx_walletBal);
        mAepsBal = mView.findViewById(R.id.tx_aepsBal);
        mDailyNews = mView.findViewById(R.id.tv_news);
        mCategoryItems = mView.findViewById(R.id.recyclerView_newCategory);
        // The application context is used here, so this SessionManager does not hold a reference
        // to the activity.
        sessionManager = new SessionManager(getActivity().getApplicationContext());
        mRestServiceUrl = new RestServiceUrlImpl(getActivity());
        hm = sessionManager.getUserDetails();
        apiService = RetrofitClient.getApiService();
        setServices();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNews();
        // This request shows the progress dialog; its dismissal happens in getUpdatedBalance's
        // callbacks or in this request's onFailure.
        getSettlementBalanceAndroid();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive it; callbacks
        // still in flight may call dismiss again later on the same dialog.
        mProgressDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * List order sets grid position, but the tap handler matches on label text, not position.
     * Adding a tile therefore needs both an entry here and a branch below with the same string.
     * For labels taken from resources, the resolved text must equal the literal in its branch
     * (R.string.recharge must read exactly "RECHARGE"), otherwise the tap matches no branch and
     * does nothing.
     */
    private void setServices() {
        // Declared final so the anonymous click listener below can read it when a tile is tapped.
        final ArrayList<String> mServices = new ArrayList<>();
        mServices.add(getString(R.string.recharge));
        mServices.add(getString(R.string.imps));
        mServices.add("Move To Bank");
        mServices.add(getString(R.string.aeps));
        mServices.add("ICICI Aeps");
        mServices.add("Aadhar Pay");
        mServices.add("Express IMPS");
        mServices.add(getString(R.string.uti_pan));
        mServices.add(getString(R.string.add_balance));
        mServices.add("Micro ATM");
        mServices.add("Mini Statement");
        mServices.add("Insurance");
        mServices.add(getString(R.string.utility_request));
        mServices.add(getString(R.string.view_user));
        mServices.add(getString(R.string.imps_report));
        mServices.add(getString(R.string.complain));
        mServices.add(getString(R.string.recharge_report));
        mServices.add("Balance Report");
        mServices.add(getString(R.string.aeps_report));
        mServices.add("Wallet Settlement");
        mServices.add(getString(R.string.add_user));
        mServices.add("Move To Bank Report");
        mServices.add("ICICI Aeps Report");
        mServices.add("Micro ATM Report");
        mServices.add(getString(R.string.balance_request));
        mServices.add("Ayushman Bharat");
        mServices.add("Book ATM");

        // Four columns, vertical; the 27 labels above fill six full rows plus a seventh row of
        // three tiles.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mCategoryItems.setHasFixedSize(true);
        mCategoryItems.setLayoutManager(mLayoutManager);
        mCategoryItems.setItemAnimator(new DefaultItemAnimator());
        NewDashBoardCategoryAdapters mNewNewDashBoardCategoryAdapters = new NewDashBoardCategoryAdapters(mServices, getActivity());
        mCategoryItems.setAdapter(mNewNewDashBoardCategoryAdapters);
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // scrolling parent of the layout.
        mCategoryItems.setNestedScrollingEnabled(false);
        // RecyclerTouchListener turns touches into onClick or onLongClick calls carrying the
        // adapter position, which indexes mServices directly.
        mCategoryItems.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mCategoryItems, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Branches are tested in order and the first label that matches wins; a label with
                // no branch falls through silently.
                if (mServices.get(position).equals("RECHARGE")) {
                    Intent intent = new Intent(getActivity(), MobileRechargeActivity.class);
                    // The "mobfrom" extra tells MobileRechargeActivity which entry path was used;
                    // "normal" is the value for this tile.
                    intent.putExtra("mobfrom", "normal");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (mServices.get(position).equals("IMPS")) {
                    // A fresh SessionManager is built here instead of reusing sessionManager, and
                    // the whole user map is sent as the "parcelmap" extra, which works because
                    // HashMap is Serializable.
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    Intent intent = new Intent(getActivity(), ImpsConsumerAuthActivity.class);
                    intent.putExtra("parcelmap", user);
                    // Started for a result with request code 1; the same code is used for both
                    // IMPS dashboards below.
                    startActivityForResult(intent, 1);
                    // Same animation for enter and exit, so both screens slide in from the left.
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("NEW IMPS")) {
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    Intent intent = new Intent(getActivity(), OpenBankIMPSDashboard.class);
                    intent.putExtra("parcelmap", user);
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("Move To Bank")) {
                    startActivity(new Intent(getActivity(), InstantSettlementP2A.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("AEPS")) {
                    // The agent-code lookup is asynchronous, so the dialog blocks further taps
                    // until the callback dismisses it.
                    mProgressDialog.show();
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String mUserid = user.get("userid");
                    String mPass = user.get("pass");
                    // Wraps the stored user id and password plus the same user id as the
                    // agent-code query; the four lookup tiles below build this identical request.
                    RequestApiTwo mRequestApi = new RequestApiTwo(new
                            RequestInputTwo(new
                            AuthenticationTwo(mUserid, mPass), new
                            Fetchagentcode(mUserid)));

                    Call<ResponseAeps> getAgent = apiServiceMain.getAgent(LoginActivity.contentype, mRequestApi);
                    getAgent.enqueue(new Callback<ResponseAeps>() {
                        @Override
                        public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {
                            // Dismissed before the isAdded check so the dialog closes even if the
                            // fragment has been detached while the call was running; past that
                            // check getActivity and getLayoutInflater are known to be usable.
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            // Only this lookup and the Micro ATM one check for a null body; the
                            // others go straight to getStatus on any 200 reply.
                            if (response.code() == 200 && response.body() != null) {
                                if (response.body().getStatus().equals("1")) {
                                    // Scans every returned agent code and opens AepsActivity for
                                    // each entry whose api field matches the fixed name, passing
                                    // that entry's code; if none matches, the dialog just closes
                                    // and nothing else is shown.
                                    for (int i = 0; i < response.body().getAgentcode().size(); i++) {
                                        if (response.body().getAgentcode().get(i).getApi().equalsIgnoreCase("YesBank")) {
                                            Intent intent = new Intent(getActivity(), AepsActivity.class);
                                            intent.putExtra("agent_code", response.body().getAgentcode().get(i).getAgentcode());
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                        }
                                    }
                                } else {
                                    // A status other than "1" shows the server's own message text.
                                    CustomAlert.showCustomAlert(response.body().getMessage(), NewDashBoard.this.getContext(), getLayoutInflater());
                                }
                            } else {
                                CustomAlert.showCustomAlert("Failed to get response", NewDashBoard.this.getContext(), getLayoutInflater());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAeps> call, Throwable t) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            Toast.makeText(NewDashBoard.this.getContext(), "Response failure", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (mServices.get(position).equals("ICICI Aeps")) {
                    // Same agent-code lookup as the AEPS tile, but it looks for a different api
                    // name and also requires the entry's e-KYC flag.
                    mProgressDialog.show();
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String mUserid = user.get("userid");
                    String mPass = user.get("pass");
                    RequestApiTwo mRequestApi = new RequestApiTwo(new RequestInputTwo(new AuthenticationTwo(mUserid, mPass), new Fetchagentcode(mUserid)));
                    Call<ResponseAeps> getAgent = apiServiceMain.getAgent(RestServiceUrlImpl.contentype, mRequestApi);
                    getAgent.enqueue(new Callback<ResponseAeps>() {
                        @Override
                        public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            if (response.code() == 200) {
                                if (response.body().getStatus().equals("1")) {
                                    for (int i = 0; i < response.body().getAgentcode().size(); i++) {
                                        if (response.body().getAgentcode().get(i).getApi().equalsIgnoreCase("Softmint")) {
                                            // A matching entry with e-KYC done opens the dashboard
                                            // with its agent code; without e-KYC the user is
                                            // offered the E-KYC screen with "Aeps" as the service
                                            // type.
                                            if (response.body().getAgentcode().get(i).isEkyc()) {
                                                Intent intent = new Intent(getActivity(), ICICIAepsDashboard.class);
                                                intent.putExtra("agent_code", response.body().getAgentcode().get(i).getAgentcode());
                                                startActivity(intent);
                                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                            } else {
                                                showAlertDialog("Aeps");
                                            }
                                        }
                                    }
                                } else {
                                    // A status other than "1" and a non-200 reply both end in this
                                    // same toast, so the user cannot tell them apart.
                                    Toast.makeText(getContext(), "AePS is not Active ! Contact Customer Care @ +91 9000000000", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "AePS is not Active ! Contact Customer Care @ +91 9000000000", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAeps> call, Throwable t) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            Toast.makeText(NewDashBoard.this.getContext(), "Response failure", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (mServices.get(position).equals("Aadhar Pay")) {
                    // Same lookup and e-KYC gate as the previous tile, differing only in the
                    // screen opened and the service type passed to showAlertDialog.
                    mProgressDialog.show();
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String mUserid = user.get("userid");
                    String mPass = user.get("pass");
                    RequestApiTwo mRequestApi = new RequestApiTwo(new RequestInputTwo(new AuthenticationTwo(mUserid, mPass), new Fetchagentcode(mUserid)));
                    Call<ResponseAeps> getAgent = apiServiceMain.getAgent(RestServiceUrlImpl.contentype, mRequestApi);
                    getAgent.enqueue(new Callback<ResponseAeps>() {
                        @Override
                        public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            if (response.code() == 200) {
                                if (response.body().getStatus().equals("1")) {
                                    for (int i = 0; i < response.body().getAgentcode().size(); i++) {
                                        if (response.body().getAgentcode().get(i).getApi().equalsIgnoreCase("Softmint")) {
                                            if (response.body().getAgentcode().get(i).isEkyc()) {
                                                Intent in = new Intent(getContext(), AadharPayDashboard.class);
                                                // The "Option" extra is fixed to "Mini_Statement"
                                                // for this tile.
                                                in.putExtra("Option", "Mini_Statement");
                                                startActivity(in);
                                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                            } else {
                                                // The tile name is forwarded so EKYCActivity
                                                // receives it as its ServiceType extra.
                                                showAlertDialog("Aadhar Pay");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(getContext(), "Aadhaar Pay is not Active ! Contact Customer Care @ +91 9000000000", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Aadhaar Pay is not Active ! Contact Customer Care @ +91 9000000000", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAeps> call, Throwable t) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            Toast.makeText(NewDashBoard.this.getContext(), "Response failure", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (mServices.get(position).equals("Express IMPS")) {
                    // Same launch as the IMPS tile, including the "parcelmap" extra and request
                    // code 1, but it targets OpenBankIMPSDashboard.
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    Intent intent = new Intent(getActivity(), OpenBankIMPSDashboard.class);
                    intent.putExtra("parcelmap", user);
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("UTI PAN")) {
                    SessionManager session = new SessionManager(getContext());
                    session.getUserDetails();
                    Intent intent = new Intent(getActivity(), PanServicesActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("ADD BALANCE")) {
                    // The role is re-read from the session on every tap; a role of "6" is refused
                    // with a Snackbar and any other value opens the screen. The same check guards
                    // the view-user and add-user tiles.
                    String urole = sessionManager.getUserDetails().get("urole");
                    if (urole.equals("6")) {
                        Snackbar.make(view, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else if (mServices.get(position).equals("BALANCE REQUEST")) {
                    Intent intent = new Intent(getActivity(), BalanceRequestActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (mServices.get(position).equals("UTILITY REPORT")) {
                    Intent intent = new Intent(getActivity(), UtilityBillReportActivity.class);
                    // Report screens get "flag" as the string "1", while the complaint tile below
                    // sends an int 2, so each receiving activity must read the extra with the
                    // matching type.
                    intent.putExtra("flag", "1");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("VIEW USER")) {
                    String urole = sessionManager.getUserDetails().get("urole");
                    if (urole.equals("6")) {
                        Snackbar.make(view, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                        intent.putExtra("roleid", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else if (mServices.get(position).equals("IMPS REPORT")) {
                    Intent intent = new Intent(getActivity(), NewIMPSReport.class);
                    intent.putExtra("flag", "1");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (mServices.get(position).equals("COMPLAIN")) {
                    Intent intent = new Intent(getActivity(), ComplainActivity.class);
                    // An int extra, unlike the string flags on the report tiles.
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("RECHARGE REPORT")) {
                    Intent intent = new Intent(getActivity(), RechargeReportActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("Balance Report")) {
                    Intent intent = new Intent(getActivity(), BalanceTransferReportActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("AEPS REPORT")) {
                    // The report opens only when the session map holds an AEPS_AGENT_CODE entry; a
                    // missing key yields null and shows a cancellable alert instead.
                    if (sessionManager.getUserDetails().get("AEPS_AGENT_CODE") == null) {
                        new AlertDialog.Builder(getContext()).setMessage("AEPS not available for you..").setCancelable(true).show();
                    } else {
                        Intent intent = new Intent(getActivity(), AepsReportsActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                    }
                } else if (mServices.get(position).equals("Wallet Settlement")) {
                    Intent intent = new Intent(getActivity(), AepsSettlementActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("ADD USER")) {
                    String urole = sessionManager.getUserDetails().get("urole");
                    if (urole.equals("6")) {
                        Snackbar.make(view, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), AddUserActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                    }
                } else if (mServices.get(position).equals("Move To Bank Report")) {
                    Intent intent = new Intent(getActivity(), P2AReportActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("Mini Statement")) {
                    // Same agent-code lookup and e-KYC gate as the ICICI Aeps tile, ending in the
                    // mini statement dashboard or the E-KYC prompt with "Mini Statement".
                    mProgressDialog.show();
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String mUserid = user.get("userid");
                    String mPass = user.get("pass");
                    RequestApiTwo mRequestApi = new RequestApiTwo(new RequestInputTwo(new AuthenticationTwo(mUserid, mPass), new Fetchagentcode(mUserid)));
                    Call<ResponseAeps> getAgent = apiServiceMain.getAgent(RestServiceUrlImpl.contentype, mRequestApi);
                    getAgent.enqueue(new Callback<ResponseAeps>() {
                        @Override
                        public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            if (response.code() == 200) {
                                if (response.body().getStatus().equals("1")) {
                                    for (int i = 0; i < response.body().getAgentcode().size(); i++) {
                                        if (response.body().getAgentcode().get(i).getApi().equalsIgnoreCase("Softmint")) {
                                            if (response.body().getAgentcode().get(i).isEkyc()) {
                                                Intent in = new Intent(getActivity(), ICICIMiniStatementDashboard.class);
                                                startActivity(in);
                                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                            } else {
                                                showAlertDialog("Mini Statement");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(getContext(), "Mini Statement is not Active ! Contact Customer Care @ +91 9000000000", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Mini Statement is not Active ! Contact Customer Care @ +91 9000000000", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAeps> call, Throwable t) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            Toast.makeText(NewDashBoard.this.getContext(), "Response failure", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (mServices.get(position).equals("ICICI Aeps Report")) {
                    Intent intent = new Intent(getActivity(), FingPayAepsReportsActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                } else if (mServices.get(position).equals("Micro ATM")) {
                    // Uses the same agent-code request, but decides on the micratmuser list in the
                    // reply instead of the agent codes.
                    mProgressDialog.show();
                    SessionManager session = new SessionManager(getContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String mUserid = user.get("userid");
                    String mPass = user.get("pass");
                    RequestApiTwo mRequestApi = new RequestApiTwo(new RequestInputTwo(new AuthenticationTwo(mUserid, mPass), new Fetchagentcode(mUserid)));
                    Call<ResponseAeps> getAgent = apiServiceMain.getAgent(RestServiceUrlImpl.contentype, mRequestApi);
                    getAgent.enqueue(new Callback<ResponseAeps>() {
                        @Override
                        public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            // A non-200 code, a null body or a status other than "1" all lead to
                            // the same toast below.
                            if (response.code() == 200 && response.body() != null && response.body().getStatus().equals("1")) {
                                // A null or empty micratmuser list sends the user to
                                // BuyMicroATMActivity instead of the Micro ATM dashboard.
                                if (response.body().getMicratmuser() != null && response.body().getMicratmuser().size() != 0) {
                                    Intent intent = new Intent(getActivity(), MATMDashboard.class);
                                    // Only the first micratmuser entry is used; its user name and
                                    // password are passed as the merchant ID and password extras.
                                    intent.putExtra("Merchant_ID", response.body().getMicratmuser().get(0).getMicrouser());
                                    intent.putExtra("Merchant_PASSWORD", response.body().getMicratmuser().get(0).getMicropassword());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                } else {
                                    startActivity(new Intent(NewDashBoard.this.getContext(), BuyMicroATMActivity.class));
                                }
                            } else {
                                Toast.makeText(getContext(), "Please Contact with admin", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAeps> call, Throwable t) {
                            mProgressDialog.dismiss();
                            if (!isAdded()) return;
                            Toast.makeText(NewDashBoard.this.getContext(), "Response failure", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (mServices.get(position).equals("Micro ATM Report")) {
                    // This tile and the next start their screens directly, with no extras and no
                    // session check.
                    startActivity(new Intent(getContext(), MATMReportsActivity.class));
                } else if (mServices.get(position).equals("Insurance")) {
                    startActivity(new Intent(getContext(), GIBLInsurance.class));
                } else if (mServices.get(position).equals("Ayushman Bharat")) {
                    // Shows a notice only; no screen is opened for this tile.
                    CustomAlert.showCustomAlert("Cooming Soon !",getContext(),getLayoutInflater());

                } else if (mServices.get(position).equals("Book ATM")) {
                    // Opens the same purchase screen that the Micro ATM tile falls back to when
                    // the user has no Micro ATM credentials.
                    startActivity(new Intent(getContext(), BuyMicroATMActivity.class));
                }
            }

            // Long presses are ignored, so only a normal tap opens a service.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Requests the news line for the user's wlid with the stored credentials. When the status is
     * "1", a lang_code of "en" shows the text as it is; any other code sends it through
     * translateText first. A failed call, or a status other than "1", leaves the previous text on
     * screen.
     */
    private void getNews() {
        SessionManager session = new SessionManager(getActivity());
        final HashMap<String, String> user = session.getUserDetails();
        String mUserid = user.get("userid");
        String mPass = user.get("pass");
        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(mUserid, mPass),
                new News(user.get("wlid"))));
        apiService.getNews(LoginActivity.contentype, mRequestApi).enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        // Compares the stored lang_code exactly, so the English path runs only for
                        // the lowercase value "en".
                        if (user.get("lang_code").equals("en")) {
                            Log.e("news", response.body().getNews().getNews());
                            mDailyNews.setText(response.body().getNews().getNews());
                            // Turning on horizontal scrolling and setting the view selected is
                            // what lets a single-line TextView run a marquee when its layout asks
                            // for marquee ellipsizing; the translated path repeats the same three
                            // calls.
                            mDailyNews.setHorizontallyScrolling(true);
                            mDailyNews.setSelected(true);
                        } else {
                            // A second asynchronous call; the ticker is updated only when the
                            // translation returns, and keeps its old text if it fails.
                            translateText(response.body().getNews().getNews(), user.get("lang_code"));
                        }
                    }
                }
            }

            // Failures are ignored silently, and the progress dialog is not used for news.
            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {

            }
        });
    }

    // Translates the news text into the user's language
    private void translateText(String input, String langCode) {
        // Sent as a form map: the API key from Constants, the text, the target language code, and
        // "plain" so the text is handled as plain text rather than markup.
        Map<String, String> params = new HashMap<>();
        params.put("key", Constants.key);
        params.put("text", input);
        params.put("lang", langCode);
        params.put("format", "plain");
        // Goes through a separate language API client rather than the app's own backend client.
        Call<LanguageBean> call = RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype, params);
        call.enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                if (response.code() == 200) {
                    // Only the first element of the returned text list is shown.
                    String translate_daily_news = response.body().getText().get(0);
                    mDailyNews.setText(translate_daily_news);
                    mDailyNews.setHorizontallyScrolling(true);
                    mDailyNews.setSelected(true);
                } else if (isAdded()) {
                    LoginActivity.showCustomAlert("Exception", getActivity(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {

            }
        });
    }

    private void getSettlementBalanceAndroid() {
        // This dialog is dismissed in getUpdatedBalance's callbacks, in onFailure below or when the
        // view is destroyed, never directly in onResponse.
        mProgressDialog.show();
        // Built from the hm snapshot taken in initView, not from a fresh session read.
        com.finance.softmint.aeps.model.RequestApi requestAepsBal = new
                com.finance.softmint.aeps.model.RequestApi(new
                com.finance.softmint.aeps.model.RequestInput(new
                Authentication(hm.get("userid"), hm.get("pass"))));
        service.getSettlementBalanceAndroid(requestAepsBal).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                // Called first on every reply, whatever the status, so the dialog stays up until
                // the second request finishes. Retrofit delivers callbacks on the Android main
                // thread, so the setText calls below finish before getUpdatedBalance's callback
                // can run; when that callback reports status "1", its wallet figure replaces the
                // one set here.
                getUpdatedBalance();
                Log.e("TAG", "onResponse: " + new Gson().toJson(response.body()));
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        ResponseMain responseMain = response.body();
                        // "##.##" keeps at most two decimals and drops trailing zeros without
                        // grouping: 1234.567 shows as 1234.57 and 100.0 as 100. The wallet label
                        // uses the same pattern.
                        mAepsBal.setText(new DecimalFormat("##.##").format(responseMain.getSettlementbalance()) + "");
                        mWalletBal.setText(new DecimalFormat("##.##").format(responseMain.getWallet()) + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                // This path never reaches getUpdatedBalance, so the dialog must be dismissed here
                // or it would stay on screen.
                mProgressDialog.dismiss();
                if (!isAdded()) return;
                Toast.makeText(NewDashBoard.this.getContext(), "Response failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step of the balance chain, called only from the settlement reply. It sends the
     * credentials read fresh from the session with a fixed CheckBalance value, and updates only
     * the wallet label. It dismisses the shared dialog on both success and failure, which ends the
     * chain begun by getSettlementBalanceAndroid.
     */
    private void getUpdatedBalance() {
        RequestApi requestMain = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"),
                sessionManager.getUserDetails().get("pass")), new CheckBalance("0000000000")));
        apiService.checkUpdatedBalance(LoginActivity.contentype, requestMain).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                mProgressDialog.dismiss();
                // The body and status are checked for null before equals, so an empty or partial
                // reply leaves the wallet label as it was.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null) {
                        if (response.body().getStatus().equals("1")) {
                            mWalletBal.setText(new DecimalFormat("##.##").format(response.body().getWallet()) + "");
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                // On failure, the wallet figure from the settlement reply, if any, stays on
                // screen.
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Prompts the user to complete e-KYC. Yes opens EKYCActivity with serviceType as its
     * ServiceType extra (the callers pass "Aeps", "Aadhar Pay" or "Mini Statement"); No just
     * closes the dialog. The parameter is final so the click listener can capture it.
     */
    private void showAlertDialog(final String serviceType) {
        new AlertDialog.Builder(getContext())
                .setTitle("E-KYC")
                .setMessage("Complete Your E-KYC")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The dialog is closed before the new screen starts, so it is not left
                        // showing when the user comes back.
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), EKYCActivity.class);
                        intent.putExtra("ServiceType", serviceType);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
