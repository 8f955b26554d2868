package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.num;
import static standin.StandInServer.ok;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in endpoints: users and wallet, PAN, insurance, KYC, micro-ATM purchase, own bank accounts. */
public class UsersApi {
    private static final String[] KYC_PARTS = {"CustomerAdhar", "CustomerAdharBack", "CustomerPan", "CustomerImage", "CustomerBankPass", "uservideo"};
    private static final String[] KYC_KEYS = {"aadharimagename", "aadharbackimage", "panimagename", "photoimagename", "bankpassbookimage", "uservideo"};

    public static void register(StandInServer s) {
        s.post("/rest/addBalance", r -> addBalance(s, r.user, r.payload("AddBalance"), "balance"));
        s.post("/rest/addUtilityBalance", r -> addBalance(s, r.user, r.payload("AddUtilityBalance"), "dmrbalance"));
        s.post("/rest/balanceRequest", r -> balanceRequest(s, r.user, r.payload("BalanceRequest")));
        s.post("/rest/addUser", r -> addUser(s, r.user, r.payload("UserDetails")));
        s.post("/rest/viewUser", r -> users(s, r.user, str(r.payload("ViewUser"), "roleId"), ""));
        s.post("/rest/advancedSearchUser", r -> users(s, r.user, "0", str(r.payload("advancedSearchUser"), "mobile")));
        s.post("/rest/GetDownlineapp", r -> users(s, r.user, str(r.payload("GetUpline"), "roleId"), ""));

        s.post("/rest/walletToPan", r -> walletToPan(r.user, num(r.payload("WalletToPan"), "amount")));
        s.post("/rest/agencyrequestapp", r -> agencyRequest(s, r.user, r.payload("AgencyRequest")));
        s.post("/rest/agencyreportapp", r -> {
            JsonObject p = r.payload("AgencyReport");
            return withRows(ok("Agency report"), "report", filter(s.between("panAgencies", r.user, str(p, "fromDate"), str(p, "toDate")), "aadhaar", str(p, "aadhaar")));
        });
        s.post("/rest/fetchCouponIdapp", r -> {
            JsonArray agencies = all(s, "panAgencies", r.user);
            return withRows(agencies.size() > 0 ? ok("PAN agencies") : fail("Register a PAN agency first"), "users", agencies);
        });
        s.post("/rest/couponrequestapp", r -> couponRequest(s, r.user, r.payload("CouponRequest")));
        s.post("/rest/couponreportapp", r -> {
            JsonObject p = r.payload("CouponReport");
            return withRows(ok("Coupon report"), "report", filter(s.between("panCoupons", r.user, str(p, "fromDate"), str(p, "toDate")), "couponId", str(p, "couponId")));
        });

        s.post("/rest/giblBillPaymentRegistration", r -> giblRegister(s, r.user, r.payload("giblBillPaymentReg")));
        s.post("/rest/giblBillPayment", r -> {
            JsonObject registration = find(s.list("giblRegistrations"), "userid", str(r.user, "userid"));
            if (registration == null) {
                return fail("Register First");
            }
            JsonObject out = ok("Insurance page");
            out.addProperty("url", s.base() + "gibl/insurance?cat=" + str(r.payload("giblBillPayment"), "cat") + "&token=" + str(registration, "token"));
            return out;
        });
        s.open("/gibl/insurance", r -> insurancePage(s, r.query));

        s.post("/rest/kycreportapp", r -> kycReport(s, r.user, r.payload("kycreport")));
        s.open("/rest/kycandroid", r -> kycUpload(s, r));

        s.post("/rest/fetchminiatm", r -> {
            JsonObject booking = find(s.list("matmBookings"), "userid", str(r.user, "userid"));
            if (booking != null) {
                return ok("Your micro ATM booked on " + str(booking, "date") + " is on its way");
            }
            JsonObject out = ok("Micro ATM charge");
            out.addProperty("charge", String.format("%.2f", num(s.state, "matmCharge")));
            return out;
        });
        s.post("/rest/bookminiatm", r -> bookMicroAtm(s, r.user, r.payload("bookminiatmRequest")));

        s.post("/rest/viewRblBankAndroid", r -> {
            JsonArray banks = all(s, "rblBanks", r.user);
            return withRows(banks.size() > 0 ? ok("Bank accounts") : fail("No bank account found"), "list", banks);
        });
    }

    /** Moves an amount of one wallet ("balance" or "dmrbalance") to the downline user with the given mobile. */
    private static JsonObject addBalance(StandInServer s, JsonObject caller, JsonObject p, String wallet) {
        JsonObject to = find(s.list("users"), "mobile", str(p, "mobile"));
        double amount = num(p, "amount");
        if (to == null || !isDownline(to, caller)) {
            return fail("No user with mobile " + str(p, "mobile") + " in your downline");
        } else if (amount <= 0) {
            return fail("Enter a valid amount");
        } else if (num(caller, wallet) < amount) {
            return fail("Insufficient balance");
        }
        caller.addProperty(wallet, num(caller, wallet) - amount);
        to.addProperty(wallet, num(to, wallet) + amount);
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(caller, "userid"));
        row.addProperty("toUserId", str(to, "userid"));
        row.addProperty("amount", amount);
        row.addProperty("wallet", wallet);
        row.addProperty("closingBalance", num(caller, wallet));
        s.record("balanceTransfers", row);
        return ok(String.format("Rs %.2f added to %s (%s)", amount, str(to, "name"), str(to, "userid")));
    }

    private static JsonObject balanceRequest(StandInServer s, JsonObject caller, JsonObject p) {
        if (num(p, "amount") <= 0 || str(p, "transactionId").isEmpty()) {
            return fail("Enter the amount and the transaction id");
        }
        JsonObject row = p.deepCopy();
        row.addProperty("id", String.valueOf(s.list("balanceRequests").size() + 1));
        row.addProperty("userid", str(caller, "userid"));
        row.addProperty("status", "Pending");
        s.record("balanceRequests", row);
        JsonObject out = ok(String.format("Balance request of Rs %.2f sent for approval", num(p, "amount")));
        out.addProperty("id", str(row, "id"));
        return out;
    }

    private static JsonObject addUser(StandInServer s, JsonObject caller, JsonObject p) {
        String mobile = str(p, "mobile");
        if (num(caller, "roleId") >= 6) {
            return fail("You dont have Access! Contact Admin for details");
        } else if (!mobile.matches("\\d{10}")) {
            return fail("Enter a valid 10 digit mobile number");
        } else if (find(s.list("users"), "mobile", mobile) != null) {
            return fail("Mobile number " + mobile + " is already registered");
        }
        JsonObject u = new JsonObject();
        String userid = "SM" + (1001 + s.list("users").size());
        u.addProperty("userid", userid);
        u.addProperty("password", "pass@" + UUID.randomUUID().toString().substring(0, 6));
        u.addProperty("roleId", (int) num(caller, "roleId") + 1);
        u.addProperty("wlId", str(caller, "wlId"));
        u.addProperty("upline", str(caller, "userid"));
        for (String key : new String[]{"name", "firmName", "email", "mobile", "address", "city", "state"}) {
            u.addProperty(key, str(p, key));
        }
        u.addProperty("pincode", str(p, "pinCode"));
        u.addProperty("country", "India");
        for (String key : new String[]{"balance", "dmrbalance", "panBalance", "settlementbalance", "lockedAmount"}) {
            u.addProperty(key, 0);
        }
        for (String key : new String[]{"agentcodes", "micratmuser", "bankDetails"}) {
            u.add(key, new JsonArray());
        }
        s.list("users").add(u);
        JsonArray details = new JsonArray();
        details.add(CoreApi.userDetails(u));
        return withRows(ok("User " + userid + " created. The password is sent to " + mobile), "userDetails", details);
    }

    /** The caller's downline users of a role ("0" or "" for every role), only the one with the mobile when given. */
    private static JsonObject users(StandInServer s, JsonObject caller, String roleId, String mobile) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (isDownline(u, caller) && (roleId.isEmpty() || roleId.equals("0") || roleId.equals(str(u, "roleId")))
                    && (mobile.isEmpty() || mobile.equals(str(u, "mobile")))) {
                out.add(CoreApi.userDetails(u));
            }
        }
        return withRows(out.size() > 0 ? ok(out.size() + " users") : fail("No user found"), "userDetails", out);
    }

    private static JsonObject walletToPan(JsonObject caller, double amount) {
        if (amount <= 0) {
            return fail("Enter a valid amount");
        } else if (num(caller, "balance") < amount) {
            return fail("Insufficient wallet balance");
        }
        caller.addProperty("balance", num(caller, "balance") - amount);
        caller.addProperty("panBalance", num(caller, "panBalance") + amount);
        JsonObject out = ok(String.format("Rs %.2f moved to the PAN wallet", amount));
        out.addProperty("balance", num(caller, "balance"));
        out.addProperty("panBalance", num(caller, "panBalance"));
        return out;
    }

    private static JsonObject agencyRequest(StandInServer s, JsonObject caller, JsonObject p) {
        for (String key : new String[]{"organization", "name", "address", "mobile", "pan", "aadhaar", "email"}) {
            if (str(p, key).isEmpty()) {
                return fail("Enter the " + key);
            }
        }
        if (!str(p, "pan").matches("[A-Z]{5}[0-9]{4}[A-Z]") || !str(p, "aadhaar").matches("\\d{12}")) {
            return fail("Enter a valid PAN and Aadhaar number");
        } else if (find(s.list("panAgencies"), "pan", str(p, "pan")) != null) {
            return fail("An agency with PAN " + str(p, "pan") + " is already registered");
        }
        JsonObject row = p.deepCopy();
        row.addProperty("userid", str(caller, "userid"));
        row.addProperty("couponId", "UTIPSA" + (10001 + s.list("panAgencies").size()));
        row.addProperty("status", "Active");
        s.record("panAgencies", row);
        return ok("Agency registered. PSA ID: " + str(row, "couponId"));
    }

    /** Coupons for the caller's agency with the given mobile, paid from the PAN wallet. */
    private static JsonObject couponRequest(StandInServer s, JsonObject caller, JsonObject p) {
        JsonObject agency = find(all(s, "panAgencies", caller), "mobile", str(p, "mobile"));
        int coupons = (int) num(p, "coupon");
        double cost = coupons * num(s.state, "panCouponPrice");
        if (agency == null) {
            return fail("No PAN agency with mobile " + str(p, "mobile"));
        } else if (coupons < 1) {
            return fail("Enter the number of coupons");
        } else if (num(caller, "panBalance") < cost) {
            return fail(String.format("Insufficient PAN wallet balance: %d coupons cost Rs %.2f", coupons, cost));
        }
        caller.addProperty("panBalance", num(caller, "panBalance") - cost);
        JsonObject row = new JsonObject();
        row.addProperty("userid", str(caller, "userid"));
        row.addProperty("couponId", str(agency, "couponId"));
        row.addProperty("coupon", String.valueOf(coupons));
        row.addProperty("amount", String.format("%.2f", cost));
        row.addProperty("status", "Success");
        s.record("panCoupons", row);
        return ok(coupons + " coupons issued to PSA ID " + str(agency, "couponId"));
    }

    private static JsonObject giblRegister(StandInServer s, JsonObject caller, JsonObject p) {
        for (String key : new String[]{"firstName", "lastName", "mobile", "email"}) {
            if (str(p, key).isEmpty()) {
                return fail("Enter the " + key);
            }
        }
        JsonObject row = p.deepCopy();
        row.addProperty("userid", str(caller, "userid"));
        row.addProperty("token", UUID.randomUUID().toString());
        s.record("giblRegistrations", row);
        return ok("Registered for insurance");
    }

    private static String insurancePage(StandInServer s, Map<String, String> query) {
        JsonObject registration = find(s.list("giblRegistrations"), "token", query.get("token"));
        if (registration == null) {
            return "<html><body><h1>Session expired</h1></body></html>";
        }
        String[] categories = {"Insurance", "Car insurance", "Insurance", "Two wheeler insurance"};
        String cat = query.getOrDefault("cat", "0");
        return "<html><body><h1>" + categories[cat.matches("[0-3]") ? Integer.parseInt(cat) : 0] + "</h1><p>Policy holder: "
                + str(registration, "firstName") + " " + str(registration, "lastName") + ", " + str(registration, "mobile") + "</p></body></html>";
    }

    /** The KYC rows the caller submitted between the dates, only for users of userType (a role id) when given. */
    private static JsonObject kycReport(StandInServer s, JsonObject caller, JsonObject p) {
        JsonArray out = new JsonArray();
        String userType = str(p, "userType");
        for (JsonElement e : s.between("kyc", caller, str(p, "fromDate"), str(p, "toDate"))) {
            JsonObject kycUser = s.findUser(str(e.getAsJsonObject(), "userId"));
            if (userType.isEmpty() || userType.equals("0") || (kycUser != null && userType.equals(str(kycUser, "roleId")))) {
                out.add(e);
            }
        }
        return withRows(ok("KYC report"), "report", out);
    }

    /** Multipart: text parts userId (the uploader) and kycuserId (the downline user), and the six documents. */
    private static JsonObject kycUpload(StandInServer s, StandInServer.Request r) {
        Map<String, String> texts = new HashMap<>();
        JsonObject files = new JsonObject();
        String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9);
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String filename = attribute(head, "filename");
            if (filename == null) {
                texts.put(attribute(head, "name"), content);
            } else {
                JsonObject file = new JsonObject();
                file.addProperty("name", filename);
                file.addProperty("size", content.length());
                files.add(attribute(head, "name"), file);
            }
        }
        JsonObject uploader = s.findUser(texts.get("userId"));
        JsonObject kycUser = s.findUser(texts.get("kycuserId"));
        if (uploader == null || kycUser == null || !isDownline(kycUser, uploader)) {
            return fail("Choose a user of your downline");
        }
        JsonObject row = new JsonObject();
        for (int i = 0; i < KYC_PARTS.length; i++) {
            if (!files.has(KYC_PARTS[i]) || num(files.getAsJsonObject(KYC_PARTS[i]), "size") == 0) {
                return fail("Upload all six documents");
            }
            row.addProperty(KYC_KEYS[i], str(files.getAsJsonObject(KYC_PARTS[i]), "name"));
        }
        row.addProperty("id", s.list("kyc").size() + 1);
        row.addProperty("userid", str(uploader, "userid"));
        row.addProperty("userId", str(kycUser, "userid"));
        row.addProperty("name", str(kycUser, "name"));
        row.addProperty("mobile", str(kycUser, "mobile"));
        row.addProperty("status", "Pending");
        row.addProperty("remarks", "Under review");
        row.add("files", files);
        s.record("kyc", row);
        return ok("KYC of " + str(kycUser, "name") + " submitted");
    }

    private static JsonObject bookMicroAtm(StandInServer s, JsonObject caller, JsonObject p) {
        double charge = num(s.state, "matmCharge");
        for (String key : new String[]{"name", "mobile", "email", "address"}) {
            if (str(p, key).isEmpty()) {
                return fail("Enter the " + key);
            }
        }
        if (find(s.list("matmBookings"), "userid", str(caller, "userid")) != null) {
            return fail("A micro ATM is already booked");
        } else if (num(caller, "balance") < charge) {
            return fail("Insufficient wallet balance");
        }
        caller.addProperty("balance", num(caller, "balance") - charge);
        JsonObject row = p.deepCopy();
        row.addProperty("userid", str(caller, "userid"));
        row.addProperty("amount", charge);
        row.addProperty("status", "Booked");
        s.record("matmBookings", row);
        return ok(String.format("Micro ATM booked. Rs %.2f debited from your wallet", charge));
    }

    private static boolean isDownline(JsonObject user, JsonObject upline) {
        return str(user, "upline").equals(str(upline, "userid"));
    }

    private static JsonArray all(StandInServer s, String kind, JsonObject user) {
        return s.between(kind, user, "", "9999");
    }

    private static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (value.isEmpty() || value.equals(str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (value != null && !value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withRows(JsonObject reply, String key, JsonArray rows) {
        reply.add(key, rows);
        return reply;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
