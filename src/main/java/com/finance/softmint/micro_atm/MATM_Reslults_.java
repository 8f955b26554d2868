/*
 * Shows the outcome of a micro ATM transaction and lets the user save or pass on a PNG image of
 * the receipt. onCreate reads the result parcelable under "Data" and the customer mobile under
 * "C_Mobile", asks for storage access if writing is not granted, then binds and fills the views.
 * Download and share both recheck write permission, capture the parent layout through
 * getScreenShot, and hand the bitmap to store. store writes it under a folder on external storage,
 * then either shows a toast or opens the print screen with the file path.
 */
package com.finance.softmint.micro_atm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.finance.softmint.R;
import com.finance.softmint.micro_atm.models.MATMResult;
import com.finance.softmint.print.PrintSelectActivity;
import com.finance.softmint.utils.SessionManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MATM_Reslults_ extends AppCompatActivity {

    private ImageView mBack;
    private ImageView mStatueImg;
    /**
     * These text views are filled from the transaction result and from the session's user details,
     * while mDownlaodView and mShare act as the download and share triggers.
     */
    private TextView mStatusTop, mTransactionAmountTop, mRetailserEaring, mTransactionID, mTransactionDate, mStatusBottom, mTransactionAmountBottom, mAvailableBal, mAgentID, mBankName, mAadharNo, mBCName, mBCAddress, mRRNNo, mBankRemarks, mToolBarTitle
            , mCustomerNO, mDownlaodView, mSOS,mCardType,mShare;
    private LinearLayout mParentLayout;
    /**
     * Read from the launching intent; it is null when no "Data" extra was sent, and then
     * setupViews leaves every result label as laid out.
     */
    private MATMResult mAepsResponse;
    private CardView mDownloadBtn;
    private SessionManager mSessionManager;
    private String mCMobile;
    /**
     * Built once per activity from the external storage root; store creates the folder on first
     * use.
     */
    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/SampleFinance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_a_t_m__reslults_);
        mSessionManager = new SessionManager(MATM_Reslults_.this);
        // The key must match the launcher's, and MicroATMDashBoard.redirect writes the result
        // under the same "Data" key.
        mAepsResponse = getIntent().getParcelableExtra("Data");
        mCMobile = getIntent().getStringExtra("C_Mobile");
        // The permission request runs asynchronously, so initView proceeds at once whether or not
        // access is granted; both click handlers check again before writing.
        if (!checkWriteExternalPermission()) {
            checkPermission();
        }
        initView();
    }

    private void initView(){
        mBack = findViewById(R.id.img_back);
        mStatueImg = findViewById(R.id.img_txn_status);
        mStatusTop = findViewById(R.id.txt_txn_status);
        mTransactionAmountTop = findViewById(R.id.txt_txn_amount);
        mRetailserEaring = findViewById(R.id.txt_txn_retailer_amount);
        mTransactionID = findViewById(R.id.txt_txn_id);
        mTransactionDate = findViewById(R.id.txt_txn_date);
        mStatusBottom = findViewById(R.id.txt_txn_status_bottom);
        mTransactionAmountBottom = findViewById(R.id.txt_txn_amount_bottom);
        mAvailableBal = findViewById(R.id.txt_txn_balance);
        mAgentID = findViewById(R.id.txt_txn_agent_no);
        mBankName = findViewById(R.id.txt_txn_bank_name);
        mAadharNo = findViewById(R.id.txt_txn_bank_aadhar);
        mBCName = findViewById(R.id.txt_txn_bc_name);
        mBCAddress = findViewById(R.id.txt_txn_bc_location);
        mRRNNo = findViewById(R.id.txt_txn_rnn_no);
        mBankRemarks = findViewById(R.id.txt_txn_bank_remark);
        mToolBarTitle = findViewById(R.id.toolbar_title);
        mCustomerNO = findViewById(R.id.txt_txn_customer_np);
        mDownlaodView = findViewById(R.id.txt_download);
        mParentLayout = findViewById(R.id.parent_layout);
        mSOS = findViewById(R.id.txt_thanks_app);
        mCardType = findViewById(R.id.txt_txn_bank_card_type);
        mDownloadBtn = findViewById(R.id.card_download);
        mShare = findViewById(R.id.txt_share);
        setupViews();
    }

    private void setupViews() {
        mSOS.setText("Thank you for using " + getString(R.string.app_name));
        if (mAepsResponse != null) {
            // A true status picks the green success image and labels, false the red failed ones;
            // each branch sets the top text and the bottom badge together.
            if (mAepsResponse.getmStatus()) {
                Glide.with(MATM_Reslults_.this).load(R.drawable.txn_success).into(mStatueImg);
                mStatusTop.setText("Transaction Successful");
                mStatusTop.setTextColor(Color.parseColor("#008000"));
                mStatusBottom.setText("Success");
                mStatusBottom.setBackgroundColor(Color.parseColor("#008000"));
            } else {
                Glide.with(MATM_Reslults_.this).load(R.drawable.txn_failed).into(mStatueImg);
                mStatusTop.setText("Transaction Failed");
                mStatusTop.setTextColor(Color.parseColor("#ff0000"));
                mStatusBottom.setText("Failed");
                mStatusBottom.setBackgroundColor(Color.parseColor("#ff0000"));
            }
            // Type "4" is shown as a balance enquiry, with no amount and the bottom amount hidden
            // but still taking its space. Calling equals on the getter expects a non-null type.
            if (mAepsResponse.getmTransactionType().equals("4")) {
                mTransactionAmountTop.setText("Balance Enquiry");
                mTransactionAmountBottom.setVisibility(View.INVISIBLE);
            } else {
                mTransactionAmountTop.setText("Withdrawal Amount : \u20B9" + mAepsResponse.getmTransactionAmount());
                mTransactionAmountBottom.setText("Transaction : \u20B9" + mAepsResponse.getmTransactionAmount());
            }
            mTransactionID.setText("ID: " + mAepsResponse.getmTransactionId());
            // The date shown is when this screen is built, not a time carried in the result.
            mTransactionDate.setText("Date: " + getCurrentTime());
            mAvailableBal.setText("Balance: " + mAepsResponse.getmBalanceAmount());
            mAadharNo.setText("Card No: "+mAepsResponse.getmCardNumber());
            mBankName.setText("Bank Name: "+mAepsResponse.getmBankName());
            // BC name and address come from the logged-in user's session details rather than from
            // the transaction result.
            mBCName.setText("BC Name: "+mSessionManager.getUserDetails().get("name"));
            mBCAddress.setText("BC Location: "+mSessionManager.getUserDetails().get("address"));
            mRRNNo.setText("RRN: "+mAepsResponse.getmBankRRN());
            mBankRemarks.setText("Remarks: "+mAepsResponse.getmTransactionRemark());
            mCustomerNO.setText("Customer No: "+mCMobile);
            mCardType.setText("Card Type: "+mAepsResponse.getmCardType());
            mToolBarTitle.setText("Micro ATM");
        }
        mDownlaodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkWriteExternalPermission()) {
                    // Hiding the download card before capture keeps it out of the image when it
                    // sits inside the captured layout; nothing here makes it visible again.
                    mDownloadBtn.setVisibility(View.GONE);
                    // The id becomes the file name: id "TX12" gives "Recipe TX12.png", so saving
                    // the same id twice replaces the earlier file.
                    getScreenShot(MATM_Reslults_.this, mParentLayout,mAepsResponse == null ? "" : mAepsResponse.getmTransactionId(),false);
                } else {
                    checkPermission();
                }
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkWriteExternalPermission()) {
                    // Same capture as download, but the true flag makes store open the print
                    // screen instead of showing a toast, and the download card stays visible.
                    getScreenShot(MATM_Reslults_.this, mParentLayout,""+(mAepsResponse == null ? "" : mAepsResponse.getmTransactionId()),true);
                } else {
                    checkPermission();
                }
            }
        });
    }

    private String getCurrentTime() {
        Date c = new Date();
        // A 12-hour clock with an AM/PM marker in the default locale, so 14:05:09 prints as
        // "02:05:09 PM" after the date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        String formattedDate = df.format(c);
        System.out.println(formattedDate);
        return formattedDate;
    }


    /**
     * Captures the view's current drawing, passes it to store under "Recipe <name>.png" and
     * returns the same bitmap.
     */
    public Bitmap getScreenShot(Activity mActivity, View view,String name, boolean share) {
        view.setDrawingCacheEnabled(true);
        // The cached drawing is copied before the cache is switched off, so the returned bitmap
        // does not depend on the cache that is released next.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        store(mActivity,bitmap, "Recipe "+name+".png",share);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG named fileName into dirPath, branches on share, then asks the
     * system to index the new file. Any exception from opening, writing or broadcasting is caught
     * and its message shown as a toast, so none escapes to the click handler.
     */
    public void store(Activity mContext,Bitmap bm, String fileName,boolean share) {
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        // FileOutputStream truncates an existing file, so a same-named receipt is overwritten.
        File file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 85 does not change the output.
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; the
                // outer catch then reports that error.
                fOut.close();
            }
            // Sharing forwards the absolute path to the print screen, while downloading only
            // confirms with a toast.
            if (share){
                intent(file.getAbsolutePath());
            }else{
                Toast.makeText(mContext, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            }
            // On API 19 and later a scan broadcast for this one file makes it visible to gallery
            // apps; older releases get a media-mounted broadcast for the whole storage root
            // instead.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                mContext.sendBroadcast(mediaScanIntent);
            } else {
                mContext.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                        + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for write and read storage access through Dexter. Both listener callbacks are empty, so
     * callers learn the outcome only by checking the permission again on the next tap.
     */
    private void checkPermission() {
        Dexter.withActivity(MATM_Reslults_.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {

            }
        }).check();
    }

    /**
     * Only write access is tested, which is what store needs to create the folder and file.
     */
    private boolean checkWriteExternalPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    private void shareImage(File file){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(intent, "Share Image!"));
    }
    
    /**
     * The saved image's absolute path travels under the "Data" extra to PrintSelectActivity.
     */
    private void intent(String path){
        Intent mIntent = new Intent(this, PrintSelectActivity.class);
        mIntent.putExtra("Data", path);
        startActivity(mIntent);
    }
}
