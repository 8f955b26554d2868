package standin;

import static standin.StandInServer.num;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in endpoints: the partner AEPS library's API, under /partner/. agent/check checks
 * the host's agent and token ("partnerAgents") and answers its partner code; the transactions are
 * then sent under /partner/<partnerCode>/aeps/ and work on "partnerAccounts" (by Aadhaar and IIN),
 * recording each in "partnerTransactions". Codes: "300" done, others an error with RESPMSG.
 */
public class PartnerApi {

    public static void register(StandInServer s) {
        s.open("/partner/agent/check", r -> {
            JsonObject agent = agent(s, str(r.body, "agentCode"), str(r.body, "tokenNo"));
            if (agent == null) {
                return reply("401", "Agent not authorised");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"partnerCode", "yblAepsApproved", "isBalnceInfo", "isAepsRouting", "isAepsRoutingBiller"}) {
                data.add(key, agent.get(key));
            }
            JsonObject out = reply("300", "Agent available");
            out.add("DATA", data);
            return out;
        });
        Set<String> partners = new HashSet<>();
        for (JsonElement e : s.list("partnerAgents")) {
            partners.add(str(e.getAsJsonObject(), "partnerCode"));
        }
        for (String code : partners) {
            String base = "/partner/" + code + "/aeps/";
            s.open(base + "balance", r -> transaction(s, r.body, code, "BE"));
            s.open(base + "withdrawal", r -> transaction(s, r.body, code, "CW"));
            s.open(base + "ministatement", r -> transaction(s, r.body, code, "MS"));
        }
    }

    private static JsonObject transaction(StandInServer s, JsonObject in, String partnerCode, String type) {
        JsonObject agent = agent(s, str(in, "agentCode"), str(in, "tokenNo"));
        if (agent == null || !str(agent, "partnerCode").equals(partnerCode)) {
            return reply("401", "Agent not authorised");
        }
        if (!str(in, "pidData").matches("(?s).*<Resp[^>]*errCode=\"0\".*")) {
            return reply("403", "Biometric data missing or not captured");
        }
        JsonObject account = null;
        for (JsonElement e : s.list("partnerAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "aadhar").equals(str(in, "aadharNumber")) && str(a, "iin").equals(str(in, "iin"))) {
                account = a;
            }
        }
        if (account == null) {
            return reply("404", "No account for this Aadhaar number at " + str(in, "bankName"));
        }
        double amount = type.equals("CW") ? num(in, "amount") : 0;
        if (type.equals("CW") && amount <= 0) {
            return reply("405", "Invalid amount");
        }
        if (amount > num(account, "balance")) {
            return reply("402", "Insufficient balance in the customer's account");
        }
        account.addProperty("balance", num(account, "balance") - amount);
        JsonArray statement = new JsonArray();
        for (JsonElement e : s.list("partnerTransactions")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "aadhar").equals(str(account, "aadhar")) && str(row, "iin").equals(str(account, "iin")) && str(row, "type").equals("CW")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("date", str(row, "date"));
                entry.addProperty("type", "Dr");
                entry.addProperty("amount", str(row, "amount"));
                statement.add(entry);
            }
        }
        int n = s.list("partnerTransactions").size() + 1;
        JsonObject row = new JsonObject();
        row.addProperty("txnId", "EPT" + (100000 + n));
        row.addProperty("rrn", String.valueOf(400000000000L + n));
        row.addProperty("agentId", str(agent, "agentId"));
        row.addProperty("orderId", str(in, "orderId"));
        row.addProperty("biller", str(in, "biller"));
        row.addProperty("mobile", str(in, "mobileNumber"));
        row.addProperty("aadhar", str(account, "aadhar"));
        row.addProperty("iin", str(account, "iin"));
        row.addProperty("type", type);
        row.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        row.addProperty("balance", String.format(Locale.ROOT, "%.2f", num(account, "balance")));
        s.record("partnerTransactions", row);
        JsonObject out = reply("300", "Transaction successful");
        out.addProperty("TXNID", str(row, "txnId"));
        out.addProperty("RRN", str(row, "rrn"));
        out.addProperty("AMOUNT", str(row, "amount"));
        out.addProperty("BALANCE", str(row, "balance"));
        if (type.equals("MS")) {
            out.add("STATEMENT", statement);
        }
        return out;
    }

    private static JsonObject agent(StandInServer s, String agentId, String token) {
        for (JsonElement e : s.list("partnerAgents")) {
            JsonObject agent = e.getAsJsonObject();
            if (str(agent, "agentId").equals(agentId) && str(agent, "token").equals(token)) {
                return agent;
            }
        }
        return null;
    }

    private static JsonObject reply(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESPCODE", code);
        o.addProperty("RESPMSG", message);
        return o;
    }
}
