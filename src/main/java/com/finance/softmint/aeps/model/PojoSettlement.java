/*
 * Declares no fields, so Gson keeps nothing from each settlement element.
 */
package com.finance.softmint.aeps.model;

public class PojoSettlement {
}
