/*
 * Acts as the presenter of the transaction tabs. It requests the camera permission and disables
 * single tabs, and it sends no API calls.
 */
package com.bridera.epmoney.epmoneylib.mvp.presenter;

import android.Manifest;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.bridera.epmoney.epmoneylib.baseframework.base.BasePresenter;
import com.google.android.material.tabs.TabLayout;

public class AepsTransactionActivityPresenterImpl extends BasePresenter<AepsTransactionActivityPresenter.AepsTransactionActivityView>
        implements AepsTransactionActivityPresenter {

    public AepsTransactionActivityPresenterImpl(AepsTransactionActivityView view) {
        super(view);
    }

    public void askForCameraPermission() {
        // The answer comes back to the activity's onRequestPermissionsResult with request code
        // 101, so the activity must match on 101 there.
        ActivityCompat.requestPermissions(view.getViewActivity(), new String[]{Manifest.permission.CAMERA}, 101);
    }

    /** The tab at position no longer answers taps. */
    public void disableTab(int position, TabLayout tabLayout) {
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position).setEnabled(false);
    }
}
