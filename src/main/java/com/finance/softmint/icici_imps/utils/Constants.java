/*
 * Holds one public, non-final static key string that any code in the app can read or reassign.
 */
package com.finance.softmint.icici_imps.utils;

public class Constants {

    public static String key = "YOUR_TRANSLATE_API_KEY";
}
