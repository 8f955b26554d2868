package com.finance.softmint.icici_aeps.models.bal_enq_req;

/**
 * Stands in for the aggregator withdrawal reply; nothing reads it.
 */
public class WithdrawalRes {
}
