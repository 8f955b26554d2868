/*
 * One static, non-final key string that any class can read or reassign.
 */
package com.finance.softmint.model;

public class Constants {

    public static String key = "YOUR_TRANSLATE_API_KEY";
}
