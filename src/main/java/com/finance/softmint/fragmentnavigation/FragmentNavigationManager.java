/*
 * Swaps full-screen fragments into the host activity's content container through one shared
 * instance. Callers get the instance from obtain, which rebinds it to the activity passed, and
 * then call a show method. showFragment builds the replace transaction, puts it on the back stack
 * unless the fragment is the dashboard, and commits it.
 */
package com.finance.softmint.fragmentnavigation;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.finance.softmint.R;
import com.finance.softmint.fragment.MyAccountFragment;
import com.finance.softmint.fragment.NewDashBoard;

/**
 * Navigation Manager for showing fragments
 */
public class FragmentNavigationManager implements NavigationManager {

    /**
     * Shared instance that keeps the activity and fragment manager from the latest obtain call, so
     * it must be fetched through obtain with the current activity before use.
     */
    private static FragmentNavigationManager sInstance;

    private FragmentManager mFragmentManager;
    private Activity mActivity;

    public static FragmentNavigationManager obtain(Activity activity) {
        if (sInstance == null) {
            sInstance = new FragmentNavigationManager();
        }
        sInstance.configure(activity);
        return sInstance;
    }

    /**
     * The activity must be an AppCompatActivity, otherwise the cast throws ClassCastException.
     */
    private void configure(Activity activity) {
        this.mActivity = activity;
        mFragmentManager = ((AppCompatActivity) mActivity).getSupportFragmentManager();
    }

    @Override
    public void showHomeFragment() {
        showFragment(new NewDashBoard(), true);
    }

    @Override
    public void showNavigationFragment() {
    }

    @Override
    public void showAccountFragment() {
        showFragment(new MyAccountFragment(), true);
    }

    private void showNavFragment(Fragment fragment, boolean allowStateLoss) {
    }

    private void showFragment(Fragment fragment, boolean allowStateLoss) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction().replace(R.id.content, fragment);
        // The dashboard is the root screen and is never put on the back stack
        if (!(fragment instanceof NewDashBoard)) {
            transaction.addToBackStack(null);
        }
        // Both show methods pass true, so the commit goes through even after the activity has
        // saved its state, though the change may then be missing from that saved state.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
