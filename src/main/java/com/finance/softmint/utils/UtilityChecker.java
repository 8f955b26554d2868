/*
 * Reports whether a string is non-empty and made only of ASCII digits, logging the result.
 */
package com.finance.softmint.utils;

import android.util.Log;

 public class UtilityChecker  {

    public static boolean isOnlyNumber(String otpEdit) {
        boolean b=false;
        if(!otpEdit.isEmpty()){
            b=otpEdit.matches("^[0-9]+$");
        }
        Log.d("bool",String.valueOf(b));
        return b;

    }

}
