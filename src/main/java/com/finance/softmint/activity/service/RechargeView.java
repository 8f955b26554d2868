/*
 * Callback through which a screen receives operators for one service type.
 */
package com.finance.softmint.activity.service;

import com.finance.softmint.model.Operator;
import java.util.ArrayList;

public interface RechargeView {
    void showOperators(ArrayList<Operator> operators, String serviceType);
}
