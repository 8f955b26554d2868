/*
 * Shows a receipt for an AEPS transaction passed in as the Parcelable extra "Data" and lets the
 * user save it as a PNG or send it to the print screen. onCreate asks for storage permissions
 * through Dexter when write access is not yet granted, then binds the views. setupViews fills them
 * from the response and from the session's user details. Download and Print both hide the two
 * action views, capture the parent layout in getScreenShot, and then call store. store writes the
 * file to a Softmint folder on external storage, shows the views again and notifies the media
 * scanner, then either shows a toast or opens PrintSelectActivity with the file path.
 */
package com.finance.softmint.aadharMapy;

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

import com.bumptech.glide.Glide;
import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;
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

public class NewTransactionDialog extends AppCompatActivity {

    private ImageView mBack, mStatueImg;
    private TextView mStatusTop, mTransactionAmountTop, mRetailserEaring, mTransactionID,
            mTransactionDate, mStatusBottom, mTransactionAmountBottom, mAvailableBal,
            mAgentID, mBankName, mAadharNo, mBCName, mBCAddress, mRRNNo,
            mBankRemarks, mSOS,mToolBarTitle,mCustomerNO,mDownlaodView,mPrint;
    /**
     * Null when the starting intent has no "Data" extra; the text fields then keep their layout
     * defaults, but both buttons still work.
     */
    private EncoreAEPSResponse mAepsResponse;
    private LinearLayout mParentLayout;
    private SessionManager mSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transaction_dialog);
        mSessionManager=new SessionManager(this);
        mAepsResponse = getIntent().getParcelableExtra("Data");

        // The permission request is asynchronous and its listener does nothing, so initView runs
        // at once either way. If access is still missing when saving, store's catch shows the
        // exception message.
        if (!checkWriteExternalPermission()) {
            checkPermission();
        }
        initView();
    }


    private void initView() {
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
        mBCAddress = (TextView) findViewById(R.id.txt_txn_bc_location);
        mRRNNo = findViewById(R.id.txt_txn_rnn_no);
        mBankRemarks = findViewById(R.id.txt_txn_bank_remark);
        mToolBarTitle = findViewById(R.id.toolbar_title);
        mCustomerNO = findViewById(R.id.txt_txn_customer_np);
        mDownlaodView=findViewById(R.id.txt_download);
        mParentLayout=findViewById(R.id.parent_layout);
        mSOS = (TextView) findViewById(R.id.txt_thanks_app);
        mPrint = (TextView) findViewById(R.id.txt_print);

        setupViews();
    }

    private void setupViews() {

        mSOS.setText(getString(R.string.app_name));

        if (mAepsResponse!=null) {
            // Only status code 10000 counts as success; any other code, negative or zero included,
            // shows the failed image, text and red colours.
            if (mAepsResponse.getStatuscode() == 10000) {
                Glide.with(this).load(R.drawable.txn_success).into(mStatueImg);
                mStatusTop.setText("Transaction Successful");
                mStatusTop.setTextColor(Color.parseColor("#008000"));
                mStatusBottom.setText("Success");
                mStatusBottom.setBackgroundColor(Color.parseColor("#008000"));
            } else {
                Glide.with(this).load(R.drawable.txn_failed).into(mStatueImg);
                mStatusTop.setText("Transaction Failed");
                mStatusTop.setTextColor(Color.parseColor("#ff0000"));
                mStatusBottom.setText("Failed");
                mStatusBottom.setBackgroundColor(Color.parseColor("#ff0000"));
            }

            mTransactionAmountTop.setText("Withdrawal Amount : ₹" + mAepsResponse.getTransactionamount());
            mTransactionAmountBottom.setText("Transaction : ₹" + mAepsResponse.getTransactionamount());
            mTransactionID.setText("ID: " + mAepsResponse.getEncoretransactionid());
            mTransactionDate.setText("Date: " + mAepsResponse.getDate() + " " + mAepsResponse.getTime());
            mAvailableBal.setText("Balance: " + mAepsResponse.getBalanceamount());
            mAadharNo.setText("Aadhar No: " + mAepsResponse.getAadhar());
            mBankName.setText("Bank Name: " + mAepsResponse.getBankname());
            // BC name and location come from the logged-in user's session map under the keys
            // "name" and "address", not from the response.
            mBCName.setText("BC Name: " + mSessionManager.getUserDetails().get("name"));
            mBCAddress.setText("BC Location: " + mSessionManager.getUserDetails().get("address"));
            mRRNNo.setText("RRN: " + mAepsResponse.getBankrrn());
            mBankRemarks.setText("Remarks: " + mAepsResponse.getMessage());
            mCustomerNO.setText("Customer No: "+mAepsResponse.getCustmobile());
            mToolBarTitle.setText("AEPS");
        }

        mDownlaodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the buttons so they don't appear in the screenshot
                mDownlaodView.setVisibility(View.GONE);
                mPrint.setVisibility(View.GONE);
                // With no response the name is null, and string concatenation then gives the file
                // name "Recipe_null.png".
                getScreenShot(NewTransactionDialog.this,mAepsResponse!=null ? mAepsResponse.getEncoretransactionid() : null,mParentLayout,false);
            }
        });

        mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownlaodView.setVisibility(View.GONE);
                mPrint.setVisibility(View.GONE);
                getScreenShot(NewTransactionDialog.this,mAepsResponse!=null ? mAepsResponse.getEncoretransactionid() : null,mParentLayout,true);

            }
        });
    }

    public Bitmap getScreenShot(Activity activity, String name, View view,boolean isPrint) {
        // The view is captured as currently drawn, so the two action views hidden by the caller
        // just before are left out of the image.
        view.setDrawingCacheEnabled(true);
        Bitmap theBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        // The name is built from the transaction id, so saving the same receipt again overwrites
        // the earlier file.
        this.store(activity, theBitmap, "Recipe_"+name+".png",isPrint);
        return theBitmap;
    }

    public void store(Activity activity, Bitmap bm, String filename,boolean print) {
        // getExternalStorageDirectory is the shared storage root, so the file lands outside
        // app-private storage, in a fixed Softmint folder.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Softmint";
        File dir = new File(dirPath);
        // mkdirs' result is not checked; if the folder cannot be made, the FileOutputStream
        // constructor throws and the catch below reports it.
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, filename);
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 85 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws; that
                // exception then reaches the outer catch.
                fOut.close();
            }

            // The action views return only after a successful write; the catch restores them on
            // failure, so they do not stay hidden either way.
            mDownlaodView.setVisibility(View.VISIBLE);
            mPrint.setVisibility(View.VISIBLE);
            // From KitKat on, only this one file is scanned; older releases instead broadcast a
            // media-mounted event for the whole storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
            } else {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }

            // print decides the ending: true opens the print screen with the saved path, false
            // only shows a confirmation toast.
            if (print){
                intent(file.getAbsolutePath());
            } else {
                Toast.makeText(activity, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from opening the file through sending the broadcasts, lands here, shows
            // the views again and toasts the exception message.
            mDownlaodView.setVisibility(View.VISIBLE);
            mPrint.setVisibility(View.VISIBLE);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void checkPermission() {
        // Requests both read and write storage, but the empty callbacks mean neither a grant nor a
        // denial changes what this screen does.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();
    }

    private boolean checkWriteExternalPermission() {
        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // checkCallingOrSelfPermission checks this app's own grant, since no IPC call is in
        // progress.
        int res = this.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    private void intent(String data) {
        Intent aepsPrint=new Intent(this, PrintSelectActivity.class);
        // The same "Data" key that carried the Parcelable into this screen carries a plain String
        // file path to the print screen.
        aepsPrint.putExtra("Data",data);
        startActivity(aepsPrint);
    }
}
