/*
 * Shows the result of a micro ATM mini statement: the device's current date and time, the balance,
 * and a list of statement entries. onCreate reads the result, the entry list and a mobile number
 * from the intent extras, and then initView finds the views and calls setupView. The download and
 * share buttons work only when a result is present. Each one hides the bottom bar, captures
 * mParentLayout into a bitmap and calls store(). store() shows the bar again, writes the bitmap as
 * a PNG under dirPath, shows a toast, opens the share chooser if asked, and then requests a media
 * scan.
 */
package com.finance.softmint.micro_atm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.micro_atm.models.MATMResult;
import com.fingpay.microatmsdk.data.MiniStatementModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MATMMinistatmentReport extends AppCompatActivity {

    ImageView mBack;
    TextView mDate, mAmount, mLastTxn, mShare, mDownload;
    RecyclerView mList;
    LinearLayout mParentLayout, mBottomLayout;
    
    private String mCNumber;
    /**
     * The entries come from the Stataments extra and may be null or empty; setupView checks for
     * both.
     */
    private ArrayList<MiniStatementModel> miniStatementModel;
    private MATMResult mData;

    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Softmint";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_ministatment_report);
        // The intent keys are Data for the result, Stataments for the entry list and C_Mobile for
        // the mobile number.
        mData = getIntent().getParcelableExtra("Data");
        miniStatementModel = getIntent().getParcelableArrayListExtra("Stataments");
        mCNumber = getIntent().getStringExtra("C_Mobile");
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.img_back);
        mDate = findViewById(R.id.txt_txn_date);
        mAmount = findViewById(R.id.txt_txn_amount);
        mLastTxn = findViewById(R.id.txt_last_txn);
        mList = findViewById(R.id.list_ministatement);
        mShare = findViewById(R.id.txt_share);
        mDownload = findViewById(R.id.txt_download);
        mParentLayout = findViewById(R.id.layout_parent);
        mBottomLayout = findViewById(R.id.bottom_layout);
        
        // Entries are listed top to bottom in their order in the list, with no reversal.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mList.setLayoutManager(layoutManager);
        setupView();
    }

    private void setupView() {
        if(mData!=null) {
            // Shows the device's current date and time at the moment the screen opens, not a time
            // taken from the result.
            mDate.setText(""+mCurrentDate());
            mAmount.setText(""+mData.getmBalanceAmount());
            // The adapter is attached only when there is at least one entry; otherwise the list
            // stays blank and the count label keeps its layout text.
            if(miniStatementModel!=null && miniStatementModel.size()!=0) {
                MATMMiniStatementListAdapter adapter = new MATMMiniStatementListAdapter(MATMMinistatmentReport.this, miniStatementModel);
                mList.setAdapter(adapter);
                // With 5 entries the label reads Last 5 Transaction.
                mLastTxn.setText("Last "+miniStatementModel.size()+" Transaction");
            }
            // The save and share handlers are attached only inside this null check, because the
            // file name is built from the result's bank RRN.
            mDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkWriteExternalPermission()) {
                        // The bottom bar is hidden while the snapshot is taken; store() makes it
                        // visible again as its first step.
                        mBottomLayout.setVisibility(View.GONE);
                        // Concatenating with an empty string makes a null RRN produce the file
                        // name Recipe null.png.
                        getScreenShot(MATMMinistatmentReport.this,mParentLayout,""+mData.getmBankRRN(),false);
                    }else {
                        // Without the permission the bottom bar is left visible and the
                        // permissions are requested; the user must tap again once the permission
                        // is held.
                        checkPermission();
                    }
                }
            });
            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkWriteExternalPermission()) {
                        mBottomLayout.setVisibility(View.GONE);
                        getScreenShot(MATMMinistatmentReport.this,mParentLayout,""+mData.getmBankRRN(),true);
                    }else {
                        checkPermission();
                    }
                }
            });
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    /**
     * Requests the write and read external storage permissions through Dexter; both callbacks are
     * empty, so the outcome starts no further action.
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
     * Checks only the write permission, which is the one the save path needs.
     */
    private boolean checkWriteExternalPermission()
    {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Enables the view's drawing cache, builds a bitmap from it and disables the cache again, then
     * stores the bitmap as Recipe followed by pId and .png. share selects whether the chooser
     * opens after the save.
     */
    public Bitmap getScreenShot(Activity activity, View view,String pId,boolean share) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        store(activity,bitmap ,"Recipe " + pId + ".png",share);
        return bitmap;
    }
    public void store(Activity activity,Bitmap bm, String fileName, boolean share) {
        // The bar is restored before anything else, so it reappears even when creating the folder
        // or writing the file fails.
        mBottomLayout.setVisibility(View.VISIBLE);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dirPath, fileName);
        try {
            // An existing file with the same name is truncated and overwritten.
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 85 is ignored.
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            // The download toast is shown on both the download path and the share path, after the
            // stream is closed.
            Toast.makeText(activity, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            if (share) {
                // The share chooser is started before the media scan broadcast below; the file is
                // already closed at this point.
                shareImage(file);
            }
            // On KitKat and later the single file is sent for scanning; on older versions a
            // media-mounted broadcast for the storage root is sent instead.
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
        } catch (Exception e) {
            // Any exception from opening, writing or broadcasting is logged and its message is
            // shown as a toast.
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    private void shareImage(File imagePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri uri = Uri.fromFile(imagePath);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share Image!"));
    }
    private String mCurrentDate() {
        // Formats the current time with the default locale's default date and time style.
        String  currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
        return currentDateTimeString;
    }
}
