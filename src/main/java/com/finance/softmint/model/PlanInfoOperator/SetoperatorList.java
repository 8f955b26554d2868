/*
 * Callback contract for handing an implementer a whole list of Operator entries at once.
 */
package com.finance.softmint.model.PlanInfoOperator;

import com.finance.softmint.model.Operator;

import java.util.ArrayList;

public interface SetoperatorList {
    public void setOperatorList(ArrayList<Operator> operatorArrayList);
}
