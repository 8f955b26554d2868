/*
 * Declares no members, so an instance holds and sends no data.
 */
package com.finance.softmint.aeps.model.userdetails;

public class OwnerInfo {
}
