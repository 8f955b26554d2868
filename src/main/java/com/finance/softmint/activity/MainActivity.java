package com.finance.softmint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.finance.softmint.R;
import com.finance.softmint.fragment.MenuListFragment;
import com.finance.softmint.fragmentnavigation.FragmentNavigationManager;
import com.finance.softmint.model.User;
import com.finance.softmint.utils.SessionManager;

import java.io.Serializable;

/**
 * The main screen: the dashboard in R.id.content, the side menu in a drawer and the account in
 * the toolbar. "parceluser" is a User after a login and a ResponceChangePassword after a password
 * change; the splash gives none.
 */
public class MainActivity extends AppCompatActivity {

    private DrawerLayout mDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Serializable parcel = getIntent().getSerializableExtra("parceluser");
        String name = parcel instanceof User ? ((User) parcel).getUserDetails().getName()
                : new SessionManager(this).getUserDetails().get("name");
        toolbar.setTitle(getString(R.string.welcome) + " " + name);
        setSupportActionBar(toolbar);

        mDrawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.open_menu, R.string.close_menu);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();

        if (savedInstanceState == null) {
            FragmentNavigationManager.obtain(this).showHomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.menu_container, MenuListFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_account) {
            mDrawer.closeDrawer(GravityCompat.START);
            FragmentNavigationManager.obtain(this).showAccountFragment();
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            new SessionManager(this).logoutUser();
            Intent intent = new Intent(this, NewLogin.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
