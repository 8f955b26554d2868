/*
 * Callback contract that receives a VerifyBenResponse once beneficiary verification completes.
 */
package com.finance.softmint.OpenBankDMT.CallBack;

import com.finance.softmint.OpenBankDMT.Models.VerifyBenResponse;

public interface IVerifyBenResponse {
    void verifyBenResponse(VerifyBenResponse verifyBenResponse);
}
