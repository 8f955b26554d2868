package com.bridera.epmoney.epmoneylib.response_model;

import com.bridera.epmoney.epmoneylib.baseframework.model.JsonParcelable;

/** The result key of the Fino services (1 to 4), which this build does not offer. */
public class PaisaNikalTransactionResponse extends JsonParcelable {
    public static final Creator<PaisaNikalTransactionResponse> CREATOR = new Creator<>(PaisaNikalTransactionResponse.class);
}
