package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.num;
import static standin.StandInServer.ok;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in endpoints: AEPS, Aadhaar Pay, e-KYC, mini statements, AEPS reports and settlement.
 * Customers' bank accounts are "aepsAccounts" in data.json, one per Aadhaar number and bank IIN.
 */
public class AepsApi {
    private static final Random RANDOM = new Random();
    private static final Pattern ERR_CODE = Pattern.compile("<Resp[^>]*\\serrCode=\"([^\"]*)\"");

    public static void register(StandInServer s) {
        s.post("/rest/getBankDetailAEPSNew", r -> bankList(s));
        s.open("/fingpay/fingpay/getBankDetailsMasterData", r -> bankList(s));
        s.post("/rest/encoreaepstransactionAndroid", r -> encore(s, r.user, r.payload("EncoreAepsTransaction"), "AEPS"));
        s.post("/rest/encoreaadhartransactionAndroid", r -> encore(s, r.user, r.payload("EncoreAadharTransaction"), "AADHAAR PAY"));
        s.post("/rest/getFingerAEPSReportAndroid", r -> {
            JsonObject range = r.payload("FingerAEPSReport");
            JsonArray rows = s.between("fingpayaeps", r.user, str(range, "startDate"), str(range, "endDate"));
            JsonObject out = rows.size() == 0 ? fail("No transactions found") : ok("Success");
            out.add("fingeraepsReport", rows);
            out.addProperty("nextPage", "0");
            return out;
        });
        s.post("/rest/minitransactionNewAndroid", r -> iciciMiniStatement(s, r.payload("MiniStatement")));
        s.post("/rest/miniStatementAndroid", r -> yesBankMiniStatement(s, r.user, r.payload("MiniStatement")));
        s.post("/rest/yesBankregisterAndroid", r -> {
            JsonObject reg = r.payload("YesBankRegistration");
            if (!str(reg, "primaryMobile").matches("\\d{10}") || !str(reg, "aepsMobile").matches("\\d{10}")) {
                return fail("Enter 10-digit mobile numbers");
            }
            r.user.addProperty("yesBankMobile", str(reg, "aepsMobile"));
            return ok("Registered with Yes Bank AEPS");
        });
        s.post("/rest/yesBanksearchAndroid", r -> !yesBankAgent(r.user, str(r.payload("YesBankRequest"), "agentCode"))
                ? fail("Unknown Yes Bank agent code") : r.user.has("yesBankMobile")
                ? ok("Agent registered with Yes Bank") : fail("Agent not registered with Yes Bank"));
        s.post("/rest/yesBankrddatahashAndroid", r -> {
            String pid = str(r.payload("YesBankRequest"), "pidData");
            String error = pidError(pid);
            if (error != null) {
                return fail(error);
            }
            String hash = Integer.toHexString(pid.hashCode()) + Long.toHexString(RANDOM.nextLong());
            JsonObject row = new JsonObject();
            row.addProperty("hash", hash);
            row.addProperty("pidData", pid);
            s.list("yesBankHashes").add(row);
            return ok(hash);
        });
        s.post("/rest/yesBankTransactionAndroid", r -> yesBankTransaction(s, r.user, r.payload("YesBankRequest")));
        s.post("/rest/aepsReportAndroid", r -> {
            JsonObject range = r.payload("AEPSReport");
            JsonObject out = ok("Success");
            out.add("rblReport", s.between("rblReport", r.user, str(range, "fromDate"), str(range, "toDate")));
            return out;
        });
        s.post("/rest/settlementReqAndroid", r -> settle(s, r.user, r.payload("SettlementRequest")));
        s.post("/rest/ekeycOtpAndroid", r -> {
            JsonObject in = r.payload("ekeycOtp");
            if (!str(in, "aadharNumber").equals(str(r.user, "aadhar")) || !str(in, "panNumber").equalsIgnoreCase(str(r.user, "pan"))
                    || !str(in, "mobileNumber").matches("\\d{10}")) {
                return fail("Aadhaar, PAN or mobile number does not match your KYC");
            }
            JsonObject kyc = new JsonObject();
            kyc.addProperty("userid", str(r.user, "userid"));
            kyc.addProperty("primaryKeyId", String.valueOf(100000 + RANDOM.nextInt(900000)));
            kyc.addProperty("encodeFPTxnId", "EKYC" + System.nanoTime());
            kyc.addProperty("mobile", str(in, "mobileNumber"));
            s.list("ekyc").add(kyc);
            return otpSent(kyc);
        });
        s.post("/rest/ekeycResendOtpAndroid", r -> {
            JsonObject kyc = ekyc(s, r.user, r.payload("ekeycResendOtp"));
            return kyc == null ? fail("No e-KYC request found") : otpSent(kyc);
        });
        s.post("/rest/ekeycValidateOtpAndroid", r -> {
            JsonObject in = r.payload("ekeycValidateOtp");
            JsonObject kyc = ekyc(s, r.user, in);
            if (kyc == null || !str(kyc, "otp").equals(str(in, "OTP"))) {
                return fail("Invalid OTP");
            }
            kyc.addProperty("validated", true);
            return withIds(ok("OTP verified"), kyc);
        });
        s.post("/rest/ekeycRequestAndroid", r -> {
            JsonObject in = r.payload("ekeycRequest");
            JsonObject kyc = ekyc(s, r.user, in);
            String error = pidError(str(in, "pidData"));
            if (kyc == null || !kyc.has("validated")) {
                return fail("Verify the OTP first");
            } else if (error != null || !str(in, "aadharNumber").equals(str(r.user, "aadhar"))) {
                return fail(error != null ? error : "Aadhaar does not match");
            }
            for (JsonElement e : r.user.getAsJsonArray("agentcodes")) {
                if (str(e.getAsJsonObject(), "api").equalsIgnoreCase("Softmint")) {
                    e.getAsJsonObject().addProperty("ekyc", true);
                }
            }
            return ok("e-KYC completed successfully");
        });
    }

    private static JsonObject bankList(StandInServer s) {
        JsonArray banks = new JsonArray();
        for (JsonElement e : s.list("banks")) {
            JsonObject bank = new JsonObject();
            bank.addProperty("bank_name", str(e.getAsJsonObject(), "bankName"));
            bank.addProperty("iin", str(e.getAsJsonObject(), "iin"));
            banks.add(bank);
        }
        JsonObject out = ok("Success");
        out.add("aepsBankList", banks);
        return out;
    }

    /** AEPS withdrawal / balance enquiry ("type") or Aadhaar Pay: the receipt, also kept for the report. */
    private static JsonObject encore(StandInServer s, JsonObject user, JsonObject t, String service) {
        boolean enquiry = service.equals("AEPS") && !str(t, "type").equals("WITHDRAWAL");
        String iin = str(t, "iin").split(",")[0];
        JsonObject account = account(s, str(t, "aadhar"), iin);
        double amount = enquiry ? 0 : amount(str(t, "amount"));
        String error = pidError(str(t, "BiometricData"));
        if (error == null) {
            error = debit(account, amount, enquiry, service);
        }
        if (error == null && amount > 0) {
            user.addProperty("settlementbalance", num(user, "settlementbalance") + amount);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("username", str(user, "userid"));
        row.addProperty("service", service);
        row.addProperty("bankname", bankName(s, iin));
        row.addProperty("custmobile", str(t, "mobile"));
        row.addProperty("aadhar", masked(str(t, "aadhar")));
        row.addProperty("balanceAmount", error == null ? num(account, "balance") : 0);
        row.addProperty("transactionAmount", error == null ? amount : 0);
        row.addProperty("merchantTxnId", str(t, "order_id"));
        row.addProperty("EncoreTransactionId", "ENC" + System.nanoTime());
        row.addProperty("transactionType", enquiry ? "BALANCEINFO" : service.equals("AEPS") ? "WITHDRAWAL" : "AADHAARPAY");
        row.addProperty("bankRRN", error == null ? rrn() : "");
        row.addProperty("Status", error == null ? "SUCCESSFUL" : "FAILED");
        row.addProperty("bankremarks", error == null ? "Transaction successful" : error);
        row.addProperty("terminalId", "STANDIN" + str(user, "userid"));
        row.addProperty("id", s.list("fingpayaeps").size() + 1);
        s.record("fingpayaeps", row);
        JsonObject receipt = row.deepCopy();
        receipt.addProperty("transactionStatus", str(row, "Status"));
        receipt.addProperty("message", str(row, "bankremarks"));
        receipt.addProperty("statusCode", error == null ? 10000 : 10001);
        receipt.addProperty("status", error == null);
        JsonObject out = new JsonObject();
        out.add("EncoreAEPSResponse", receipt);
        return out;
    }

    private static JsonObject iciciMiniStatement(StandInServer s, JsonObject m) {
        String iin = str(m, "iin").split(",")[0];
        JsonObject account = account(s, str(m, "aadhar"), iin);
        String error = pidError(str(m, "pidData"));
        JsonObject mini = new JsonObject();
        mini.addProperty("status", error == null && account != null);
        if (!mini.get("status").getAsBoolean()) {
            mini.addProperty("message", error != null ? error : "No account with this Aadhaar at the bank");
            JsonObject out = fail(str(mini, "message"));
            out.add("MinistatementResponse", mini);
            return out;
        }
        mini.addProperty("message", "Mini statement fetched");
        mini.addProperty("aadhar", masked(str(m, "aadhar")));
        mini.addProperty("balanceAmount", num(account, "balance"));
        mini.addProperty("bank", bankName(s, iin));
        mini.addProperty("bankRRN", rrn());
        mini.addProperty("merchantTxnId", "MS" + System.currentTimeMillis());
        mini.addProperty("statusCode", 10000);
        mini.addProperty("TransactionId", "ENC" + System.nanoTime());
        mini.addProperty("transactionStatus", "SUCCESSFUL");
        mini.addProperty("TransactionTime", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        mini.add("Ministatement", lastRows(account));
        JsonObject out = ok("Success");
        out.add("MinistatementResponse", mini);
        return out;
    }

    /** The Yes Bank mini statement: RESP_CODE 300 with DATA, 687 when the agent is not registered. */
    private static JsonObject yesBankMiniStatement(StandInServer s, JsonObject user, JsonObject m) {
        JsonObject account = account(s, str(m, "aadhar"), str(m, "IIN"));
        String error = pidError(str(m, "pidData"));
        JsonObject out = new JsonObject();
        if (!user.has("yesBankMobile")) {
            out.addProperty("RESP_CODE", 687);
            out.addProperty("RESP_MSG", "Agent not registered with Yes Bank");
            return out;
        } else if (error != null || account == null) {
            out.addProperty("RESP_CODE", 400);
            out.addProperty("RESP_MSG", error != null ? error : "No account with this Aadhaar at the bank");
            return out;
        }
        JsonObject map = new JsonObject();
        map.addProperty("Aadhar", masked(str(m, "aadhar")));
        map.addProperty("IIN", str(m, "IIN"));
        map.addProperty("bankName", bankName(s, str(m, "IIN")));
        map.addProperty("BalanceAmountActual", String.format("%.2f", num(account, "balance")));
        map.addProperty("RRN", rrn());
        map.addProperty("RetailerTxnId", str(m, "ORDER_ID"));
        map.addProperty("transactionStatus", "SUCCESS");
        JsonArray rows = new JsonArray();
        for (JsonElement e : lastRows(account)) {
            JsonObject row = new JsonObject();
            row.add("map", e);
            rows.add(row);
        }
        JsonObject statement = new JsonObject();
        statement.add("myArrayList", rows);
        map.add("miniStatement", statement);
        JsonObject data = new JsonObject();
        data.add("map", map);
        out.addProperty("RESP_CODE", 300);
        out.addProperty("RESP_MSG", "Success");
        out.addProperty("RESPONSE", "SUCCESS");
        out.add("DATA", data);
        return out;
    }

    /** Yes Bank AEPS: type "BALANCEINFO" or "WITHDRAWAL", the PID referred to by the hash yesBankrddatahashAndroid gave. */
    private static JsonObject yesBankTransaction(StandInServer s, JsonObject user, JsonObject t) {
        String pid = null;
        for (JsonElement e : s.list("yesBankHashes")) {
            if (str(e.getAsJsonObject(), "hash").equals(str(t, "pidData"))) {
                pid = str(e.getAsJsonObject(), "pidData");
            }
        }
        boolean enquiry = str(t, "type").equals("BALANCEINFO");
        JsonObject account = account(s, str(t, "aadhar"), str(t, "iin"));
        double amount = enquiry ? 0 : amount(str(t, "amount"));
        String error = !yesBankAgent(user, str(t, "agentCode")) || !user.has("yesBankMobile")
                ? "Agent not registered with Yes Bank" : pid == null ? "Unknown RD data hash" : debit(account, amount, enquiry, "YES BANK AEPS");
        if (error != null) {
            return fail(error);
        }
        user.addProperty("settlementbalance", num(user, "settlementbalance") + amount);
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("orderId", "YB" + System.currentTimeMillis());
        row.addProperty("processingCode", enquiry ? "18" : "19");
        row.addProperty("amount", amount);
        row.addProperty("balance", num(account, "balance"));
        row.addProperty("aadhar", masked(str(t, "aadhar")));
        row.addProperty("bankName", bankName(s, str(t, "iin")));
        row.addProperty("rrn", rrn());
        row.addProperty("status", "SUCCESS");
        s.record("rblReport", row);
        JsonObject out = ok(enquiry ? "Balance enquiry successful" : "Withdrawal successful");
        out.add("yesBankResponse", row);
        return out;
    }

    /** Settles the agent's AEPS balance to the bank (5000 up) or the wallet (100 up), never more than it holds. */
    private static JsonObject settle(StandInServer s, JsonObject user, JsonObject req) {
        double amount = amount(str(req, "amount"));
        boolean toBank = str(req, "rblBankID").equals("Settle to Bank");
        double settlement = num(user, "settlementbalance");
        if (!toBank && !str(req, "rblBankID").equals("Settle to Wallet")) {
            return fail("Unknown settlement type");
        } else if (amount < (toBank ? 5000 : 100) || amount > settlement) {
            return fail("Amount outside the settlement limits");
        }
        user.addProperty("settlementbalance", settlement - amount);
        if (!toBank) {
            user.addProperty("balance", num(user, "balance") + amount);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("amount", amount);
        row.addProperty("type", str(req, "rblBankID"));
        row.addProperty("status", "SUCCESS");
        s.record("settlements", row);
        return ok("Settlement of " + amount + " done");
    }

    /** Null when the debit (or enquiry) may go ahead on this account, else why not. */
    private static String debit(JsonObject account, double amount, boolean enquiry, String narration) {
        if (account == null) {
            return "No account with this Aadhaar at the bank";
        } else if (enquiry) {
            return null;
        } else if (amount <= 0) {
            return "Invalid amount";
        } else if (amount > num(account, "balance")) {
            return "Insufficient funds";
        }
        account.addProperty("balance", num(account, "balance") - amount);
        JsonObject line = new JsonObject();
        line.addProperty("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        line.addProperty("txnType", "Dr");
        line.addProperty("amount", String.format("%.2f", amount));
        line.addProperty("narration", narration);
        account.getAsJsonArray("statement").add(line);
        return null;
    }

    private static JsonArray lastRows(JsonObject account) {
        JsonArray all = account.getAsJsonArray("statement");
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, all.size() - 10); i < all.size(); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Null for a PID_DATA whose Resp errCode is "0", else the reason. */
    private static String pidError(String pid) {
        Matcher m = ERR_CODE.matcher(pid);
        if (!pid.contains("<PidData") || !m.find()) {
            return "Invalid biometric data";
        }
        return m.group(1).equals("0") ? null : "Biometric capture failed (" + m.group(1) + ")";
    }

    private static JsonObject account(StandInServer s, String aadhar, String iin) {
        for (JsonElement e : s.list("aepsAccounts")) {
            if (str(e.getAsJsonObject(), "aadhar").equals(aadhar) && str(e.getAsJsonObject(), "iin").equals(iin)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ekyc(StandInServer s, JsonObject user, JsonObject in) {
        for (JsonElement e : s.list("ekyc")) {
            JsonObject kyc = e.getAsJsonObject();
            if (str(kyc, "userid").equals(str(user, "userid")) && str(kyc, "primaryKeyId").equals(str(in, "primaryKeyId"))
                    && str(kyc, "encodeFPTxnId").equals(str(in, "encodeFPTxnId"))) {
                return kyc;
            }
        }
        return null;
    }

    /** A fresh OTP for the e-KYC request (the test reads it from the state, as a user reads the SMS). */
    private static JsonObject otpSent(JsonObject kyc) {
        kyc.addProperty("otp", String.format("%06d", RANDOM.nextInt(1000000)));
        return withIds(ok("OTP sent to " + str(kyc, "mobile")), kyc);
    }

    private static JsonObject withIds(JsonObject out, JsonObject kyc) {
        out.addProperty("primaryKeyId", str(kyc, "primaryKeyId"));
        out.addProperty("encodeFPTxnId", str(kyc, "encodeFPTxnId"));
        return out;
    }

    private static boolean yesBankAgent(JsonObject user, String agentCode) {
        for (JsonElement e : user.getAsJsonArray("agentcodes")) {
            if (str(e.getAsJsonObject(), "api").equalsIgnoreCase("YesBank") && str(e.getAsJsonObject(), "agentcode").equals(agentCode)) {
                return true;
            }
        }
        return false;
    }

    private static String bankName(StandInServer s, String iin) {
        for (JsonElement e : s.list("banks")) {
            if (str(e.getAsJsonObject(), "iin").equals(iin)) {
                return str(e.getAsJsonObject(), "bankName");
            }
        }
        return "";
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String masked(String aadhar) {
        return aadhar.length() < 4 ? aadhar : "XXXXXXXX" + aadhar.substring(aadhar.length() - 4);
    }

    private static String rrn() {
        return String.valueOf(100000000000L + (long) (RANDOM.nextDouble() * 899999999999L));
    }
}
