package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.num;
import static standin.StandInServer.ok;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in endpoints: operators, recharge, plan info, offers, bills, complaints, reports. */
public class RechargeApi {
    public static void register(StandInServer s) {
        s.post("/rest/getOperator", r -> {
            String type = str(r.payload("Getoperator"), "serviceType");
            JsonArray operators = new JsonArray();
            for (JsonElement e : s.list("operators")) {
                if (str(e.getAsJsonObject(), "serviceType").equals(type)) {
                    operators.add(e);
                }
            }
            JsonObject out = operators.size() > 0 ? ok("Operators") : fail("Operator does not exist");
            out.addProperty("serviceType", type);
            out.add("operator", operators);
            return out;
        });
        s.post("/rest/sendRechargeRequst", r -> recharge(s, r.user, r.payload("Recharge")));
        s.post("/rest/doopmeBBPSBillFetch", r -> fetchBill(s, r.payload("BBPSBillFetch")));
        s.post("/rest/doopmeBBPSBillPay", r -> payBill(s, r.user, r.payload("BBPSBillPay")));

        s.post("/rest/rechargeReport", r -> report("rechargeReport", rows(s, "recharges", "userid", r.user, r.payload("RechargeReport"))));
        s.post("/rest/utilityReport", r -> report("utilityReport", rows(s, "billPayments", "userid", r.user, r.payload("UtilityReport"))));
        s.post("/rest/viewBalanceTransfer", r -> report("balanceTransfer", rows(s, "balanceTransfers", "userid", r.user, r.payload("BalanceTransfer"))));
        s.post("/rest/purchaseReport", r -> report("purchaseReport", rows(s, "balanceTransfers", "toUserId", r.user, r.payload("PurchaseReport"))));
        s.post("/rest/transactionReport", r -> report("transactionReport", ledger(s, r.user, r.payload("TransactionReport"))));
        s.post("/rest/advancedCustomerNo", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : rows(s, "recharges", "userid", r.user, new JsonObject())) {
                if (str(e.getAsJsonObject(), "mobile").equals(str(r.payload("advancedCustomerNo"), "customerNo"))) {
                    found.add(e);
                }
            }
            return report("rechargeReport", found);
        });

        s.post("/rest/addComplain", r -> {
            JsonObject p = r.payload("Complain");
            if (str(p, "description").isEmpty() || str(p, "date").isEmpty()) {
                return fail("Describe the problem and give its date");
            }
            JsonObject row = p.deepCopy();
            row.addProperty("userid", str(r.user, "userid"));
            row.addProperty("status", "Pending");
            s.record("complaints", row);
            return ok("Complaint registered: we will get back to you soon");
        });
        s.post("/rest/viewComplain", r -> {
            JsonArray rows = rows(s, "complaints", "userid", r.user, r.payload("ComplainReport"));
            JsonObject out = rows.size() > 0 ? ok("Complaints") : fail("Complain Report does not exists");
            out.add("complain", rows);
            return out;
        });

        // The outside plan-info and offer services: an operator and circle per number series.
        s.open("/planinfo/operatorinfo", r -> {
            JsonObject out = new JsonObject();
            out.add("data", series(s, r.query.get("mobile")));
            return out;
        });
        s.open("/planinfo/mobileplansv3", r -> offers(s, "plans", r.query.get("opCode"), "plans"));
        s.open("/moffer/mobileoffer", r -> {
            JsonObject p = r.payload("RechargeOffer");
            JsonObject series = series(s, str(p, "mobile"));
            return series != null && str(series, "op_code").equals(str(p, "opCode"))
                    ? offers(s, "offers", str(p, "opCode"), "mofferResponse") : fail("Operator and number don't match");
        });
        s.open("/moffer/dthoffer", r -> offers(s, "offers", str(r.payload("DTHOffer"), "opCode"), "mofferResponse"));
    }

    private static JsonObject recharge(StandInServer s, JsonObject user, JsonObject p) {
        double amount = num(p, "amount");
        if (find(s, "operators", "operatorCode", str(p, "operator")) == null) {
            return fail("Invalid operator");
        } else if (!str(p, "mobile").matches(str(p, "serviceType").equals("1") ? "[6-9][0-9]{9}" : "[0-9]{8,12}")) {
            return fail("Invalid number " + str(p, "mobile"));
        } else if (amount < 10 || amount > 10000) {
            return fail("Enter an amount from 10 to 10000");
        } else if (num(user, "balance") < amount) {
            return fail("Insufficient balance");
        }
        user.addProperty("balance", num(user, "balance") - amount);
        JsonObject row = p.deepCopy();
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("tid", "RC" + (1001 + s.list("recharges").size()));
        row.addProperty("status", "SUCCESS");
        s.record("recharges", row);
        JsonObject out = ok("Recharge of Rs " + str(p, "amount") + " to " + str(p, "mobile") + " successful");
        out.addProperty("closingBalance", num(user, "balance"));
        return out;
    }

    /** Billers with "fetch" give the bill due; the others ask for the amount (status "2"). */
    private static JsonObject fetchBill(StandInServer s, JsonObject p) {
        JsonObject biller = find(s, "operators", "operatorCode", str(p, "operator"));
        JsonObject bill = unpaidBill(s, p);
        if (biller == null) {
            return fail("Invalid biller");
        } else if (!biller.get("fetch").getAsBoolean()) {
            JsonObject out = p.deepCopy();
            out.addProperty("status", "2");
            out.addProperty("message", "Enter the amount to pay");
            return out;
        } else if (bill == null) {
            return fail("No bill due for consumer number " + str(p, "consumerNumber"));
        }
        JsonObject out = bill.deepCopy();
        out.addProperty("status", "1");
        out.addProperty("message", "Bill fetched");
        return out;
    }

    /** Pays from the utility wallet ("dmrbalance"); a fetched bill must be paid in full. */
    private static JsonObject payBill(StandInServer s, JsonObject user, JsonObject p) {
        JsonObject biller = find(s, "operators", "operatorCode", str(p, "operator"));
        JsonObject bill = unpaidBill(s, p);
        double amount = num(p, "Dueamount");
        if (biller == null) {
            return fail("Invalid biller");
        } else if (biller.get("fetch").getAsBoolean() && (bill == null || num(bill, "Dueamount") != amount)) {
            return fail("No such bill due");
        } else if (amount <= 0) {
            return fail("Enter a valid amount");
        } else if (num(user, "dmrbalance") < amount) {
            return fail("Insufficient utility balance");
        }
        user.addProperty("dmrbalance", num(user, "dmrbalance") - amount);
        if (bill != null) {
            bill.addProperty("paid", true);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("transactionId", "BP" + (1001 + s.list("billPayments").size()));
        row.addProperty("operator", str(p, "operator"));
        row.addProperty("consumerNumber", str(p, "consumerNumber"));
        row.addProperty("amount", amount);
        row.addProperty("status", "SUCCESS");
        s.record("billPayments", row);
        JsonObject out = ok("Bill of Rs " + amount + " paid, transaction " + str(row, "transactionId"));
        out.addProperty("closingBalance", num(user, "dmrbalance"));
        return out;
    }

    private static JsonObject unpaidBill(StandInServer s, JsonObject p) {
        for (JsonElement e : s.list("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (str(bill, "operator").equals(str(p, "operator")) && str(bill, "consumerNumber").equals(str(p, "consumerNumber"))
                    && !bill.has("paid")) {
                return bill;
            }
        }
        return null;
    }

    /** Rows of kind whose field is the user's id, dated within the payload's fromDate..toDate (all when absent). */
    private static JsonArray rows(StandInServer s, String kind, String field, JsonObject user, JsonObject range) {
        JsonArray out = new JsonArray();
        String from = str(range, "fromDate"), to = str(range, "toDate");
        for (JsonElement e : s.between(kind, null, from, to.isEmpty() ? "9999" : to)) {
            if (str(e.getAsJsonObject(), field).equals(str(user, "userid"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The main wallet's movements: recharges, balance sent and balance received. */
    private static JsonArray ledger(StandInServer s, JsonObject user, JsonObject range) {
        JsonArray out = new JsonArray();
        moves(out, rows(s, "recharges", "userid", user, range), "Recharge ", "mobile", -1);
        moves(out, rows(s, "balanceTransfers", "userid", user, range), "Balance to ", "toUserId", -1);
        moves(out, rows(s, "balanceTransfers", "toUserId", user, range), "Balance from ", "userid", 1);
        return out;
    }

    private static void moves(JsonArray out, JsonArray rows, String what, String who, int sign) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (!str(row, "wallet").equals("dmrbalance")) {
                JsonObject move = new JsonObject();
                move.addProperty("description", what + str(row, who));
                move.addProperty("amount", sign * num(row, "amount"));
                move.addProperty("date", str(row, "date"));
                out.add(move);
            }
        }
    }

    private static JsonObject report(String key, JsonArray rows) {
        JsonObject out = rows.size() > 0 ? ok("Report") : fail("No transactions in this period");
        out.add(key, rows);
        return out;
    }

    private static JsonObject series(StandInServer s, String mobile) {
        for (JsonElement e : s.list("numberSeries")) {
            if (mobile != null && mobile.startsWith(str(e.getAsJsonObject(), "prefix"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {"status", key: the list of table[code]} for plans; offers nest the list as {"moffers": [...]}. */
    private static JsonObject offers(StandInServer s, String table, String code, String key) {
        JsonObject all = s.state.getAsJsonObject(table);
        if (code == null || !all.has(code)) {
            return fail("No offers for operator " + code);
        }
        JsonObject out = ok("Offers");
        if (key.equals("plans")) {
            out.add(key, all.get(code));
        } else {
            JsonObject moffers = new JsonObject();
            moffers.add("moffers", all.get(code));
            out.add(key, moffers);
        }
        return out;
    }

    private static JsonObject find(StandInServer s, String kind, String field, String value) {
        for (JsonElement e : s.list(kind)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
