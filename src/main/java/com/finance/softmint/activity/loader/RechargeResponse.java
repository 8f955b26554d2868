/*
 * Callback that hands a recharge reply, as a list of strings, to the screen that sent it.
 */
package com.finance.softmint.activity.loader;

import java.util.ArrayList;

public interface RechargeResponse {

    void showRechargeResponse(ArrayList<String> responseList);
}
