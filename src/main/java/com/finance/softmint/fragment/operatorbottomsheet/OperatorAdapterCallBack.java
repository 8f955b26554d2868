/*
 * Callback contract letting an operator list report the tapped operator's code.
 */
package com.finance.softmint.fragment.operatorbottomsheet;

public interface OperatorAdapterCallBack {
    void setPositionOfClickedOperator(String operatorCode);
}
