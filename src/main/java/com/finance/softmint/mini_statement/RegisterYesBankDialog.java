/*
 * Dialog that collects a name and a mobile number and passes them to a SetOnClickMobile callback
 * when Submit is tapped and both fields are non-blank. ButterKnife binds the views once the layout
 * is set. The callback must be set through the setter before a tap; with no callback, a tap does
 * nothing.
 */
package com.finance.softmint.mini_statement;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;

public class RegisterYesBankDialog extends Dialog {
    public String number;
    @BindView(R.id.editname)
    EditText editName;
    @BindView(R.id.editmobile)
    EditText editmobile;
    @BindView(R.id.acbSubmit)
    AppCompatButton acbSubmit;
    View mLoginFormView;
    SetOnClickMobile setOnClickMobile;
    Activity activity;

    public SetOnClickMobile getSetOnClickMobile() {
        return setOnClickMobile;
    }

    public void setSetOnClickMobile(SetOnClickMobile setOnClickMobile) {
        this.setOnClickMobile = setOnClickMobile;
    }

    public RegisterYesBankDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mini_statement_register);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view.
        ButterKnife.bind(this);

        acbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setOnClickMobile != null) {

                    // The values passed on are the untrimmed field texts, even though validation
                    // trims them; the dialog is not dismissed here.
                    if (isValid()) {
                        setOnClickMobile.onClickAepsMobile(editName.getText().toString(), editmobile.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Checks both fields rather than stopping at the first error, so each empty field shows its
     * own error. When both are empty, the mobile field ends up focused because it requests focus
     * last. Text made only of spaces counts as empty.
     */
    private boolean isValid() {
        boolean flag = true;
        String name = editName.getText().toString().trim();
        String number = editmobile.getText().toString().trim();

        if (name.isEmpty() && name.equals("")) {
            editName.setError("Enter Name");
            editName.requestFocus();
            flag = false;
        }


        if (number.isEmpty() && number.equals("")) {
            editmobile.setError("Enter Number");
            editmobile.requestFocus();
            flag = false;
        }


        return flag;
    }


    public interface SetOnClickMobile {
        void onClickAepsMobile(String name, String mobile);
    }
}
