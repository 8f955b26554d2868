/*
 * Adds nothing to the balance-check details; only its type differs.
 */
package com.bridera.epmoney.epmoneylib.request_model;

public class IciciMiniSatementCheckRequest extends AepsBalanceCheckDetailInfo {
}
