package com.beltabex.bean.skypointimps;

/**
 * Stands in for the server reply handed to the OTP and payment dialogs, which read nothing from it.
 */
public class ResponceOutput {
}
