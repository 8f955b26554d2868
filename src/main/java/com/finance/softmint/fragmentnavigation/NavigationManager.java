package com.finance.softmint.fragmentnavigation;

/**
 * Interface for Navigation between Fragments
 */

public interface NavigationManager {

    /**
     * Opens the dashboard, which the shown implementation never adds to the back stack.
     */
    void showHomeFragment();

    void showNavigationFragment();

    void showAccountFragment();
}
