/*
 * Shows a grid of service tiles in a RecyclerView and turns a tap on a tile into the start of the
 * matching screen. The mode value c, fixed at construction, picks both the card layout and the
 * icon array: 1 uses custum_card with rechargeimg, and 2 uses card_utility with userimg. Each
 * bound tile shows the label at its position in dataSet, the icon at the same position, and a
 * click listener that switches on that position and on c. Most taps launch an activity directly.
 * Some first check the session role or the stored AEPS agent code, and one fetches the agent code
 * from the server before opening the AEPS screen.
 */
package com.finance.softmint.adapter.recycleradapter;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.AepsActivity;
import com.finance.softmint.activity.BalanceRequestActivity;
import com.finance.softmint.activity.ComplainActivity;
import com.finance.softmint.activity.GetContactsActivity;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.activity.pan_services.PanCouponRequestActivity;
import com.finance.softmint.activity.pan_services.PanServicesActivity;
import com.finance.softmint.activity.pan_services.WalleteToPan;
import com.finance.softmint.activity.report.BalanceTransferReportActivity;
import com.finance.softmint.activity.report.P2AReportActivity;
import com.finance.softmint.activity.report.PurchaseReportActivity;
import com.finance.softmint.activity.report.RechargeReportActivity;
import com.finance.softmint.activity.report.UtilityBillReportActivity;
import com.finance.softmint.activity.service.MobileRechargeActivity;
import com.finance.softmint.activity.service.UtilityListActivity;
import com.finance.softmint.activity.user.AddBalanceActivity;
import com.finance.softmint.activity.user.AddUserActivity;
import com.finance.softmint.activity.user.ViewUserActivity;
import com.finance.softmint.aeps.Aeps.AepsReportsActivity;
import com.finance.softmint.aeps.Aeps.AepsSettlementActivity;
import com.finance.softmint.dialog.SearchDialog;
import com.finance.softmint.icici_imps.activity.ICICIImpsConsumerAuthActivity;
import com.finance.softmint.mini_statement.BasicInfoActivity;
import com.finance.softmint.model.AgentCode;
import com.finance.softmint.model.AuthenticationTwo;
import com.finance.softmint.model.Fetchagentcode;
import com.finance.softmint.model.RequestApiTwo;
import com.finance.softmint.model.RequestInputTwo;
import com.finance.softmint.model.ResponseAeps;
import com.finance.softmint.movetobank.InstantSettlementP2A;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A label's index in dataSet is tied to the icon at the same index and to the case number in the
 * click switch, so reordering labels means reordering icons and cases too.
 */
public class CustomAdapterRecharge extends RecyclerView.Adapter<CustomAdapterRecharge.MyViewHolder> {

    Activity activity;
    /**
     * Icons for mode 1, with nine entries. Label i gets rechargeimg[i], so mode 1 needs at most
     * nine labels for every tile to get both an icon and a click listener.
     */
    public  int[] rechargeimg = {R.drawable.ic_mobile, R.drawable.ic_imps, R.drawable
            .ic_imps, R.drawable.ic_aeps, R.drawable.ic_pan, R.drawable.ic_dth, R.drawable
            .ic_electricity, R.drawable.ic_gas, R.drawable.ic_insurance};
    /**
     * Icons for mode 2, with twenty-two entries, indexed by list position just like rechargeimg;
     * several drawables repeat at different positions.
     */
    public int[] userimg

            = {R.drawable.ic_tocontact, R
            .drawable.ic_addbalance, R.drawable.ic_balancerequest, R.drawable.ic_checkbalance, R
            .drawable.ic_adduser, R.drawable.ic_viewuser, R.drawable.ic_balancetransferreport, R
            .drawable.ic_complain, R.drawable.ic_utilityreport, R.drawable.ic_balancetransferreport, R
            .drawable.ic_purchasereport, R.drawable.ic_transuctionreport, R.drawable.ic_transuctionreport, R.drawable.ic_adduser, R
            .drawable.ic_addbalance, R.drawable.ic_purchasereport, R
            .drawable.ic_tocontact, R.drawable.ic_adduser,R.drawable.ic_ministatement,R.drawable.ic_purchasereport,R.drawable.ic_tocontact,R.drawable.ic_transuctionreport};
    /**
     * Labels, one per tile. The size of this list is the item count, and each index also picks the
     * icon and the click branch.
     */
    private ArrayList<String> dataSet;
    private Animator mCurrentAnimator;
    private int mShortAnimationDuration;
    /**
     * Mode chosen by the caller: 1 or 2 selects a layout, an icon array and a click branch, and no
     * other value is handled.
     */
    int c;
    /**
     * Icon height in dp, recomputed from the screen height on every bind.
     */
    private int imgsize;
    /**
     * Retrofit service used for the agent-code request behind position 3 in mode 1.
     */
    private APIService apiServiceMain = RetrofitClient.getApiService();
    /**
     * Session user details read once in the constructor. The AEPS check at position 12 in mode 2
     * uses this snapshot, so values stored after the adapter is built are not seen there.
     */
    private HashMap<String, String> hasmap;

    /**
     * Holds the views of one tile, looked up once when the holder is created so that binding does
     * not search the hierarchy again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textProdName;
        RelativeLayout card;
        TextView textProdPrice;
        ImageView imageViewIcon;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);


            // These ids must exist in both custum_card and card_utility because one holder class
            // serves both layouts; findViewById leaves a field null when its id is absent.
            card = (RelativeLayout) itemView.findViewById(R.id.card);
            textProdPrice = (TextView) itemView.findViewById(R.id.textProdPrice);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

    /**
     * Stores the labels, the host activity and the mode, then takes a snapshot of the session's
     * user details into hasmap.
     */
    public CustomAdapterRecharge(ArrayList<String> data, Activity activity, int c) {
        this.activity = activity;
        this.dataSet = data;
        this.c = c;
        SessionManager sessionManager = new SessionManager(activity);
        hasmap = sessionManager.getUserDetails();
    }

    /**
     * Inflates the layout for the current mode. viewType is not consulted, so every tile in one
     * adapter uses the same layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // Only modes 1 and 2 inflate a layout. The ViewHolder base class requires a non-null view,
        // so c must be 1 or 2 for a holder to be built.
        if (c == 1)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_card, parent, false);
        else if (c == 2)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_utility, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Sizes the icon, fills in the label and the icon, and wires the tap handler for one position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // All of binding sits in one try block. An exception, such as an index past the end of an
        // icon array, is printed, and the steps after it are skipped for that tile, including
        // attaching the click listener.
        try {
            TextView textProdPrice = holder.textProdPrice;
            ImageView imageViewIcon = holder.imageViewIcon;
            int height;
            int width = 0;
            // Reads the display size in pixels; only the height feeds the icon size.
            WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
            // Icon height scales with screen height, 40dp on a 1280px-tall screen
            if (height != 0) {
                // Integer math truncates the result. A 1920 px tall screen gives 40*1920/1280 =
                // 60, and a 1000 px screen gives 40000/1280 = 31.25, stored as 31.
                imgsize = ((40 * height) / 1280);
            } else {
                // Fallback size used when the display reports a height of zero.
                imgsize = 45;
            }
            // Converts the dp value to pixels using the display density: at density 2.0, 60 dp
            // becomes 120 px, which becomes the icon's layout height.
            int BS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgsize, activity.getResources().getDisplayMetrics());
            imageViewIcon.getLayoutParams().height = BS;
            // Changing the layout params in place does not re-measure the view, so a new layout
            // pass is requested.
            imageViewIcon.requestLayout();
            // Session helper created at bind time. The click listener captures it and calls
            // getUserDetails on it when the tile is tapped, not during binding.
            SessionManager sessionManager = new SessionManager(activity);

            // Label for this tile; its position also picks the icon below and the branch in the
            // click switch.
            textProdPrice.setText(dataSet.get(listPosition));


            if (c == 1) {
                // Positions 9 and above have no entry in rechargeimg.
                imageViewIcon.setImageResource(rechargeimg[listPosition]);
            } else if (c == 2) {
                // Positions 22 and above have no entry in userimg.
                imageViewIcon.setImageResource(userimg[listPosition]);
            }
            // The listener captures listPosition as it was at this bind. A recycled holder is
            // bound again, and each bind replaces the listener with one for the new position.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches first on tile position and then on mode. Positions past 18 match
                    // no case, so tapping them starts nothing.
                    switch (listPosition) {
                        case 0:
                            if (c == 1) {
                                Intent i1 = new Intent(activity, MobileRechargeActivity.class);
                                i1.putExtra("mobfrom", "normal");
                                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(i1);
                            } else if (c == 2) {

                                Intent i = new Intent(activity, GetContactsActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(i);
                            }


                            break;
                        case 1:

                            if (c == 1) {
                                // User details are read at tap time and passed whole as the
                                // parcelmap extra; a HashMap goes into the intent as a
                                // Serializable.
                                SessionManager sessionManager = new SessionManager(activity);
                                HashMap<String, String> map = sessionManager.getUserDetails();
                                Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                                intent.putExtra("parcelmap", map);
                                // Started for a result with request code 1, so the host activity's
                                // onActivityResult receives the outcome under code 1. Positions 1
                                // and 2 both use code 1.
                                activity.startActivityForResult(intent, 1);
                                // The same push_left_in animation is given for both the entering
                                // and the exiting screen, here and in the later branches.
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);

                            } else if (c == 2) {

                                // Role 6 gets a snackbar instead of the add-balance screen; every
                                // other role value opens the screen.
                                String urole = sessionManager.getUserDetails().get("urole");
                                if (urole.equals("6")) {
                                    Snackbar.make(v, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                                } else {

                                    Intent i1 = new Intent(activity, AddBalanceActivity.class);
                                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(i1);
                                }

                            }


                            break;
                        case 2:
                            if (c == 1) {
                                SessionManager sessionManager1 = new SessionManager(activity);
                                HashMap<String, String> map = sessionManager1.getUserDetails();
                                // Same flow as position 1, including the parcelmap extra and
                                // request code 1, but it opens ICICIImpsConsumerAuthActivity.
                                Intent intent = new Intent(activity, ICICIImpsConsumerAuthActivity.class);
                                intent.putExtra("parcelmap", map);
                                activity.startActivityForResult(intent, 1);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);

                            } else if (c == 2) {
                                Intent i1 = new Intent(activity, BalanceRequestActivity.class);
                                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(i1);
                            }

                            break;
                        case 3:

                            if (c == 1) {
                                SessionManager sessionManager1 = new SessionManager(activity);
                                HashMap<String, String> map = sessionManager1.getUserDetails();
                                String userid = map.get("userid");
                                String pass = map.get("pass");

                                // The request body wraps the stored userid and pass as
                                // authentication, plus a Fetchagentcode query for the same userid.
                                final RequestApiTwo requestApi = new RequestApiTwo(
                                        new RequestInputTwo(
                                                new AuthenticationTwo(userid, pass),
                                                new Fetchagentcode(userid)));

                                // The call is asynchronous: enqueue returns at once, and the AEPS
                                // screen can only open from the callback. A second tap before the
                                // reply arrives sends a second request.
                                Call<ResponseAeps> call = apiServiceMain.getAgent(LoginActivity.contentype, requestApi);
                                call.enqueue(new Callback<ResponseAeps>() {
                                    @Override
                                    public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {

                                        // Logs the parsed body as JSON under the getAgent tag;
                                        // Gson writes a null body as null.
                                        Log.d("getAgent", new Gson().toJson(response.body()));

                                        // The AEPS screen opens only for HTTP 200 with status 1.
                                        // Any other code or status ends without a message to the
                                        // user.
                                        if (response.code() == 200) {

                                            if (response.body().getStatus().equals("1")) {

                                                Intent subbrokerAddBalance = new Intent(activity, AepsActivity.class);
                                                // Takes the first entry of the agent-code list,
                                                // casts it to AgentCode, and passes its code to
                                                // AepsActivity as the agent_code extra.
                                                subbrokerAddBalance.putExtra("agent_code", ((AgentCode) response.body().getAgentcode().get(0)).getAgentcode());
                                                activity.startActivity(subbrokerAddBalance);
                                                activity.overridePendingTransition(R.anim.push_left_in,
                                                        R.anim.push_left_in);
                                            }

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ResponseAeps> call, Throwable t) {

                                        // Retrofit calls onFailure for network or conversion
                                        // errors. HTTP error codes arrive in onResponse instead.
                                        Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else if (c == 2) {
                                Intent intent = new Intent(activity, UtilityBillReportActivity.class);
                                // The report screens opened from this adapter receive flag as the
                                // string 1.
                                intent.putExtra("flag", "1");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }

                            break;

                        case 4:
                            if (c == 1) {
                                SessionManager sessionManager = new SessionManager(activity);
                                sessionManager.getUserDetails();
                                Intent intent = new Intent(activity, PanServicesActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);

                            }
                            // This is a separate if rather than an else-if, but c holds a single
                            // value, so only one of the two branches runs.
                            if (c == 2) {
                                // Role 6 is refused with a snackbar; every other role opens the
                                // add-user screen.
                                String urole = sessionManager.getUserDetails().get("urole");
                                if (urole.equals("6")) {
                                    Snackbar.make(v, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Intent i1 = new Intent(activity, AddUserActivity.class);
                                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(i1);
                                    activity.overridePendingTransition(R.anim.push_left_in,
                                            R.anim.push_left_in);
                                }


                            }
                            break;
                        case 5:

                            if (c == 1) {


                            } else if (c == 2) {

                                // Role 6 is refused with a snackbar; every other role opens the
                                // user list with roleid set to 0.
                                String urole = sessionManager.getUserDetails().get("urole");
                                if (urole.equals("6")) {
                                    Snackbar.make(v, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();

                                } else {
                                    Intent intent = new Intent(activity, ViewUserActivity.class);
                                    intent.putExtra("roleid", "0");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }

                            }


                            break;
                        case 6:
                            if (c == 1) {

                            } else if (c == 2) {

                                // Mode 2 position 6 opens the IMPS report from the com.beltabex
                                // package.
                                Intent intent = new Intent(activity, ImpsReportActivity.class);
                                intent.putExtra("flag", "1");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }


                            break;

                        case 7:
                            if (c == 1) {

                            } else if (c == 2) {
                                Intent intent = new Intent(activity, ComplainActivity.class);
                                // Unlike the report screens, ComplainActivity receives flag as the
                                // int 2, so it has to read that extra with an int getter.
                                intent.putExtra("flag", 2);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }

                            break;
                        case 8:
                            if (c == 1) {
                                Intent intent = new Intent(activity, UtilityListActivity.class);
                                // In mode 1, UtilityListActivity is reused for positions 8, 9 and
                                // 13, and these are told apart only by the count string: 7, 6 and
                                // 5.
                                intent.putExtra("count", "7");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);

                            } else if (c == 2) {
                                Intent intent1 = new Intent(activity, RechargeReportActivity.class);
                                // Mode 2 position 8 opens the recharge report with flag 1.
                                intent1.putExtra("flag", "1");
                                activity.startActivity(intent1);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }


                            break;
                        case 9:
                            if (c == 1) {
                                Intent intent = new Intent(activity, UtilityListActivity.class);
                                intent.putExtra("count", "6");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);

                            }
                            if (c == 2) {

                                // Mode 2 position 9 opens the balance transfer report with flag 1.
                                Intent intent1 = new Intent(activity, BalanceTransferReportActivity.class);
                                intent1.putExtra("flag", "1");
                                activity.startActivity(intent1);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);

                            }
                            break;


                        // Case order in a switch does not affect matching. Case 16 sits between 9
                        // and 10 but is reached only for position 16.
                        case 16:
                            if (c == 1) {


                            } else if (c == 2) {
                                // Mode 2 position 16 opens the instant settlement screen with no
                                // extras.
                                Intent intent1 = new Intent(activity, InstantSettlementP2A.class);
                                activity.startActivity(intent1);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }

                            break;

                        case 10:
                            if (c == 1) {


                            } else if (c == 2) {
                                // Mode 2 position 10 opens the purchase report with flag 1.
                                Intent intent = new Intent(activity, PurchaseReportActivity.class);
                                intent.putExtra("flag", "1");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }


                            break;

                        case 11:


                            if (c == 1) {


                            } else if (c == 2) {
                                // Mode 2 position 11 shows a search dialog in place of starting an
                                // activity.
                                SearchDialog sd = new SearchDialog(activity);
                                sd.show();
                                // getWindow is called after show, and the dialog window's
                                // background is then replaced by a transparent color.
                                sd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            }
                            break;

                        case 12:
                            if (c == 1) {


                            } else if (c == 2) {
                                // Uses the constructor snapshot: a missing AEPS_AGENT_CODE key
                                // gives null, which shows a cancelable alert instead of the AEPS
                                // reports screen.
                                if (hasmap.get("AEPS_AGENT_CODE") == null) {
                                    new AlertDialog.Builder(activity)
                                            .setMessage("AEPS not available for you..")
                                            .setCancelable(true)
                                            .show();
                                } else {

                                    Intent intent = new Intent(activity, AepsReportsActivity.class);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.push_left_in,
                                            R.anim.push_left_in);
                                }

                            }


                            break;
                        case 13:

                            if (c == 1) {
                                // Same UtilityListActivity as positions 8 and 9, with count 5.
                                Intent intent = new Intent(activity, UtilityListActivity.class);
                                intent.putExtra("count", "5");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);


                            } else if (c == 2) {


                                // Mode 2 position 13 opens the PAN coupon request screen with no
                                // extras.
                                Intent intent = new Intent(activity, PanCouponRequestActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }


                            break;

                        case 14:
                            if (c == 1) {


                            } else if (c == 2) {
                                // Mode 2 position 14 opens WalleteToPan with no extras and no role
                                // check.
                                Intent intent = new Intent(activity, WalleteToPan.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }

                            break;
                        case 15:
                            if (c == 1) {


                            } else if (c == 2) {
                                // Opens the AEPS settlement screen with no role or agent-code
                                // check, unlike position 12.
                                Intent intent = new Intent(activity, AepsSettlementActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }

                            break;

                        case 17:
                            if (c == 1) {


                            } else if (c == 2) {
                                // P2A report, opened with flag set to the string 1 like the other
                                // reports.
                                Intent intent2 = new Intent(activity, P2AReportActivity.class);
                                intent2.putExtra("flag","1");
                                activity.startActivity(intent2);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }
                            break;

                        case 18:
                            if (c == 1) {


                            } else if (c == 2) {
                               // Position 18 lines up with the ic_ministatement icon in userimg
                               // and opens BasicInfoActivity with no extras.
                               Intent intent=new Intent(activity, BasicInfoActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_in);
                            }
                            break;




                    }


                }
            });

        } catch (Exception e) {
            // Only the stack trace is printed. The tile stays partly bound, and no error reaches
            // the user.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows dataSet alone, not the icon arrays, so the label list decides how
        // many tiles are shown.
        return dataSet.size();
    }
}
