/*
 * A dialog that collects a six-digit code typed one digit per box and assembles it into one
 * string. The constructor only stores the host activity and the two response beans, and onCreate
 * does the rest. It sets the layout, passes the dialog itself to ICICIOtpReader.bind with the tag
 * "IMPTXN", and wires each box. Every box's text watcher rebuilds the shared stringBuilder from
 * all six boxes through collectOtp. Focus steps forward when a box gets a digit and back when
 * delete is pressed in an empty box. The views and stringBuilder exist only after onCreate has
 * run, so collectOtp must not be called before the dialog is created.
 */
package com.finance.softmint.icici_imps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.otp.ICICIOTPListener;
import com.finance.softmint.icici_imps.otp.ICICIOtpReader;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.beltabex.bean.skypointimps.ResponceOutput;
import com.beltabex.bean.skypointimps.VerifyBeneficiary;

import java.util.List;

/**
 * Implementing ICICIOTPListener is what lets onCreate hand this dialog to ICICIOtpReader.bind;
 * otpReceived is the callback that interface requires.
 */
public class ICICIOtpDialog extends Dialog implements ICICIOTPListener {

    /**
     * Host activity, used to reach the system input method service and the application context for
     * the session.
     */
    Activity activity;

    private String otp;
    private TextView resndotp,confirmButton,ld_message;
    private ImageView imageView;
    private TextView errorMessage,ld_top_title;
    private String sess_id;
    private ProgressDialog progressDialog, progressDialog2;
    private EditText inputField;
    private EditText mPinFirstDigitEditText;
    private EditText mPinSecondDigitEditText;
    private EditText mPinThirdDigitEditText;
    private EditText mPinForthDigitEditText;
    private EditText mPinFifthDigitEditText;
    private EditText mPinSixthDigitEditText;
    /**
     * Public so other code can read the assembled digits; it stays null until onCreate creates it,
     * and collectOtp clears and refills it on every text change in any box.
     */
    public StringBuilder stringBuilder;
    /**
     * Created in onCreate rather than in the constructor, from the activity's application context.
     */
    private ICICIImpsSession sessionManager;
    VerifyBeneficiary verifyBeneficiary;
    ResponceOutput responceOutput;
    String domain;

    /**
     * Looks up the input method service through the host activity and closes the keyboard for the
     * window that holds the given field; a null field returns before any lookup.
     */
    public void hideSoftKeyboard(EditText inputField) {
        if (inputField == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }
    /**
     * Uses setBackground on Jelly Bean (API 16) and later and the older setBackgroundDrawable
     * below it, so the call works on either side of that level; a null view or drawable leaves
     * everything unchanged.
     */
    public void setViewBackground(View view, Drawable background)
    {
        if ( view == null || background == null ) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        }
        else {
            view.setBackgroundDrawable(background);
        }
    }
    /**
     * Clears the builder and appends the six boxes in order, so the result always mirrors what the
     * boxes show; with boxes one, two and four holding 3, 8 and 5 and box three empty, it reads
     * "385", because an empty box adds nothing and later digits close up.
     */
    private void collectOtp() {
        stringBuilder.setLength(0);
        stringBuilder.append(mPinFirstDigitEditText.getText())
                .append(mPinSecondDigitEditText.getText())
                .append(mPinThirdDigitEditText.getText())
                .append(mPinForthDigitEditText.getText())
                .append(mPinFifthDigitEditText.getText())
                .append(mPinSixthDigitEditText.getText());
    }
    /**
     * Only stores its arguments; views, session and the reader binding are all set up later in
     * onCreate.
     */
    public ICICIOtpDialog(Activity a, ResponceOutput responceOutput, VerifyBeneficiary verifyBeneficiary) {
        super(a);
        this.activity = a;
        this.responceOutput=responceOutput;
        this.verifyBeneficiary = verifyBeneficiary;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new ICICIImpsSession(activity.getApplicationContext());
        // The layout has to be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_text_input);

        //Start ICICIOTPReader  here
        ICICIOtpReader.bind(this, "IMPTXN");

        // Any exception from these lookups and listener setups is printed and skipped, and
        // onCreate goes on after the catch with whatever fields were assigned before the failure.
        try {
            ld_top_title=(TextView)findViewById(R.id.ld_top_title);
            ld_top_title.setText("Imps Beneficiary Confirmation");
            imageView=(ImageView)findViewById(R.id.ld_icon);
            imageView.setImageResource(R.mipmap.otp);
            ld_message=(TextView)findViewById(R.id.ld_message);
            ld_message.setText("Enter the otp you received through sms to your remiter number.");
            // Rebuilt from all six boxes, in box order, each time any box changes.
            stringBuilder = new StringBuilder();
            // The boxes are fetched in left-to-right order, and both collectOtp and the forward
            // and backward focus chains depend on that order.
            mPinFirstDigitEditText = (EditText)findViewById(R.id.pin_first_edittext);
            mPinSecondDigitEditText = (EditText)findViewById(R.id.pin_second_edittext);
            mPinThirdDigitEditText = (EditText)findViewById(R.id.pin_third_edittext);
            mPinForthDigitEditText = (EditText)findViewById(R.id.pin_forth_edittext);
            mPinFifthDigitEditText = (EditText)findViewById(R.id.pin_fifth_edittext);
            mPinSixthDigitEditText = (EditText)findViewById(R.id.pin_sixth_edittext);

            // Each box's watcher follows the same pattern: rebuild the text from the boxes, then
            // move focus to the next box once a digit is entered. For example, typing 4 into the
            // first box and 7 into the second leaves "47" here.
            mPinFirstDigitEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count)
                {
                    // Rebuilding from the boxes keeps deletions and retyped digits in place.
                    collectOtp();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // afterTextChanged fires on every change, including a deletion, so focus
                    // moves forward only when the box holds a digit.
                    if (s.length() > 0) mPinSecondDigitEditText.requestFocus();
                }
            });
            // Same as the first box: rebuild the whole code, then pass focus on to the third box
            // once this one holds a digit.
            mPinSecondDigitEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count)
                {
                    collectOtp();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (s.length() > 0) mPinThirdDigitEditText.requestFocus();
                }
            });
            // On DEL in an empty box this moves focus to the previous box. Returning
            // false leaves the key to the EditText, so the delete itself still happens.
            mPinSecondDigitEditText.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // Checking ACTION_DOWN makes one press move focus once instead of on both down
                    // and up. The empty-box test means the first DEL removes this box's digit and
                    // stays put; only a second DEL, now on an empty box, steps back.
                    if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).getText().length() == 0)
                    {
                        mPinFirstDigitEditText.requestFocus();
                    }
                    return false;
                }
            });

            // Third box: rebuilds the code and passes focus to the fourth box once filled.
            mPinThirdDigitEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count)
                {
                    collectOtp();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (s.length() > 0) mPinForthDigitEditText.requestFocus();
                }
            });
            // Steps back to the second box on DEL in an empty third box, with the same rules as
            // the second box's listener.
            mPinThirdDigitEditText.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).getText().length() == 0)
                    {
                        mPinSecondDigitEditText.requestFocus();
                    }
                    return false;
                }
            });

            // Fourth box: rebuilds the code and passes focus to the fifth box once filled.
            mPinForthDigitEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count)
                {
                    collectOtp();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (s.length() > 0) mPinFifthDigitEditText.requestFocus();
                }
            });
            // Steps back to the third box on DEL in an empty fourth box.
            mPinForthDigitEditText.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).getText().length() == 0)
                    {
                        mPinThirdDigitEditText.requestFocus();
                    }
                    return false;
                }
            });
            // Fifth box: rebuilds the code and passes focus to the sixth box once filled.
            mPinFifthDigitEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count)
                {
                    collectOtp();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (s.length() > 0) mPinSixthDigitEditText.requestFocus();
                }
            });
            // Steps back to the fourth box on DEL in an empty fifth box.
            mPinFifthDigitEditText.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).getText().length() == 0)
                    {
                        mPinForthDigitEditText.requestFocus();
                    }
                    return false;
                }
            });
            mPinSixthDigitEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count)
                {
                    // The sixth box is the last one, so its watcher moves focus nowhere.
                    collectOtp();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                }
            });
            // Steps back to the fifth box on DEL in an empty sixth box; the first box has no key
            // listener because there is no box before it.
            mPinSixthDigitEditText.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).getText().length() == 0)
                    {
                        mPinFifthDigitEditText.requestFocus();
                    }
                    return false;
                }
            });


            resndotp=(TextView)findViewById(R.id.resendOtp);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // resndotp is assigned inside the try above, so this call depends on that lookup having
        // run.
        resndotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // These lookups sit outside the try, and confirmButton is used straight away, so a failure
        // here is not caught by the handler above.
        errorMessage = (TextView) findViewById(R.id.ld_error_message);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }



    /**
     * Splits the message on runs of whitespace, so "Your code is 123456" gives four tokens and the
     * loop visits each by index; an empty message gives one empty token, and leading whitespace
     * adds an empty first token.
     */
    @Override
    public void otpReceived(String messageText) {
        String[] message_split = messageText.split("\\s+");
        for (int i=0;i<message_split.length;i++)
        {

        }

    }

    /**
     * Empty override of a Window.Callback method that Dialog implements; pointer-capture changes
     * are ignored here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Empty override; the dialog offers no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }

}
