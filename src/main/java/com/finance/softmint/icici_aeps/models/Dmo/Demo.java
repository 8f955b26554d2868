/*
 * Holds one PidData value behind a getter and setter, and toString prints it inside a "ClassPojo
 * [PidData = ...]" label.
 */
package com.finance.softmint.icici_aeps.models.Dmo;

public class Demo {
    private PidData PidData;
    public PidData getPidData ()
    {
        return PidData;
    }
    public void setPidData (PidData PidData)
    {
        this.PidData = PidData;
    }
    @Override
    public String toString()
    {
        return "ClassPojo [PidData = "+PidData+"]";
    }
}
