package com.bridera.epmoney.epmoneylib.ui.listener;

import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;

/** Hands a transaction tab the host's configuration, request and the biller the agent check chose. */
public interface OnSetAepsTransactionRequest {
    void setAepsTransactionRequest(PaisaNikalConfiguration config, PaisaNikalRequest request, String biller);
}
