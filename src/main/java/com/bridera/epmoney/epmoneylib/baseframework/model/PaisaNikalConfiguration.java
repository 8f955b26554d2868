package com.bridera.epmoney.epmoneylib.baseframework.model;

/** The host's settings: environment "network_sand_box" (sandbox) or another (live), and its agent id. */
public class PaisaNikalConfiguration extends JsonParcelable {
    public static final Creator<PaisaNikalConfiguration> CREATOR = new Creator<>(PaisaNikalConfiguration.class);

    public String environment = "";
    public String agentId;
}
