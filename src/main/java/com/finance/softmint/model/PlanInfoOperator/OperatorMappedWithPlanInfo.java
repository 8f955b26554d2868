/*
 * Translates short operator codes into plan codes for prepaid and postpaid use, and zone codes
 * into region names, using three fixed lookup tables filled once in a static block. The tables are
 * static, so every instance, including the one handed out by getInstance, reads the same shared
 * data. Each lookup returns null for a key that is not in its table.
 */
package com.finance.softmint.model.PlanInfoOperator;

import java.util.HashMap;
import java.util.Set;

public class OperatorMappedWithPlanInfo {
    /**
     * Prepaid table: most keys map to themselves, and a few map to a different code, such as CG to
     * BT.
     */
    private static HashMap<String, String> operatorMappedList = new HashMap<>();
    /**
     * Postpaid table holds only six of the twelve prepaid keys, so getOperatorCodePostpay returns
     * null for RC, RG, RJ, TD, UN and VD.
     */
    private static HashMap<String, String> operatorMappedListPostpaid = new HashMap<>();
    /**
     * Zone keys are separate from operator keys; RJ is a key here and in the prepaid table, and
     * each lookup reads only its own table.
     */
    private static HashMap<String, String> operatorZone = new HashMap<>();
    private static OperatorMappedWithPlanInfo operatorMappedWithPlanInfo;

    static {
        operatorMappedList.put("AC", "AC");
        operatorMappedList.put("AT", "AT");
        operatorMappedList.put("CG", "BT");
        operatorMappedList.put("ID", "ID");
        operatorMappedList.put("MT", "MT");
        operatorMappedList.put("RC", "RC");
        operatorMappedList.put("RG", "RG");
        operatorMappedList.put("RJ", "JIO");
        operatorMappedList.put("TD", "TD");
        operatorMappedList.put("UN", "UN");
        operatorMappedList.put("VF", "VF");
        operatorMappedList.put("VD", "VM");


        operatorZone.put("AP", "Andhra Pradesh");
        operatorZone.put("AS", "Assam");
        operatorZone.put("BR", "Bihar and Jharkhand");
        operatorZone.put("CH", "Chennai");
        operatorZone.put("DL", "Delhi Metro");
        operatorZone.put("GJ", "Gujarat");
        operatorZone.put("HP", "Himachal Pradesh");
        operatorZone.put("HR", "Haryana");
        operatorZone.put("JK", "Jammu and Kashmir");
        operatorZone.put("KL", "Kerala");
        operatorZone.put("KA", "Karnataka");
        operatorZone.put("KO", "Kolkata Metro");
        operatorZone.put("MH", "Maharashtra");
        operatorZone.put("MP", "Madhya Pradesh and Chhattisgarh");
        operatorZone.put("MU", "Mumbai Metro");
        operatorZone.put("NE", "North East India");
        operatorZone.put("OR", "Odisha");
        operatorZone.put("PB", "Punjab");
        operatorZone.put("RJ", "Rajasthan");
        operatorZone.put("TN", "Tamil Nadu");
        operatorZone.put("UE", "Uttar Pradesh (East)");
        operatorZone.put("UW", "Uttar Pradesh (West) and Uttarakhand");
        operatorZone.put("WB", "West Bengal");


        operatorMappedListPostpaid.put("AC", "ACB");
        operatorMappedListPostpaid.put("AT", "AB");
        operatorMappedListPostpaid.put("CG", "BB");
        operatorMappedListPostpaid.put("ID", "IB");
        operatorMappedListPostpaid.put("MT", "XM");
        operatorMappedListPostpaid.put("VF", "VB");

    }


    public static OperatorMappedWithPlanInfo getInstance() {
        // Creates the instance on the first call and returns that same object afterwards; the
        // object carries no state of its own.
        if (operatorMappedWithPlanInfo == null) {
            operatorMappedWithPlanInfo = new OperatorMappedWithPlanInfo();
        }
        return operatorMappedWithPlanInfo;
    }

    public String getOperatorCode(String key) {
        String referenceOperator;
        referenceOperator = operatorMappedList.get(key);
        return referenceOperator;
    }

    public String getOperatorCodePostpay(String key) {
        String referenceOperator;
        referenceOperator = operatorMappedListPostpaid.get(key);
        return referenceOperator;
    }

    public String getOperatorZone(String key) {
        String referenceOperator;
        referenceOperator = operatorZone.get(key);
        return referenceOperator;
    }

    public Set<String> getKeyOperators() {
        Set<String> keySet;

        // Returns the map's live key view, not a copy, in no set order; removing an element from
        // it also removes the entry from the prepaid table.
        keySet = operatorMappedList.keySet();

        return keySet;
    }

    public Set<String> getKeyZoneCode() {
        Set<String> keySet;
        // The same kind of live, unordered view, here over the zone table's keys.
        keySet = operatorZone.keySet();
        return keySet;

    }
}
