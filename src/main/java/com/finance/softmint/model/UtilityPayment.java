/*
 * A type with no members; instances carry no fields.
 */
package com.finance.softmint.model;

public class UtilityPayment {
}
