/*
 * Shows one AEPS transaction record, received as the Parcelable extra "AEPS_Report", on a detail
 * screen. From there the user can raise a complaint or save a receipt image. onCreate reads the
 * extras, asks for storage permission if needed and creates the session managers, then initView
 * finds the views and setupView binds the record and the click handlers. Download re-checks write
 * permission, and getScreenShot copies the main layout into a Bitmap. store writes that Bitmap as
 * a PNG under external storage, announces it to the media scanner, and opens PrintSelectActivity
 * with the file path.
 */
package com.finance.softmint.icici_aeps;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.finance.softmint.R;
import com.finance.softmint.activity.ComplainActivity;
import com.finance.softmint.aeps.AepsSessionManager;
import com.finance.softmint.aeps.retrofit.APIService;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.icici_aeps.models.reportResponse.FingeraepsReport;
import com.finance.softmint.print.PrintSelectActivity;
import com.finance.softmint.utils.SessionManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ICICIAepsFullReportActivity extends AppCompatActivity {

    private static final String TAG = "AepsFullReportActivity";
    private AepsSessionManager aepsSessionManager;
    private APIService apiServiceMain;

    private TextView mType, mProvider, mAadhar, mTxnAmount, mReferenceNo,
            mDate, mRRNNo, mStatus, mAmount, mBankResponse, mBankName, mCustomerNo, mBCName, mBCLocation;

    private ImageView mStatusIcon, mBackBtn;
    private CardView mHelp, mDownload;
    private FingeraepsReport mSRblReport;
    private int mPos;
    private LinearLayout mParentLayout;
    private TextView mRefresh;
    private ProgressDialog progressDialog;
    private SessionManager mSessionManager;

    /**
     * The Retrofit service is obtained when the activity object is built, before onCreate runs.
     */
    public ICICIAepsFullReportActivity() {
        this.apiServiceMain = RetrofitClientMain.getApiService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_report_full_details);


        // If this extra is missing, mSRblReport stays null, and setupView leaves every field as
        // the layout defines it. The click handlers still avoid dereferencing the null report.
        if (getIntent().hasExtra("AEPS_Report")) {
            mSRblReport = getIntent().getParcelableExtra("AEPS_Report");
            mPos = getIntent().getIntExtra("pos", 0);
        }

        // The Dexter request is made only when write permission is not already granted.
        if (!checkWriteExternalPermission()) {
            checkPermission();
        }

        // Both managers must exist before initView, because setupView reads the user's name and
        // address from mSessionManager.
        aepsSessionManager = new AepsSessionManager(this);
        mSessionManager = new SessionManager(this);

        initView();

    }

    private void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Refreshing...");
        mDate = findViewById(R.id.tv_aeps_report_date);
        mProvider = findViewById(R.id.tv_aeps_report_serviceProvider);
        mType = findViewById(R.id.tv_aeps_report_type);
        mAadhar = findViewById(R.id.tv_aeps_report_aadhar);
        mReferenceNo = findViewById(R.id.tv_aeps_report_reference_no);
        mRRNNo = findViewById(R.id.tv_aeps_report_rrn_no);
        mStatus = findViewById(R.id.tv_aeps_report_trasaction_status);
        mAmount = findViewById(R.id.tv_aeps_report_amount);
        mBankResponse = findViewById(R.id.tv_aeps_report_bank_response);
        mStatusIcon = findViewById(R.id.tv_aeps_report_status_icon);
        mHelp = findViewById(R.id.tv_aeps_report_needHelp);
        mDownload = findViewById(R.id.tv_aeps_report_download);
        mParentLayout = findViewById(R.id.mainLayout);
        mBackBtn = findViewById(R.id.imgBackBtn);
        mRefresh = findViewById(R.id.img_refresh);
        mBankName = findViewById(R.id.tv_aeps_report_trasaction_bank);
        mCustomerNo = findViewById(R.id.tv_aeps_report_customer_no);

        mTxnAmount = findViewById(R.id.tv_aeps_report_trasaction_amount);
        mBCName = findViewById(R.id.tv_aeps_report_bc_name);
        mBCLocation = findViewById(R.id.tv_aeps_report_bc_location);

        setupView();

    }

    private void setupView() {
        if (mSRblReport != null) {
            // The name and address shown are those of the logged-in user from the session, not
            // values from the report.
            mBCName.setText("" + mSessionManager.getUserDetails().get("name"));
            mBCLocation.setText("" + mSessionManager.getUserDetails().get("address"));
            mDate.setText("Date: " + mSRblReport.getDate() + "\nTime: " + mSRblReport.getTime());
            // Only two transaction type codes are mapped to labels. Any other code leaves mType
            // with its layout text. The type must be non-null, because equals is called on it.
            if (mSRblReport.getTransactiontype().equals("WITHDRAWAL")) {
                mType.setText("Balance Withdrawal");
            } else if (mSRblReport.getTransactiontype().equals("BALANCEINFO")) {
                mType.setText("Balance Enquiry");
            }
            mProvider.setText("ICICI Bank");
            // An empty Aadhaar value keeps the layout default. The getter must not return null,
            // since equals is called on its result.
            if (!mSRblReport.getAadhar().equals("")) {
                mAadhar.setText(mSRblReport.getAadhar());
            }
            mReferenceNo.setText(mSRblReport.getEncoretransactionid());
            mTxnAmount.setText("" + mSRblReport.getTransactionamount());
            // The RRN is shown only when it consists of digits, so a value such as "N/A" shows
            // "Not Available" instead.
            if (TextUtils.isDigitsOnly(mSRblReport.getBankrrn())) {
                mRRNNo.setText(mSRblReport.getBankrrn());
            } else {
                mRRNNo.setText("Not Available");
            }
            if (mSRblReport.getCustmobile() != null) {
                mCustomerNo.setText("" + mSRblReport.getCustmobile());
            }
            // The trailing space makes the text concatenation produce a String whatever type
            // getBalanceamount returns.
            mAmount.setText(mSRblReport.getBalanceamount() + " ");
            mBankName.setText(String.valueOf(mSRblReport.getBankname()));
            // The status is upper-cased for display, and the checks below ignore case. So
            // "successful", "Successful" and "SUCCESSFUL" all take the green branch, and any
            // unknown status takes the red one.
            mStatus.setText(mSRblReport.getStatus().toUpperCase());
            mBankResponse.setText(mSRblReport.getBankremarks());
            if (mSRblReport.getStatus().equalsIgnoreCase("SUCCESSFUL")) {
                mStatus.setTextColor(Color.GREEN);
                mStatusIcon.setImageResource(R.mipmap.success);
            } else if (mSRblReport.getStatus().equalsIgnoreCase("PENDING")) {
                // A pending transaction also reveals the refresh control, which stays hidden for
                // the other statuses.
                mStatusIcon.setImageResource(R.mipmap.pending);
                mStatus.setTextColor(Color.YELLOW);
                mRefresh.setVisibility(View.VISIBLE);
            } else {
                mStatusIcon.setImageResource(R.mipmap.fail);
                mStatus.setTextColor(Color.RED);
            }
        }

        // The complaint screen gets fixed extras "count" = "3" and "flag" = 1, plus the
        // transaction id as "Tid", or null when there is no report.
        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ICICIAepsFullReportActivity.this, ComplainActivity.class);
                intent.putExtra("count", "3");
                intent.putExtra("flag", 1);
                intent.putExtra("Tid", mSRblReport != null ? mSRblReport.getEncoretransactionid() : null);
                startActivity(intent);
            }
        });
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked again at click time because it may have been refused on
                // create. If it is still missing, the request runs again and the user has to tap
                // once more.
                if (checkWriteExternalPermission()) {
                    getScreenShot(ICICIAepsFullReportActivity.this,
                            mSRblReport != null ? mSRblReport.getTerminalid() : "", mParentLayout);
                } else {
                    checkPermission();
                }
            }
        });

        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
            }
        });
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Dexter asks for both storage permissions. Both listener callbacks are empty, so nothing
     * reacts to the result here, and callers rely on checkWriteExternalPermission afterwards.
     */
    private void checkPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport dexterReport) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();
    }

    /**
     * Only write permission is checked, and checkCallingOrSelfPermission reports this app's own
     * grant when no IPC call is in progress.
     */
    private boolean checkWriteExternalPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The drawing cache is enabled just long enough to copy its Bitmap, and createBitmap makes an
     * independent copy that survives disabling the cache. The file name has no separator, so
     * terminal id "T1" at millis 123 gives "Recipe_T1123.png".
     */
    public Bitmap getScreenShot(Activity activity, String tdId, View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        store(activity, bm, "Recipe_" + tdId + System.currentTimeMillis() + ".png");
        return bm;
    }

    public void store(Activity activity, Bitmap bm, String fileName) {
        // Files go into a "Softmint" folder at the external storage root, and the folder is
        // created, with any parents, if it is absent.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Softmint";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, fileName);

        // The inner finally closes the stream even if compress or flush throws. Any exception,
        // including one from opening the file, reaches the outer catch and is shown as a toast
        // with its message. PNG is lossless, so the quality value 85 has no effect.
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            Toast.makeText(activity, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            // From API 19 the single file is announced to the media scanner. Older versions
            // broadcast ACTION_MEDIA_MOUNTED for the whole storage root instead.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
            } else {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            Log.e(TAG, "store: " + file.getAbsolutePath());
            // This runs only after a successful write, passing the absolute path as "Data" to the
            // print selection screen.
            intent(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void intent(String dirPath) {
        Intent intent = new Intent(ICICIAepsFullReportActivity.this, PrintSelectActivity.class);
        intent.putExtra("Data", dirPath);
        startActivity(intent);
    }
}
