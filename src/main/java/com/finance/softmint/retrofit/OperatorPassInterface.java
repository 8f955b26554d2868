/*
 * A callback that hands a loaded list of Operator objects to its implementer.
 */
package com.finance.softmint.retrofit;

import com.finance.softmint.model.Operator;

import java.util.ArrayList;

public interface OperatorPassInterface {
    void getOperatorList(ArrayList<Operator> operators);
}
