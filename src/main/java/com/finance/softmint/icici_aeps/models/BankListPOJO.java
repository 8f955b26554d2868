package com.finance.softmint.icici_aeps.models;

/**
 * Stands in for the aggregator bank-list reply; nothing reads it.
 */
public class BankListPOJO {
}
