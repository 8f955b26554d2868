package com.bridera.epmoney.epmoneylib.response_model;

/** An error for the screen: a numeric code and its message. */
public class PaisaNikalApiResponse {
    public String RESPCODE;
    public String RESPMSG;

    public PaisaNikalApiResponse() {
    }

    public PaisaNikalApiResponse(String code, String message) {
        RESPCODE = code;
        RESPMSG = message;
    }

    @Override
    public String toString() {
        return RESPCODE + " " + RESPMSG;
    }
}
