/*
 * Callback through which an implementer receives a list of parsed offers.
 */
package com.finance.softmint.activity.moffer.mofferModel;

import java.util.ArrayList;

public interface ViewMoffer {
    void viewMoffer(ArrayList<Moffer> moffers);
}
