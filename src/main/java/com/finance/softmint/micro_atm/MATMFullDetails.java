/*
 * Displays one micro ATM transaction report and lets the user raise a complaint about it, or save
 * an image of it and share or print that image. onCreate reads the report from the intent,
 * initView finds the views, and setupView fills them and attaches the button handlers. The
 * download and print buttons first check the write-storage permission. If it is held,
 * getScreenShot captures mParentLayout as a bitmap and store() writes it as a PNG under dirPath,
 * asks the media scanner to index it, and then opens the share chooser, opens the print picker or
 * shows a toast.
 */
package com.finance.softmint.micro_atm;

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
import com.finance.softmint.micro_atm.models.matm_report.MicroReportResponse;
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

public class MATMFullDetails extends AppCompatActivity {
    private MicroReportResponse.MicroreportEntity mSRblReport;
    private int mPos;
    private TextView mDate, mType, mProvider, mAadhar, mReferenceNo, mRRNNo, mStatus, mAmount, mBankResponse, mBankName, mCustomerNo, mTxnAmount, mBCName, mBCLocation;
    private LinearLayout mParentLayout;
    private ImageView mStatusIcon, mBackBtn;
    private TextView mRefresh;
    private CardView mHelp, mDownload, mPrint;
    private SessionManager mSessionManager;
    private ProgressDialog progressDialog;

    private AepsSessionManager aepsSessionManager;
    /**
     * Folder under the external storage root where store() writes each captured image; store()
     * creates it on first use if it is missing.
     */
    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Softmint";
    private APIService apiServiceMain = RetrofitClientMain.getApiService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_a_t_m_full_details);
        // The report arrives as a Parcelable under the key AEPS_Report; setupView checks it for
        // null before filling any field.
        mSRblReport = getIntent().getParcelableExtra("AEPS_Report");
        mSessionManager = new SessionManager(this);
        initView();
    }

    private void initView() {

        // Set up here but shown only by the refresh handler; setCancelable(false) stops the back
        // key from dismissing it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Refreshing...");

        mDate = (TextView) findViewById(R.id.tv_aeps_report_date);
        mProvider = (TextView) findViewById(R.id.tv_aeps_report_serviceProvider);
        mType = (TextView) findViewById(R.id.tv_aeps_report_type);
        mAadhar = (TextView) findViewById(R.id.tv_aeps_report_aadhar);
        mReferenceNo = (TextView) findViewById(R.id.tv_aeps_report_reference_no);
        mRRNNo = (TextView) findViewById(R.id.tv_aeps_report_rrn_no);
        mStatus = (TextView) findViewById(R.id.tv_aeps_report_trasaction_status);
        mAmount = (TextView) findViewById(R.id.tv_aeps_report_amount);
        mBankResponse = (TextView) findViewById(R.id.tv_aeps_report_bank_response);
        mStatusIcon = (ImageView) findViewById(R.id.tv_aeps_report_status_icon);
        mHelp = (CardView) findViewById(R.id.tv_aeps_report_needHelp);
        mDownload = (CardView) findViewById(R.id.tv_aeps_report_download);
        mParentLayout = (LinearLayout) findViewById(R.id.mainLayout);
        mBackBtn = (ImageView) findViewById(R.id.imgBackBtn);
        mRefresh = (TextView) findViewById(R.id.img_refresh);
        mBankName = (TextView) findViewById(R.id.tv_aeps_report_trasaction_bank);
        mCustomerNo = (TextView) findViewById(R.id.tv_aeps_report_customer_no);
        mTxnAmount = (TextView) findViewById(R.id.tv_aeps_report_trasaction_amount);
        mBCName = (TextView) findViewById(R.id.tv_aeps_report_bc_name);
        mBCLocation = (TextView) findViewById(R.id.tv_aeps_report_bc_location);
        mPrint = (CardView) findViewById(R.id.tv_aeps_report_print);
        // Runs after every findViewById above, because it writes into those views and attaches
        // their click listeners.
        setupView();
    }

    private void setupView() {
        if (mSRblReport != null) {
            // Concatenating with an empty string turns a missing name or address into the text
            // null instead of throwing.
            mBCName.setText(""+mSessionManager.getUserDetails().get("name"));
            mBCLocation.setText(""+mSessionManager.getUserDetails().get("address"));
            mDate.setText("Date: "+mSRblReport.getDate()+"\nTime: "+mSRblReport.getTime());
            mType.setText(mSRblReport.getType());
            // The card number is written only when it is non-empty; otherwise the view keeps the
            // text from its layout.
            if (!mSRblReport.getCardno().equals("")) {
                mAadhar.setText(mSRblReport.getCardno());
            }
            mReferenceNo.setText(mSRblReport.getReferenceno());
            mTxnAmount.setText(""+mSRblReport.getAmount());
            // The RRN is shown only when every character is a digit, so 123456789012 appears as is
            // while NA becomes Not Available.
            if (TextUtils.isDigitsOnly(mSRblReport.getRrn())) {
                mRRNNo.setText(mSRblReport.getRrn());
            } else {
                mRRNNo.setText("Not Available");
            }
            mAmount.setText(mSRblReport.getBalanceamount()+" ");
            mBankName.setText("" + mSRblReport.getBankname());
            // The status is shown in upper case, and the checks below ignore case, so success,
            // Success and SUCCESS all take the green branch.
            mStatus.setText("" + mSRblReport.getStatus().toUpperCase());
            mBankResponse.setText(mSRblReport.getRemarks());
            // There are three outcomes: SUCCESS gives green text and the success icon; PENDING
            // gives yellow text and the pending icon and reveals the refresh control; any other
            // status, including an unknown one, gives red text and the fail icon.
            if (mSRblReport.getStatus().equalsIgnoreCase("SUCCESS")) {
                mStatus.setTextColor(Color.GREEN);
                mStatusIcon.setImageResource(R.mipmap.success);
            } else if (mSRblReport.getStatus().equalsIgnoreCase("PENDING")) {
                mStatusIcon.setImageResource(R.mipmap.pending);
                mStatus.setTextColor(Color.YELLOW);
                mRefresh.setVisibility(View.VISIBLE);
            } else {
                mStatusIcon.setImageResource(R.mipmap.fail);
                mStatus.setTextColor(Color.RED);
            }
        }
        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the complaint screen with fixed count and flag extras and with this
                // transaction's reference number under the key Tid.
                Intent i = new Intent(MATMFullDetails.this, ComplainActivity.class);
                i.putExtra("count", "9");
                i.putExtra("flag", 1);
                i.putExtra("Tid", mSRblReport.getReferenceno());
                startActivity(i);
            }
        });

        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the permission held, the layout image is saved and, because share is true,
                // handed to the share chooser rather than only saved.
                if (checkWriteExternalPermission()) {
                    getScreenShot(MATMFullDetails.this, mParentLayout, mSRblReport.getReferenceno(), true, false);
                } else {
                    // Without the write permission the user is asked for it; the listener
                    // callbacks take no action, so the image is made only on a later tap once the
                    // permission is held.
                    checkPermission();
                }
            }
        });
        mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkWriteExternalPermission()) {
                    // share false and print true make store() pass the saved file's path to the
                    // print picker.
                    getScreenShot(MATMFullDetails.this, mParentLayout, mSRblReport.getReferenceno(), false, true);
                } else {
                    checkPermission();
                }
            }
        });

        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Asks Dexter to request the write and read external storage permissions together; the result
     * and rationale callbacks are empty.
     */
    private void checkPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) { }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) { }
                }).check();
    }

    /**
     * Checks only the write permission, which the save path depends on; the result is true only
     * for PERMISSION_GRANTED.
     */
    private boolean checkWriteExternalPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Enables the view's drawing cache, builds a bitmap from it and disables the cache again, then
     * passes the bitmap to store() with a file name built from pId, so pId ABC123 gives Recipe
     * ABC123.png. Callers here ignore the returned bitmap.
     */
    public Bitmap getScreenShot(Activity activity, View view, String pId, boolean share, boolean print) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        store(activity, bitmap, "Recipe " + pId + ".png", share, print);
        return bitmap;
    }

    // Saves the bitmap; sharing takes precedence over printing, otherwise a toast is shown
    public void store(Activity activity, Bitmap bm, String fileName, boolean share, boolean print) {
        // mkdirs also creates any missing parent folders; its result is not checked, so a failure
        // shows up as an exception when the stream is opened below.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Saving the same reference number again overwrites the earlier image, because
        // FileOutputStream truncates an existing file.
        File file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 85 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                // Closing in finally releases the file even if compress or flush throws; that
                // exception then reaches the catch below.
                fOut.close();
            }
            // On KitKat and later a single-file scan request is broadcast; on older versions a
            // media-mounted broadcast covers the whole storage root. Either one lets gallery apps
            // find the new image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
            } else {
                activity.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            // share wins over print, and the toast appears only when both flags are false.
            if (share) {
                shareImage(file);
            } else if (print) {
                intent(file.getAbsolutePath());
            } else {
                Toast.makeText(activity, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            }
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

    private void shareImage(File imagePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri uri = Uri.fromFile(imagePath);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share Image!"));
    }

    private void intent(String file) {
        // The print screen gets the absolute path of the saved PNG under the key Data.
        Intent i = new Intent(this, PrintSelectActivity.class);
        i.putExtra("Data", file);
        startActivity(i);
    }
}
