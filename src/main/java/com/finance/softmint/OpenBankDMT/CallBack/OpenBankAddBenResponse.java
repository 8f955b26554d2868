/*
 * Callback contract that hands a BeneficiaryRegisterResponse to the party that asked to add a
 * beneficiary.
 */
package com.finance.softmint.OpenBankDMT.CallBack;

import com.finance.softmint.OpenBankDMT.Models.BeneficiaryRegisterResponse;

public interface OpenBankAddBenResponse {
    void successResponse(BeneficiaryRegisterResponse addBenResponse);
}
