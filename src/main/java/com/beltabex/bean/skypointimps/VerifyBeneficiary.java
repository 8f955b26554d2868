package com.beltabex.bean.skypointimps;

/**
 * Stands in for the beneficiary verification handed to the OTP dialog, which reads nothing from it.
 */
public class VerifyBeneficiary {
}
