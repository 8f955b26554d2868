package com.finance.softmint.icici_aeps.models.Dmo;

/**
 * Stands in for the captured PID block held by Demo; nothing reads it.
 */
public class PidData {
}
