package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.num;
import static standin.StandInServer.ok;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Stand-in endpoints: micro-ATM request log, SDK result, report. */
public class MatmApi {
    private static final String[] TYPES = {"", "", "Cash Withdrawal", "Cash Deposit", "Balance Enquiry"};
    /** Report row key -> key of the SDK result (MATMResult) it is taken from. */
    private static final String[][] RESULT_KEYS = {{"remarks", "transactionRemark"}, {"rrn", "bankRRN"},
            {"cardno", "cardNumber"}, {"cardtype", "cardType"}, {"bankName", "bankName"}, {"balanceAmount", "balanceAmount"}};
    private static final String[] REPORT_KEYS = {"referenceno", "type", "amount", "status", "remarks", "rrn", "cardno",
            "cardtype", "bankName", "balanceAmount", "date", "time"};

    public static void register(StandInServer s) {
        s.open("/microatmrequest", r -> {
            JsonObject m = r.body.has("mMap") ? r.body.getAsJsonObject("mMap") : new JsonObject();
            JsonObject user = s.findUser(str(m, "username"));
            int type = (int) num(m, "TYPE");
            if (user == null || !merchantOf(user, str(m, "MERCHANT_USERID"), str(m, "MERCHANT_PASSWORD"))) {
                return fail("Micro ATM is not active for this merchant");
            } else if (type < 2 || type > 4) {
                return fail("Invalid transaction type");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userid", str(user, "userid"));
            row.addProperty("referenceno", str(m, "TXN_ID"));
            row.addProperty("type", TYPES[type]);
            row.addProperty("amount", type == 4 ? 0 : num(m, "AMOUNT"));
            row.addProperty("mobile", str(m, "MOBILE_NUMBER"));
            row.addProperty("imei", str(m, "IMEI"));
            row.add("manufacturer", m.get("MICROATM_MANUFACTURER"));
            row.addProperty("status", "PENDING");
            for (String[] k : RESULT_KEYS) {
                row.addProperty(k[0], "");
            }
            row.addProperty("balanceAmount", 0);
            s.record("matm", row);
            return ok("Request logged");
        });
        s.open("/microatmresponse", r -> {
            for (JsonElement e : s.list("matm")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "status").equals("PENDING") && str(row, "referenceno").equals(str(r.body, "transactionid"))) {
                    row.addProperty("status", r.body.has("status") && r.body.get("status").getAsBoolean() ? "SUCCESS" : "FAILED");
                    for (String[] k : RESULT_KEYS) {
                        row.add(k[0], r.body.has(k[1]) ? r.body.get(k[1]) : new JsonPrimitive(""));
                    }
                    return finalReply("1", "Transaction updated");
                }
            }
            return finalReply("0", "No pending transaction " + str(r.body, "transactionid"));
        });
        s.post("/rest/getMicroAEPSReportAndroid", r -> {
            JsonObject range = r.payload("MicroAEPSReport");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.between("matm", r.user, str(range, "startDate"), str(range, "endDate"))) {
                JsonObject row = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                for (String key : REPORT_KEYS) {
                    out.add(key, row.get(key));
                }
                out.addProperty("username", str(row, "userid"));
                out.addProperty("id", rows.size() + 1);
                rows.add(out);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", "1");
            out.add("microReport", rows);
            out.addProperty("nextPage", "0");
            return out;
        });
    }

    private static boolean merchantOf(JsonObject user, String merchant, String password) {
        for (JsonElement e : user.getAsJsonArray("micratmuser")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "microuser").equals(merchant) && str(m, "micropassword").equals(password)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject finalReply(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESP_CODE", code);
        o.addProperty("RESP_MSG", message);
        o.addProperty("RESPONSE", message);
        return o;
    }
}
