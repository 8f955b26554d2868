/*
 * Shared array of eight colours, parsed once from hex strings; indexes 0 and 6 hold the same
 * colour.
 */
package com.finance.softmint.activity.loader;

import android.graphics.Color;

public interface Colors  {

    int[] colors = {Color.parseColor("#D55400"),
            Color.parseColor("#2B3E51"),
            Color.parseColor("#00BD9C"),
            Color.parseColor("#227FBB"),
            Color.parseColor("#7F8C8D"),
            Color.parseColor("#FFCC5C"),
            Color.parseColor("#D55400"),
             Color.parseColor("#1AAF5D")};

}
