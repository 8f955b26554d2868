/*
 * Collects mobile, amount and remarks for a micro ATM request and asks for the phone-state
 * permission. onCreate requests any missing permission before binding the form, and the result
 * callback either accepts a full grant or offers a dialog to ask again. A tap on the back image
 * closes the screen, and redirect hands a finished MATMResult to the results screen under the
 * "Data" key that it reads.
 */
package com.finance.softmint.micro_atm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.finance.softmint.R;
import com.finance.softmint.micro_atm.models.MATMResult;

import java.util.ArrayList;
import java.util.List;

public class MicroATMDashBoard extends AppCompatActivity implements View.OnClickListener{

    private EditText mobileEt, passwordEt, amountEt, merchIdEt, remarksEt;

    /**
     * checkPermissions records the first entry of this array as requested in shared preferences.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE
    };

    private TextView fingPayBtn;

    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;


    private RadioGroup radioGroup;

    /**
     * Preferences file "microatm_sample", written only to note that the phone-state permission has
     * been requested.
     */
    private SharedPreferences permissionStatus;

    private static final int CODE = 1 ;

    private ImageView mBack;

    private String merchantId = "YOUR_MERCHANT_ID";
    private String password   = "YOUR_PASSWORD";
    private String SUPER_MERCHANT_ID = "YOUR_SUPER_MERCHANT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_a_t_m_dash_board);
        permissionStatus = getSharedPreferences("microatm_sample",MODE_PRIVATE);
        checkPermissions();
        initView();
    }

    private void initView(){
        mobileEt = findViewById(R.id.et_mobile);
        amountEt = findViewById(R.id.et_amount);
        remarksEt = findViewById(R.id.et_remarks);
        radioGroup = findViewById(R.id.rg_type);
        fingPayBtn = findViewById(R.id.txt_proceed);
        mBack = findViewById(R.id.img_back);
        fingPayBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    /**
     * Returns a new ArrayList of each required permission not yet granted, in array order, and is
     * empty when all are held. Its concrete ArrayList type is what lets the result callback cast
     * it.
     */
    private List<String> getUngrantedPermissions() {

        List<String> ungrantedPermissions = new ArrayList<>();

        for (String permission : permissionsRequired) {

            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                ungrantedPermissions.add(permission);
        }
        return ungrantedPermissions;
    }

    private void checkPermissions() {
        List<String> ungrantedPermissions = getUngrantedPermissions();
        if (!ungrantedPermissions.isEmpty()) {
            // Only missing permissions are requested, under PERMISSION_CALLBACK_CONSTANT so
            // onRequestPermissionsResult can match the reply.
            ActivityCompat.requestPermissions(this, ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), PERMISSION_CALLBACK_CONSTANT);

            SharedPreferences.Editor editor = permissionStatus.edit();

            // Stores true under the permission's name, for example the key
            // android.permission.READ_PHONE_STATE; commit writes synchronously.
            editor.putBoolean(permissionsRequired[0], true);

            editor.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Replies carrying any other request code fall through untouched.
        if (requestCode == PERMISSION_CALLBACK_CONSTANT){

            //check if all permissions are granted
            boolean allgranted = false;
            // The flag ends true only if every entry is granted, and the first denial breaks out
            // with false. An empty result array, as when the request is interrupted, also leaves
            // it false.
            for(int i=0;i<grantResults.length;i++){
                if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if(allgranted){

            } else {
                // The denied permissions are looked up afresh rather than read from the arrays
                // passed in.
                if (MATM_Input_Activity.isValidArrayList((ArrayList<String>) getUngrantedPermissions())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.need_permissions));
                    builder.setMessage(getString(R.string.device_permission));
                    builder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();

                            // Requests the whole required list again under the same code, so the
                            // reply loops back into this method.
                            ActivityCompat.requestPermissions(MicroATMDashBoard.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();

                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.unable_toget_permission), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * True when s is non-null and holds at least one non-whitespace character: "  " gives false
     * and " 9 " gives true.
     */
    public static boolean isValidString(final String s){
        return ( s != null && s.trim().length() > 0 );
    }

    @Override
    public void onClick(View v){

        if (v == mBack){
            finish();
        }else if (v == fingPayBtn){

        }
    }

    /**
     * The result goes under the "Data" extra, matching the receiver's getParcelableExtra call on
     * that key.
     */
    private void redirect(MATMResult mATMResult){
        Intent intent = new Intent(this,MATM_Reslults_.class);
        intent.putExtra("Data",mATMResult);
        startActivity(intent);
    }
}
