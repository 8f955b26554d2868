/*
 * Callback interface through which a parsed FetchMicroAtmPriceResponse is handed to whoever asked
 * for it.
 */
package com.finance.softmint.utils;

import com.finance.softmint.model.FetchMicroAtmPriceResponse;

public interface BookMATMResult {
    void result(FetchMicroAtmPriceResponse response);
}
