/*
 * A lazily created single instance offering a simple email pattern check and a ten-character
 * mobile length check.
 */
package com.finance.softmint.utils;

public class TextUtil {

    private final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    private static TextUtil textUtil;

    public static TextUtil getInstance() {
        if (textUtil == null) {
            textUtil = new TextUtil();
        }
        return textUtil;
    }

    public boolean checkEmailValidness(String email) {
        return email.matches(emailPattern) && email.length() > 0;
    }

    public boolean checkMobileValidness(String mobile) {
        // Only the length is tested, so any ten characters pass, digits or not.
        return mobile.length() == 10;
    }

}
