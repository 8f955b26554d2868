/*
 * Collects a complaint made of a category, a subject or transaction id, a description and a date,
 * sends it to the server, and can open the complaint report screen. When started with flag 1, the
 * subject is filled in from a transaction passed in the intent, and the "count" extra decides
 * which extra holds the id. ButterKnife binds the views after setContentView. Text watchers keep
 * the description in a field, and the send button needs both a non-empty description and a picked
 * date. onDestroy walks the layout to detach drawable callbacks and remove child views.
 */
package com.finance.softmint.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.activity.report.ComplainReportActivity;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.Complain;
import com.finance.softmint.model.RechargeReport;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.UtilityReport;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainActivity extends AppCompatActivity {
    /**
     * The session details are read once in onCreate and supply the userid and pass for the
     * complaint request.
     */
    private HashMap<String, String> hashMap;
    private String type;
    private String describe;
    private String subject;
    @BindViews({R.id.editsubtid, R.id.editdescribe})
    List<EditText> editTexts;

    @BindView(R.id.complaintype)
    MaterialSpinner complaintype;
    /**
     * The flag is -1 when the extra is missing. Only 1 fills in the subject from the intent.
     */
    private int flag;
    /**
     * This value chooses which intent extra holds the transaction id. When flag is 1 it is read
     * with no null check, so a caller passing flag 1 must also pass count.
     */
    private String count;
    private RechargeReport rechargereport;
    private UtilityReport utilityReport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.layoutcomplain, R.id.layoutcomplain2})
    List<RelativeLayout> relativeLayouts;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.textinput1)
    TextInputLayout textinput1;
    @BindView(R.id.editdate)
    EditText mDate;
    private int mDay;
    private int mMonth;
    private int mYear;
    @BindViews({R.id.btnsendcomplain, R.id.btnfetchcomplain})
    List<Button> buttons;
    /**
     * Only the date picker sets this. It then stays true, so later sends are not asked for a date
     * again.
     */
    private boolean isDateSelected = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts at the layout root found by R.id.compalin and clears it recursively.
        unbindDrawables(findViewById(R.id.compalin));
        System.gc();
    }

    /**
     * Each view's background callback is cleared, and then its children are handled depth-first.
     * AdapterView is skipped because calling removeAllViews on it throws
     * UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    private APIService apiService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // Binding has to follow setContentView and come before any bound field is used below.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();
        count = getIntent().getStringExtra("count");
        hashMap = new SessionManager(getApplicationContext()).getUserDetails();
        toolbar.setTitle(R.string.send_your_complain);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ComplainActivity.this.finish();
            }
        });
        // The order matters: position 1 is RECHARGE, which the spinner listener checks to change
        // the hint.
        List<String> categories = new ArrayList<>();
        categories.add("General enquiry");
        categories.add("RECHARGE");
        categories.add("AEPS/AdharPay");
        categories.add("P2A/Move To Bank");
        categories.add("PAN");
        categories.add("DMT");
        complaintype.setItems(categories);
        // The first entry is the default, so a complaint sent without touching the spinner is
        // filed as "General enquiry".
        type = categories.get(0);
        flag = getIntent().getIntExtra("flag", -1);
        // When count is "1" the id comes from a parcelled RechargeReport's tid. When it is "3" or
        // "9" it comes from a plain "Tid" string. Any other count reads a parcelled
        // UtilityReport's transaction id.
        if (flag == 1) {
            if (count.equals("1")) {
                rechargereport = getIntent().getParcelableExtra("parcelrecharge");
                editTexts.get(0).setText(rechargereport.getTid());
            } else if (count.equals("3")) {
                editTexts.get(0).setText(getIntent().getStringExtra("Tid"));
            } else if (count.equals("9")) {
                editTexts.get(0).setText(getIntent().getStringExtra("Tid"));
            } else {
                utilityReport = getIntent().getParcelableExtra("parcelrecharge");
                editTexts.get(0).setText(utilityReport.getTransactionId());
            }
        }
        // Both fields stay editable, so a pre-filled id can still be changed.
        this.editTexts.get(0).setEnabled(true);
        this.editTexts.get(1).setEnabled(true);
        complaintype.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_SHORT).show();
                type = item;
                editTexts.get(0).setEnabled(true);
                // Only RECHARGE, at position 1, gets the enter_tran hint. Every other category
                // shows the generic subject or transaction id hint.
                if (position == 1) {
                    textinput1.setHint(getString(R.string.enter_tran));
                } else {
                    textinput1.setHint(getString(R.string.enter_subject_transaction_id));
                }
            }
        });
        this.editTexts.get(0).addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.toString().length() > 0) {
                    subject = charSequence.toString();
                } else {
                    subject = "";
                }
            }
        });
        this.editTexts.get(1).addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Any non-empty description enables the send button, and clearing the field disables
            // it again.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.toString().length() > 0) {
                    describe = charSequence.toString();
                    buttons.get(0).setEnabled(true);
                    return;
                }
                describe = "";
                buttons.get(0).setEnabled(false);
            }
        });
        this.mDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ComplainActivity.this.openCalender();
            }
        });
        this.buttons.get(0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request takes the subject straight from the field, the category from type,
                // and the date text as the picker formatted it.
                if (isDateSelected) {
                    RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new Complain(describe, type, editTexts.get(0).getText().toString(), mDate.getText().toString())));

                    sendComplain(requestApi);

                } else {
                    CustomAlert.showCustomAlert("Please select date",ComplainActivity.this, getLayoutInflater());
                }
            }
        });
        this.buttons.get(1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent objIntent = new Intent(ComplainActivity.this, ComplainReportActivity.class);
                // The flag is passed as the String "1" to the report screen, unlike the int flag
                // this screen reads.
                objIntent.putExtra("flag", "1");
                ComplainActivity.this.startActivity(objIntent);
            }
        });
    }

    private void sendComplain(RequestApi requestApi) {
        showProgress(true);
        apiService.sendComplain(LoginActivity.contentype, requestApi).enqueue(new Callback<Complain>() {
            public void onResponse(Call<Complain> call, Response<Complain> response) {
                ComplainActivity.this.showProgress(false);
                // Only code 200 is treated as a reply with a body. The server message is always
                // shown, and status "1" also opens the report, leaving this screen on the back
                // stack.
                if (response.code() == 200) {
                    Complain complain = response.body();
                    LoginActivity.showCustomAlert(complain.getMessage(), ComplainActivity.this.getApplicationContext(), ComplainActivity.this.getLayoutInflater());
                    if (complain.getStatus().equalsIgnoreCase("1")) {
                        Intent objIntent = new Intent(ComplainActivity.this, ComplainReportActivity.class);
                        objIntent.putExtra("flag", "1");
                        ComplainActivity.this.startActivity(objIntent);
                    }
                } else {
                    String message;
                    try {
                        // Shows the raw error body. If reading it fails, the HTTP reason phrase is
                        // shown instead.
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        message = response.message();
                    }
                    LoginActivity.showCustomAlert(message, ComplainActivity.this.getApplicationContext(), ComplainActivity.this.getLayoutInflater());
                }
            }

            public void onFailure(Call<Complain> call, Throwable t) {
                ComplainActivity.this.showProgress(false);
                LoginActivity.showCustomAlert("Complaint could not be sent. Please try again.", ComplainActivity.this.getApplicationContext(), ComplainActivity.this.getLayoutInflater());
            }
        });
    }

    /**
     * Swaps the form and the progress bar. On API 13 and above both fade over the short animation
     * time, and visibility is set both at once and at the end of the animation so the final state
     * holds. On older versions only the visibility changes.
     */
    private void showProgress(boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
            relativeLayouts.get(0).animate().setDuration(shortAnimTime).alpha(show ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            report_progress.animate().setDuration(shortAnimTime).alpha(show ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
            return;
        }
        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        relativeLayouts.get(0).setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    private void openCalender() {
        // The picker opens on today's date every time, so an earlier choice is not kept as its
        // starting point.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {


                        // monthOfYear is zero-based, hence the +1. Adding the int 0 to a String
                        // concatenates, so a single digit gets a leading zero: monthOfYear 2
                        // becomes "03" and dayOfMonth 5 becomes "05".
                        String month = String.valueOf(monthOfYear + 1).length() == 1 ? 0 +
                                String.valueOf((monthOfYear + 1)) : String.valueOf((monthOfYear + 1));

                        String day = String.valueOf(dayOfMonth).length() == 1 ? 0 +
                                String.valueOf((dayOfMonth)) : String.valueOf(dayOfMonth);

                        // The result has the form year-MM-DD, and this exact text is sent as the
                        // complaint date.
                        String date = year+"-"+month+"-"+day;
                        mDate.setText(date);
                        isDateSelected = true;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


}
