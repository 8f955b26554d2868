package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.num;
import static standin.StandInServer.ok;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Stand-in endpoints: Express IMPS, IMPS, ICICI IMPS, move to bank. */
public class ImpsApi {
    private static final Random RANDOM = new Random();
    /** Fee each money transfer takes from the wallet besides the amount. */
    private static final double CHARGE = 10;

    public static void register(StandInServer s) {
        // Express IMPS, on the main API: an unknown remitter is status "3", a refused registration "2".
        s.post("/rest/checkuserOPENapp", r -> check(s, "OPEN", str(r.payload("checkuserOPEN"), "mobile"), "3"));
        s.post("/rest/RemitterRegisterOPENapp", r -> {
            JsonObject p = r.payload("RemitterRegisterOPEN");
            return register(s, "OPEN", str(p, "customermobile"), str(p, "customerfname") + " " + str(p, "customerlname"), "2");
        });
        s.post("/rest/otpverifyOPENapp", r -> verify(s, "OPEN", r.payload("otpverifyOPEN")));
        s.post("/rest/BeneficiaryRegistrationOPENapp", r -> {
            JsonObject p = r.payload("BeneficiaryRegistrationOPEN");
            return addBeneficiary(s, "OPEN", str(p, "mobile"), str(p, "bene_name"), str(p, "accountNumber"),
                    str(p, "IFSC_CODE"), str(p, "beneMobileNumber"));
        });
        s.post("/rest/BeneficiaryValidationOPENapp", r -> {
            JsonObject bene = beneficiary(s, str(r.payload("BeneficiaryValidation"), "id"));
            if (bene == null) {
                return fail("Beneficiary not found");
            }
            bene.addProperty("isVerified", true);
            return ok("Account verified: " + str(bene, "name"));
        });
        s.post("/rest/deletebeneOPENapp", r -> {
            JsonObject bene = beneficiary(s, str(r.payload("deletebeneOPEN"), "id"));
            if (bene == null) {
                return fail("Beneficiary not found");
            }
            remitter(s, "OPEN", str(bene, "remmobile")).getAsJsonArray("BeneficiaryList").remove(bene);
            return ok("Beneficiary deleted");
        });
        s.post("/rest/MoneytransferOPENapp", r -> {
            JsonObject p = r.payload("MoneytransferOPEN");
            return transfer(s, r.user, "OPEN", beneficiary(s, str(p, "id")), num(p, "amount"),
                    "4".equals(str(p, "sendType")) ? "IMPS" : "NEFT");
        });

        // ICICI IMPS at its own base path, and the IMPS API of the beltabex screens: the same calls.
        String[][] apis = {{"ICICI", "/bc/rest/", "checkuserIciciAndroid", "iciciRegisterAndroid", "ICICInewBeneficiary", "ICICIPaymentAndroid"},
                {"IMPS", "/imps/rest/", "checkuserAndroid", "registerAndroid", "newBeneficiary", "paymentAndroid"}};
        for (String[] api : apis) {
            String name = api[0];
            s.post(api[1] + api[2], r -> check(s, name, str(r.payload("ICICIUser"), "mobile"), "0"));
            s.post(api[1] + api[3], r -> {
                JsonObject p = r.payload("ICICIRemitterRegister");
                return register(s, name, str(p, "mobile"), str(p, "customerfname") + " " + str(p, "customerlname"), "0");
            });
            s.post(api[1] + "otpverifyAndroid", r -> verify(s, name, r.payload("OTPVerify")));
            s.post(api[1] + api[4], r -> {
                JsonObject p = r.payload("ICICIBeneficiary");
                return addBeneficiary(s, name, str(p, "remmobile"), str(p, "name"), str(p, "account"), str(p, "ifsc"), "");
            });
            s.post(api[1] + api[5], r -> {
                JsonObject p = r.payload("ICICIPayment");
                JsonObject bene = null;
                JsonObject remitter = remitter(s, name, str(p, "remmobile"));
                for (JsonElement e : remitter == null ? new JsonArray() : remitter.getAsJsonArray("BeneficiaryList")) {
                    if (str(e.getAsJsonObject(), "account").equals(str(p, "account")) && str(e.getAsJsonObject(), "ifsc").equals(str(p, "ifsc"))) {
                        bene = e.getAsJsonObject();
                    }
                }
                return transfer(s, r.user, name, bene, num(p, "amount"), str(p, "transfertype").toUpperCase());
            });
            s.post(api[1] + "fetchbank", r -> {
                JsonObject out = ok("Banks");
                out.add("ifsc", s.list("banks"));
                return out;
            });
            s.post(api[1] + "dmrReportAndroid", r -> {
                JsonObject p = r.payload("DmrReport");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.between("impsTransfers", r.user, str(p, "fromDate"), str(p, "toDate"))) {
                    if (str(e.getAsJsonObject(), "api").equals(name)) {
                        rows.add(e);
                    }
                }
                JsonObject out = ok(rows.size() == 0 ? "No transfers in this period" : rows.size() + " transfers");
                out.add("list", rows);
                return out;
            });
        }

        // Move to bank: the agent's own bank account, paid from the settlement balance.
        s.post("/rest/checkP2AUser", r -> p2aAccount(s, r.user) == null ? p2aReply(fail("Bank account not registered"), null)
                : p2aReply(ok("Bank account registered"), p2aAccount(s, r.user)));
        s.post("/rest/p2aregisterAndroid", r -> {
            JsonObject p = r.payload("P2ARegister");
            JsonObject account = p2aAccount(s, r.user);
            String message = account == null ? "Bank account registered" : "Bank account updated";
            if (account == null) {
                account = new JsonObject();
                account.addProperty("id", next(s));
                account.addProperty("userId", str(r.user, "userid"));
                account.addProperty("RetailerCode", str(r.user, "userid"));
                account.addProperty("active", true);
                s.list("p2aAccounts").add(account);
            }
            account.addProperty("BeneAccNo", str(p, "accountNo"));
            account.addProperty("BeneIFSC", str(p, "ifsc"));
            account.addProperty("RemMobile", str(p, "mobile"));
            account.addProperty("RemName", str(p, "name"));
            return p2aReply(ok(message), account);
        });
        s.post("/rest/p2amoneytransferAndroid", r -> {
            double amount = num(r.payload("P2AMoneyTransfer"), "amount");
            double balance = num(r.user, "settlementbalance");
            JsonObject account = p2aAccount(s, r.user);
            if (account == null) {
                return fail("Register a bank account first");
            }
            if (amount <= 0 || amount > balance) {
                return fail("Amount is more than the settlement balance of Rs " + money(balance));
            }
            r.user.addProperty("settlementbalance", balance - amount);
            JsonObject row = new JsonObject();
            row.addProperty("userid", str(r.user, "userid"));
            row.addProperty("accountNo", str(account, "BeneAccNo"));
            row.addProperty("amount", money(amount));
            row.addProperty("status", "SUCCESS");
            s.record("p2aTransfers", row);
            return ok("Rs " + money(amount) + " moved to account " + str(account, "BeneAccNo"));
        });
        s.post("/rest/getp2aReportAndroid", r -> {
            JsonObject p = r.payload("P2AReport");
            JsonObject out = new JsonObject();
            out.add("P2ATranferReport", s.between("p2aTransfers", r.user, str(p, "startDate"), str(p, "endDate")));
            return out;
        });
    }

    /** "1" with the remitter and its beneficiaries; "2" (a new OTP sent) while it is not verified; else unknown. */
    private static JsonObject check(StandInServer s, String api, String mobile, String unknown) {
        JsonObject remitter = remitter(s, api, mobile);
        if (remitter == null) {
            return reply(unknown, "Remitter not registered");
        }
        if (!remitter.get("otpverified").getAsBoolean()) {
            remitter.addProperty("otp", String.format("%06d", RANDOM.nextInt(1000000)));
            return reply("2", "OTP sent to " + mobile);
        }
        JsonObject detail = remitter.deepCopy();
        detail.remove("api");
        JsonObject out = ok("Remitter found");
        out.add("RemitterDetail", detail);
        return out;
    }

    private static JsonObject register(StandInServer s, String api, String mobile, String name, String refused) {
        if (remitter(s, api, mobile) != null) {
            return reply(refused, "Remitter already registered");
        }
        if (!mobile.matches("\\d{10}") || name.trim().isEmpty()) {
            return reply(refused, "Give the remitter's name and 10-digit mobile");
        }
        JsonObject remitter = new JsonObject();
        remitter.addProperty("api", api);
        remitter.addProperty("id", next(s));
        remitter.addProperty("remmobile", mobile);
        remitter.addProperty("name", name.trim());
        remitter.addProperty("kycstatus", "Pending");
        remitter.addProperty("Limit", 25000.0);
        remitter.addProperty("otpverified", false);
        remitter.addProperty("otp", String.format("%06d", RANDOM.nextInt(1000000)));
        remitter.add("BeneficiaryList", new JsonArray());
        s.list("remitters").add(remitter);
        return ok("OTP sent to " + mobile);
    }

    private static JsonObject verify(StandInServer s, String api, JsonObject p) {
        JsonObject remitter = remitter(s, api, str(p, "mobile"));
        if (remitter == null || !remitter.has("otp") || !str(remitter, "otp").equals(str(p, "OTP"))) {
            return fail("Invalid OTP");
        }
        remitter.addProperty("otpverified", true);
        remitter.remove("otp");
        JsonObject out = ok("Remitter verified");
        out.addProperty("mobile", str(p, "mobile"));
        return out;
    }

    private static JsonObject addBeneficiary(StandInServer s, String api, String remmobile, String name, String account,
                                             String ifsc, String mobile) {
        JsonObject remitter = remitter(s, api, remmobile);
        if (remitter == null || !remitter.get("otpverified").getAsBoolean()) {
            return fail("Remitter not verified");
        }
        if (name.isEmpty() || account.isEmpty() || ifsc.length() != 11) {
            return fail("Give the name, the account number and an 11-character IFSC");
        }
        JsonArray list = remitter.getAsJsonArray("BeneficiaryList");
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "account").equals(account) && str(e.getAsJsonObject(), "ifsc").equals(ifsc)) {
                return fail("Beneficiary already added");
            }
        }
        JsonObject bene = new JsonObject();
        bene.addProperty("id", next(s));
        bene.addProperty("account", account);
        bene.addProperty("ifsc", ifsc);
        bene.addProperty("name", name);
        bene.addProperty("mobile", mobile);
        bene.addProperty("remmobile", remmobile);
        bene.addProperty("isVerified", false);
        list.add(bene);
        return ok("Beneficiary added");
    }

    /** Debits amount and charge from the wallet and the amount from the remitter's limit; records the transfer. */
    private static JsonObject transfer(StandInServer s, JsonObject user, String api, JsonObject bene, double amount, String mode) {
        if (bene == null) {
            return fail("Beneficiary not found");
        }
        JsonObject remitter = remitter(s, api, str(bene, "remmobile"));
        double balance = num(user, "balance");
        if (amount <= 0 || amount > num(remitter, "Limit")) {
            return fail("Amount is more than the remitter's limit of Rs " + money(num(remitter, "Limit")));
        }
        if (amount + CHARGE > balance) {
            return fail("Insufficient wallet balance");
        }
        user.addProperty("balance", balance - amount - CHARGE);
        remitter.addProperty("Limit", num(remitter, "Limit") - amount);
        String utr = String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("api", api);
        row.addProperty("recieptId", String.valueOf(next(s)));
        row.addProperty("remmobile", str(bene, "remmobile"));
        row.addProperty("beneName", str(bene, "name"));
        row.addProperty("accountNo", str(bene, "account"));
        row.addProperty("ifsc", str(bene, "ifsc"));
        row.addProperty("mode", mode);
        row.addProperty("amount", money(amount));
        row.addProperty("charge", money(CHARGE));
        row.addProperty("clBal", money(balance - amount - CHARGE));
        row.addProperty("status", "SUCCESS");
        row.addProperty("banktransactionId", utr);
        s.record("impsTransfers", row);
        JsonObject out = ok("Rs " + money(amount) + " sent to " + str(bene, "name") + " by " + mode + ", UTR " + utr);
        out.addProperty("statusCode", utr);
        return out;
    }

    private static JsonObject remitter(StandInServer s, String api, String mobile) {
        for (JsonElement e : s.list("remitters")) {
            if (str(e.getAsJsonObject(), "api").equals(api) && str(e.getAsJsonObject(), "remmobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject beneficiary(StandInServer s, String id) {
        for (JsonElement remitter : s.list("remitters")) {
            for (JsonElement e : remitter.getAsJsonObject().getAsJsonArray("BeneficiaryList")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject p2aAccount(StandInServer s, JsonObject user) {
        for (JsonElement e : s.list("p2aAccounts")) {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "userid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject p2aReply(JsonObject out, JsonObject account) {
        JsonArray accounts = new JsonArray();
        if (account != null) {
            accounts.add(account);
        }
        out.add("P2AMoneyUser", accounts);
        return out;
    }

    private static JsonObject reply(String status, String message) {
        JsonObject out = ok(message);
        out.addProperty("status", status);
        return out;
    }

    /** Ids for remitters, beneficiaries, receipts and accounts. */
    private static long next(StandInServer s) {
        long id = s.state.has("impsSeq") ? s.state.get("impsSeq").getAsLong() + 1 : 101;
        s.state.addProperty("impsSeq", id);
        return id;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }
}
