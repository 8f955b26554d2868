/*
 * Lists users from the server in a plain text list: either all users for the role given in the
 * intent, or the single user matching a searched mobile number. onCreate builds one reusable
 * request from the session credentials and the roleid extra and fires it at once. The search
 * button reuses that request when the box is empty. showUsers runs whichever call it is given,
 * formats each returned record as a two-line row and replaces the list adapter.
 */
package com.finance.softmint.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.AdvancedSearchUser;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.UserDetails;
import com.finance.softmint.model.ViewUser;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller's downline users of the role in the "roleid" extra ("0" = every role), or the one
 * whose mobile number is searched.
 */
public class ViewUserActivity extends AppCompatActivity {

    private ListView mUsers;
    private ProgressUtil mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_user);
        mProgress = new ProgressUtil(this);
        mUsers = findViewById(R.id.list_users);
        EditText search = findViewById(R.id.edt_search);
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        Authentication authentication = new Authentication(user.get("userid"), user.get("pass"));
        APIService apiService = RetrofitClient.getApiService();
        // Built once and shared by the first load and every empty search. A missing roleid extra
        // makes getStringExtra return null, which goes into ViewUser.
        RequestApi all = new RequestApi(new RequestInput(authentication, new ViewUser(getIntent().getStringExtra("roleid"))));
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text is read at click time. An empty box reloads the full role list
                // instead of calling viewOneUser.
                String mobile = search.getText().toString().trim();
                showUsers(mobile.isEmpty() ? apiService.viewUser(LoginActivity.contentype, all)
                        : apiService.viewOneUser(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new AdvancedSearchUser(mobile)))));
            }
        });
        // The first load starts here, before any click.
        showUsers(apiService.viewUser(LoginActivity.contentype, all));
    }

    private void showUsers(Call<ViewUser> call) {
        mProgress.show();
        call.enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                mProgress.hide();
                ArrayList<String> rows = new ArrayList<>();
                ViewUser body = response.body();
                // Rows are built only when the status is "1" and the user list is non-null.
                // Otherwise the message is shown and the adapter below is set with no rows,
                // clearing earlier results.
                if (body != null && "1".equals(body.getStatus()) && body.getUserDetails() != null) {
                    for (UserDetails details : body.getUserDetails()) {
                        // Each row reads "name (userId)", then a newline, then "mobile   Balance:
                        // balance".
                        rows.add(details.getName() + " (" + details.getUserId() + ")\n" + details.getMobile()
                                + "   Balance: " + details.getBalance());
                    }
                } else {
                    LoginActivity.showCustomAlert(body != null ? body.getMessage() : "Failed to get response", ViewUserActivity.this, getLayoutInflater());
                }
                mUsers.setAdapter(new ArrayAdapter<>(ViewUserActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                // On failure the adapter is not replaced, so the list keeps whatever it showed
                // before.
                mProgress.hide();
                LoginActivity.showCustomAlert("Failed", ViewUserActivity.this, getLayoutInflater());
            }
        });
    }
}
