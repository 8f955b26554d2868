/*
 * Shows an ICICI mini statement passed in the launching Intent under "Data": transaction time,
 * balance and a list of entries. It also lets the user download, share or print a picture of the
 * screen. Each of the three buttons first checks the storage write permission. When it is held,
 * the bottom button bar is hidden, getScreenShot copies the parent layout's drawing cache into a
 * bitmap, and store writes it as a PNG under the Softmint folder, restores the bar and asks the
 * media scanner to index it. The file then goes to a share chooser, to PrintSelectActivity or to a
 * toast; without the permission, the tap only starts a permission request.
 */
package com.finance.softmint.mini_statement;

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
import com.finance.softmint.mini_statement.adapter.ICICIMiniStatementListAdapter;
import com.finance.softmint.mini_statement.models.icici_ministatement_.MinistatementResponse;
import com.finance.softmint.print.PrintSelectActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ICICIMinistatmentReport extends AppCompatActivity {
    /**
     * Folder at the root of external storage that store creates on demand and writes every picture
     * into; the path is fixed when the activity object is built.
     */
    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Softmint";
    TextView mDate, mAmount, mLastTxn, mShare, mDownload, mPrint;
    ImageView mBack;
    RecyclerView mList;
    /**
     * Parcelable read from the launching Intent; when it is null, setupView wires only the back
     * button.
     */
    MinistatementResponse ministatementResponse;
    LinearLayout mParentLayout, mBottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_ministatment_report);

        // Null when the caller did not put a parcelable under "Data"; setupView checks for that
        // before using it.
        ministatementResponse = getIntent().getParcelableExtra("Data");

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
        mPrint = findViewById(R.id.txt_print);
        mParentLayout = findViewById(R.id.layout_parent);
        mBottomLayout = findViewById(R.id.bottom_layout);
        LinearLayoutManager linearLayoutManagerVertical =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mList.setLayoutManager(linearLayoutManagerVertical);

        setupView();

    }

    private void setupView() {

        if (ministatementResponse != null) {
            // Concatenating with an empty string turns a null value into the text "null" instead
            // of failing.
            mDate.setText("" + ministatementResponse.getTransactionTime());
            mAmount.setText("" + ministatementResponse.getBalanceAmount());

            // With a null or empty list no adapter is set and the label keeps its layout text;
            // with, say, five entries the label reads "Last 5 Transaction".
            if (ministatementResponse.getMinistatement() != null && ministatementResponse.getMinistatement().size() != 0) {
                ICICIMiniStatementListAdapter miniStatementListAdapter = new ICICIMiniStatementListAdapter(this, ministatementResponse.getMinistatement());
                mList.setAdapter(miniStatementListAdapter);
                mLastTxn.setText("Last " + ministatementResponse.getMinistatement().size() + " Transaction");
            }

            mDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkWriteExternalPermission()) {
                        // Hides the button bar just before the capture; store makes it visible
                        // again before writing the file.
                        mBottomLayout.setVisibility(View.GONE);
                        // The flags (false, false) pick the download branch in store; the bank RRN
                        // names the file, so RRN 123 gives "Recipe 123.png", and a null RRN gives
                        // "Recipe null.png".
                        getScreenShot(ICICIMinistatmentReport.this, mParentLayout, ministatementResponse.getBankRRN() + "", false, false);
                    } else {
                        checkPermission();
                    }

                }
            });

            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkWriteExternalPermission()) {
                        mBottomLayout.setVisibility(View.GONE);
                        // The flags (true, false) route the saved file to the share chooser.
                        getScreenShot(ICICIMinistatmentReport.this, mParentLayout, ministatementResponse.getBankRRN() + "", true, false);
                    } else {
                        checkPermission();
                    }
                }
            });

            mPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkWriteExternalPermission()) {
                        mBottomLayout.setVisibility(View.GONE);
                        // The flags (false, true) route the saved file's path to
                        // PrintSelectActivity.
                        getScreenShot(ICICIMinistatmentReport.this, mParentLayout, ministatementResponse.getBankRRN() + "", false, true);
                    } else {
                        checkPermission();
                    }

                }
            });

        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Asks Dexter to request write and read storage access. Both callbacks are empty, so nothing
     * continues after the user answers and the button has to be tapped again.
     */
    private void checkPermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }
        }).check();
    }

    /**
     * Only the write permission is tested; read access is not checked here.
     */
    private boolean checkWriteExternalPermission() {
        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Copies the view's drawing cache into a separate bitmap so it stays usable after the cache is
     * switched off, saves it through store, and returns it.
     */
    public Bitmap getScreenShot(Activity activity, View view, String str, boolean isShare, boolean isPrint) {

        view.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        // Two captures with the same RRN build the same file name and so write to the same file.
        store(activity, screenshot, "Recipe " + str + ".png", isShare, isPrint);
        return screenshot;
    }

    public void store(Activity activity, Bitmap bm, String filename, boolean isShare, boolean isPrint) {
        // Restores the button bar first, so it comes back even if saving fails below.
        mBottomLayout.setVisibility(View.VISIBLE);

        File dir = new File(dirPath);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below throws and the catch reports it.
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, filename);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            // The inner finally closes the stream even when compress or flush throws; the outer
            // catch then handles the exception.
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            // From KitKat on, only the new file is sent to the media scanner; older releases get a
            // media-mounted broadcast for the whole external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                activity.sendBroadcast(intent);
            } else {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            // isShare is tested first, so it wins if both flags are true; with neither flag set, a
            // toast confirms the save.
            if (isShare) {
                shareImage(file);
            } else if (isPrint) {
                intent(file.getAbsolutePath());
            } else {
                Toast.makeText(activity, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            // Any failure in opening, writing, broadcasting or starting the share or print screen
            // ends up here and is shown as a toast with the exception message.
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Offers the saved PNG to any app that accepts images, passing a file Uri as the stream extra.
     */
    private void shareImage(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri uri = Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image!"));
    }

    /**
     * Passes the absolute path of the saved image to PrintSelectActivity under the "Data" key.
     */
    private void intent(String uri) {
        Intent intent = new Intent(this, PrintSelectActivity.class);
        intent.putExtra("Data", uri);
        startActivity(intent);
    }
}
