/*
 * Drives a RecyclerView of micro ATM report rows with paging. A null entry in the backing list is
 * shown as a spinner row, and any other entry as a transaction card. A downward scroll near the
 * end fires the load-more listener once, then stays quiet until setLoaded is called. Tapping a
 * card opens a details screen with that entry as an extra. The class also has helpers that capture
 * a view as a bitmap and save it as a PNG on external storage.
 */
package com.finance.softmint.micro_atm.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.finance.softmint.R;
import com.finance.softmint.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.softmint.micro_atm.MATMFullDetails;
import com.finance.softmint.micro_atm.models.matm_report.MicroReportResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Untyped adapter, because it returns two holder types: report cards and progress rows.
 */
public class MATMReportAdapter extends RecyclerView.Adapter {

  private OnLoadMoreListener onLoadMoreListener;
  /**
   * View type returned by getItemViewType for real entries.
   */
  private final int VIEW_ITEM = 1;
  /**
   * View type for null placeholder entries, shown as an indeterminate progress bar.
   */
  private final int VIEW_PROG = 0;
  private List<MicroReportResponse.MicroreportEntity> rblReports;
  private Activity activity;
  Gson gson = new Gson();

  /**
   * How many rows before the last one count as near the end. With 1, loading starts once the last
   * or second-to-last row is visible.
   */
  private int visibleThreshold = 1;
  private int lastVisibleItem, totalItemCount;
  /**
   * Blocks repeated load-more calls while a page is being fetched. Only setLoaded clears it.
   */
  private boolean loading;

  /**
   * Scroll-based paging is wired up only when the RecyclerView already has a LinearLayoutManager,
   * so the layout manager must be set before this adapter is built.
   */
  public MATMReportAdapter(List<MicroReportResponse.MicroreportEntity> rblReports, RecyclerView mRecyclerView,
      Activity activity) {
    this.rblReports = rblReports;
    this.activity = activity;
    Log.d("AEPS Adapter:: ", gson.toJson(rblReports));
    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      final LinearLayoutManager linearLayoutManager =
          (LinearLayoutManager) mRecyclerView.getLayoutManager();
      mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // Only downward scrolls are checked. Upward scrolling or layout passes with dy of 0
          // never trigger loading.
          if (dy > 0) {
            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // Example: with 10 items and the last visible position at 8, 10 <= 8 + 1 is false; at
            // position 9, 10 <= 10 is true and loading fires.
            if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
              // The snackbar appears every time the trigger fires, before the listener is asked
              // for more data.
              Snackbar.make(recyclerView, "No more data available", Snackbar.LENGTH_LONG).show();
              if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
              }
              // Set even when no listener is registered, so no further trigger happens until
              // setLoaded is called.
              loading = true;
            }
          }
        }
      });
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Callers add a null entry to show a loading row at that position.
    return rblReports.get(position) != null ? VIEW_ITEM : VIEW_PROG;
  }

  /**
   * Swaps in the caller's list as is and redraws every row. Later changes the caller makes to that
   * list show up on the next redraw.
   */
  public void updateList(List<MicroReportResponse.MicroreportEntity> rblReports) {
    this.rblReports = rblReports;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    // Any view type other than VIEW_ITEM gets the progress layout.
    if (viewType == VIEW_ITEM) {
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_row_report, parent, false);

      vh = new AepsReportViewHolder(v);
    } else {
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.progressbar_item, parent, false);
      vh = new ProgressViewHolder(v);
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof AepsReportViewHolder) {
      final MicroReportResponse.MicroreportEntity singleReport = rblReports.get(position);
      Log.d("RblSingleReport:", new Gson().toJson(singleReport));
      final AepsReportViewHolder recyclerViewHolder = (AepsReportViewHolder) holder;
      recyclerViewHolder.list_recharge_tx_no.setText(singleReport.getReferenceno());
      recyclerViewHolder.list_recharge_date.setText(singleReport.getDate());
      recyclerViewHolder.list_recharge_time.setText(singleReport.getTime());
      // The int is turned into text first, because TextView.setText with an int argument treats it
      // as a string resource id.
      recyclerViewHolder.list_item_tv_amount_value.setText(singleReport.getAmount() + "");
      recyclerViewHolder.tv_list_aadhar.setText(singleReport.getCardno());
      recyclerViewHolder.tv_list_rrn_no.setText(singleReport.getRrn());
      recyclerViewHolder.list_item_tx.setText(singleReport.getType());
      recyclerViewHolder.tv_list_remark.setText(singleReport.getRemarks());

      recyclerViewHolder.rblReport = singleReport;
      // When status is null or empty, neither the status message nor the logo is set in this bind.
      if (singleReport.getStatus() != null && !singleReport.getStatus().isEmpty()) {
        // Matches "success" in any case and shows the transaction type as the message. Any other
        // non-empty status shows "Failed" with the failure icon.
        if (singleReport.getStatus().equalsIgnoreCase("SUCCESS")) {
          recyclerViewHolder.list_recharge_status_message.setText(singleReport.getType());
          Glide.with(activity)
              .load(R.drawable.txn_success)
              .placeholder(R.drawable.ic_new_icon)
              .into(recyclerViewHolder.list_recharge_status_logo);
        } else {
          recyclerViewHolder.list_recharge_status_message.setText("Failed");
          Glide.with(activity)
              .load(R.drawable.txn_failed)
              .placeholder(R.drawable.ic_new_icon)
              .into(recyclerViewHolder.list_recharge_status_logo);
        }
      }
      // Replaces the no-op listener set in the holder constructor. The entry is passed as a
      // Parcelable extra under "AEPS_Report", with "FromReport" set to true.
      recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent i = new Intent(activity, MATMFullDetails.class);
          i.putExtra("AEPS_Report", singleReport);
          i.putExtra("FromReport", true);
          activity.startActivity(i);
        }
      });
    } else {
      ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }
  }

  /**
   * Called by the owner after a page has been appended, so the next scroll to the end can fire
   * load-more again.
   */
  public void setLoaded() {
    loading = false;
  }

  @Override
  public int getItemCount() {
    // The count includes null placeholder entries, so each progress row takes a position.
    return rblReports.size();
  }

  public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
    this.onLoadMoreListener = mOnLoadMoreListener;
  }
  /**
   * Copies the view's drawing cache into a new bitmap before turning caching off, because the
   * cache bitmap is released once caching is disabled. The bitmap is then saved under a name with
   * a millisecond timestamp.
   */
  public Bitmap getScreenShot(Activity a, View v) {
    View screenView = v;
    screenView.setDrawingCacheEnabled(true);
    Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
    screenView.setDrawingCacheEnabled(false);
    store(a, bitmap, "Recipe" + System.currentTimeMillis() + ".png");

    return bitmap;
  }

  /**
   * Writes the bitmap as a PNG into a "reportapp" folder at the external storage root, creating
   * the folder if needed. It then asks the media scanner to index the file.
   */
  public void store(Activity a, Bitmap bm, String fileName) {
    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/reportapp";
    File dir = new File(dirPath);
    if (!dir.exists()) dir.mkdirs();
    File file = new File(dirPath, fileName);
    try {
      FileOutputStream fOut = new FileOutputStream(file);
      try {
        // PNG is lossless, so Android ignores the quality value of 85.
        bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
        fOut.flush();
      } finally {
        // Closes the stream even when compressing or flushing throws; the exception still reaches
        // the outer catch.
        fOut.close();
      }

      Toast.makeText(a, "Recipe Downloaded", Toast.LENGTH_SHORT).show();

      // From API 19 on, only the new file is scanned. Older versions get a media-mounted broadcast
      // for the whole storage root.
      if(Build.VERSION.SDK_INT >= 19){
        Intent intent =
            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        a.sendBroadcast(intent);
      }else{
        a.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
      }

    } catch (Exception e) {
      // Any failure, such as the folder or file not being writable, is logged and shown to the
      // user as a toast with the exception message, and is not rethrown.
      e.printStackTrace();
      Toast.makeText(a,e.getMessage(), Toast.LENGTH_SHORT).show();
    }


  }
  /**
   * Looks up every row view once when the holder is created. rblReport holds the entry last bound
   * to this holder.
   */
  public static class AepsReportViewHolder extends RecyclerView.ViewHolder {
    public TextView list_recharge_tx_no, list_recharge_date, list_recharge_time, list_item_tv_amount_value, list_item_tv_balance_amount, list_recharge_status_message, tv_list_bankres,
        tv_list_aadhar, mDownloadRecipe, list_item_tx, tv_list_rrn_no, tv_list_remark;
    public ImageView list_recharge_status_logo;
    public CardView mParentCard;
    public MicroReportResponse.MicroreportEntity rblReport;

    public AepsReportViewHolder(View v) {
      super(v);
      list_recharge_tx_no = (TextView) v.findViewById(R.id.list_recharge_tx_no);
      list_recharge_date = (TextView) v.findViewById(R.id.list_recharge_date);
      list_recharge_time = (TextView) v.findViewById(R.id.list_recharge_time);
      list_item_tv_amount_value = (TextView) v.findViewById(R.id.list_item_tv_amount_value);
      list_item_tv_balance_amount = (TextView) v.findViewById(R.id.list_item_tv_balance_amount);
      list_recharge_status_message = (TextView) v.findViewById(R.id.list_recharge_status_message);
      tv_list_bankres = (TextView) v.findViewById(R.id.tv_list_bankres);
      tv_list_aadhar = (TextView) v.findViewById(R.id.tv_list_aadhar);
      mDownloadRecipe = (TextView) v.findViewById(R.id.textview_download_recipe);
      list_item_tx = (TextView) v.findViewById(R.id.list_item_tx);
      list_recharge_status_logo =
          (ImageView) v.findViewById(R.id.list_recharge_status_logo);
      mParentCard = (CardView) v.findViewById(R.id.parentCardLayout);
      tv_list_rrn_no = (TextView) v.findViewById(R.id.tv_list_rrn_no);
      tv_list_remark = (TextView) v.findViewById(R.id.tv_list_remark);

      // A placeholder listener that onBindViewHolder replaces on the same item view.
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
      });
    }
  }

  /**
   * Holder for null entries. Its progress bar is set to indeterminate when bound.
   */
  public static class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public ProgressViewHolder(View v) {
      super(v);
      progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
    }
  }
}
