package com.bridera.epmoney.epmoneylib.request_model.finger_model.uid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The RD service's PID_DATA; only its Resp is read here, the rest goes to the server as captured. */
@Root(name = "PidData", strict = false)
public class PidData {
    @Element(name = "Resp")
    public Resp Resp;

    @Root(name = "Resp", strict = false)
    public static class Resp {
        @Attribute(name = "errCode")
        public String errCode;
        @Attribute(name = "errInfo", required = false)
        public String errInfo;
    }
}
