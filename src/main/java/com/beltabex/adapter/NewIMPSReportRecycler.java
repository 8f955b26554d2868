/*
 * Shows transfer records as cards. Tapping a card opens a detail screen, and tapping its download
 * icon saves a PNG snapshot of that card. onBindViewHolder fills the text fields from a ListItem
 * and sets both listeners. The download path checks write permission and hides the icon, then
 * getScreenShot captures the card and store writes it under dirPath, shows a toast, optionally
 * shares it and asks the media scanner to index it. Without permission, Dexter requests storage
 * access instead, and the user has to tap again after granting it.
 */
package com.beltabex.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.activity.DetailsReportActivity;
import com.beltabex.bean.skypointimps.responce.ListItem;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NewIMPSReportRecycler extends RecyclerView.Adapter<NewIMPSReportRecycler.ViewHolder> {

    /**
     * The list is held by reference, not copied; getItemCount and binding read it directly.
     */
    private ArrayList<ListItem> mListItems;
    private Activity mActivity;
    private ImageView imageView;
    /**
     * Resolved once per adapter from the external storage root; every saved receipt goes into this
     * ImpsReceipts folder, which store creates on the first save.
     */
    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImpsReceipts";

    public NewIMPSReportRecycler(Activity activity, ArrayList<ListItem> listArrayList) {
        mListItems = listArrayList;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_imps_report_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ListItem item = mListItems.get(position);

        // Concatenating with "" turns each value into text, so a null getter result shows as the
        // word null instead of throwing.
        holder.mTxtId.setText("" + item.getRecieptId());
        holder.mTxtDate.setText(item.getDate() + " " + item.getTime());
        holder.mBenName.setText("" + item.getBeneName());
        holder.mBenAccount.setText("" + item.getAccountNo());
        holder.mBenRem.setText("" + item.getRemmobile());
        holder.mAmount.setText("" + item.getAmount());
        holder.mBenCharge.setText("" + item.getCharge());
        holder.mStatus.setText("" + item.getStatus());
        holder.mIfscCode.setText("" + item.getIfsc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailsReportActivity.class);
                // The whole item travels as the "Data" extra, which requires ListItem to be
                // Serializable or Parcelable.
                intent.putExtra("Data", item);
                intent.putExtra("FLAG", false);
                mActivity.startActivity(intent);
            }
        });

        holder.mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkWriteExternalPermission()) {
                    // Hiding the icon first keeps it out of the snapshot; store makes it visible
                    // again, including when saving fails.
                    holder.mDownload.setVisibility(View.GONE);
                    // The bank transaction id names the file, so id 4521 gives "Recipe 4521.png".
                    // share is false, so no share chooser opens from here.
                    getScreenShot(mActivity, holder.mparent, "" + item.getBanktransactionId(), false, holder.mDownload);
                } else {
                    // This only requests permissions and saves nothing on this tap. The listener
                    // ignores the outcome, so the user must tap download again after granting.
                    checkPermission();
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    private void checkPermission() {
        MultiplePermissionsListener permissionListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
            }


        };

        Dexter.withActivity(mActivity)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(permissionListener)
                .check();
    }

    /**
     * Tests only WRITE_EXTERNAL_STORAGE; checkPermission also requests READ, but it is not checked
     * here.
     */
    private boolean checkWriteExternalPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int res = mActivity.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    public Bitmap getScreenShot(Activity mActivity, View view, String orderid, boolean share, ImageView imageView) {
        view.setDrawingCacheEnabled(true);
        // createBitmap copies the cache before the next line disables it, because disabling the
        // cache discards the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        // Returns the bitmap even when saving fails, because store catches its own exceptions.
        store(mActivity, bitmap, "Recipe " + orderid + ".png", share, imageView);
        return bitmap;
    }

    public void store(Activity mActivity, Bitmap bm, String fileName, boolean share,
                      ImageView imageView) {
        // Restores the icon the caller hid before any file work starts, so it reappears whether or
        // not saving succeeds.
        imageView.setVisibility(View.VISIBLE);
        File dir = new File(dirPath);
        // mkdirs also creates any missing parent folders. Its result is not checked, so a failure
        // only surfaces when the stream opens below.
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality hint of 85 is ignored. The finally block closes
                // the stream even if compress or flush throws.
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }

            // Code for show message/Download
            Toast.makeText(mActivity, "Recipe Downloaded", Toast.LENGTH_SHORT).show();

            //Share Image
            if (share) {
                shareImage(file);
            }


            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                mActivity.sendBroadcast(mediaScanIntent);
            } else {
                mActivity.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://"
                                + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {
            // Any failure, from opening the file to sending the broadcast, lands here, and its
            // message is shown as a toast. A partly written file is left in place.
            e.printStackTrace();

            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shares through a file Uri with a generic image type and a chooser titled "Share Image!".
     */
    private void shareImage(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        mActivity.startActivity(Intent.createChooser(intent, "Share Image!"));
    }


    /**
     * Holds each card's views, found once per inflated row. mparent is the card that becomes the
     * saved image, and mDownload is the icon that is hidden during the capture.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtId, mTxtDate, mBenName, mBenAccount, mBenBankName, mBenRem,
                mAmount, mBenCharge, mUTR, mStatus, mRemarks, mIfscCode;
        private CardView mparent;

        private ImageView mDownload;
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTxtId = view.findViewById(R.id.txt_txn);
            mTxtDate = view.findViewById(R.id.txt_txn_date);
            mBenName = view.findViewById(R.id.txt_ben_name);
            mBenAccount = view.findViewById(R.id.txt_ben_account);
            mBenBankName = view.findViewById(R.id.txt_ben_bank_name);
            mBenRem = view.findViewById(R.id.txt_ben_remitter);
            mAmount = view.findViewById(R.id.txt_ben_amount);
            mBenCharge = view.findViewById(R.id.txt_ben_charge);
            mUTR = view.findViewById(R.id.txt_ben_utr);
            mStatus = view.findViewById(R.id.txt_ben_status);
            mRemarks = view.findViewById(R.id.txt_ben_remark);
            mIfscCode = view.findViewById(R.id.txt_ben_ifsc);
            mDownload = view.findViewById(R.id.download);
            mparent = view.findViewById(R.id.parent);


        }
    }


}
