/*
 * Callback contract for passing one OpInfo to whatever implements it.
 */
package com.finance.softmint.model.PlanInfoOperator;

public interface SetOperator {
    public void setOperator(OpInfo opInfo);
}
