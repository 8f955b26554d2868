package com.finance.softmint.icici_imps.otp;

/**
 * Interface to listen otp.
 */
public interface ICICIOTPListener {
    /**
     * Receives the whole SMS body, not an extracted code. Pulling the code out is up to the
     * implementer.
     */
    void otpReceived(String otp);
}
