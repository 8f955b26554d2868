/*
 * Inflates the custom_dialog_new layout into a dialog with an optional title and a dismiss
 * control, and shows it. The show overloads chain down to the four-argument version, filling in no
 * title, not cancelable and no cancel listener. Tapping dismiss closes the dialog, then sets
 * result 1010 on the activity given to the constructor and finishes it.
 */
package com.finance.softmint.OpenBankDMT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.finance.softmint.R;

public final class CustomDialog {

    /**
     * The dialog from the latest show call, returned by getDialog; null until show runs and
     * replaced on each later call.
     */
    private Dialog dialog;
    /**
     * The activity that gets result 1010 and is finished from the dismiss handler; it need not be
     * the context used to build the dialog.
     */
    private Activity mActivity;
    public CustomDialog(Activity activity) {
        this.mActivity=activity;

    }

    public Dialog show(Context context) {
        return show(context, null);
    }

    public Dialog show(Context context, CharSequence title) {
        return show(context,title, false);
    }

    public Dialog show(Context context, CharSequence title, boolean cancelable) {
        return show(context,title,cancelable,null);
    }

    public Dialog show(Context context, CharSequence title, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener) {
        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.custom_dialog_new, null);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        // With a null title, the title view keeps whatever text the layout gives it.
        if(title !=null) {
            TextView tv_title=(TextView) view.findViewById(R.id.id_title);
            tv_title.setText(title);
        }
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before its activity is finished.
                dialog.dismiss();
                mActivity.setResult(1010);
                mActivity.finish();
            }
        });
        dialog = new Dialog(context, R.style.NewDialog);
        dialog.setContentView(view);
        // Through the shorter overloads this is false, so the dismiss control is then the only way
        // out.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();

        return dialog;
    }

    public Dialog getDialog(){
        return dialog;
    }

}
