package com.bridera.epmoney.epmoneylib.utils;

public class UtilJava {
    /** The part of text from start up to (not including) end. */
    public static String getSubString(String text, String end, String start) {
        int from = text.indexOf(start);
        return text.substring(from, text.indexOf(end, from));
    }
}
