package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.num;
import static standin.StandInServer.ok;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Stand-in endpoints: login, OTP login, passwords, news, balances, agent codes, languages, translation. */
public class CoreApi {
    private static final Random RANDOM = new Random();

    public static void register(StandInServer s) {
        s.open("/rest/userotpLogin", r -> login(s, r, true));
        s.open("/rest/userLogin", r -> login(s, r, false));
        s.open("/rest/forgetPassword", r -> {
            for (JsonElement e : s.list("users")) {
                if (str(e.getAsJsonObject(), "mobile").equals(str(r.input, "mobile"))) {
                    return ok("Your password has been sent to your registered mobile number");
                }
            }
            return fail("Mobile number is not registered");
        });
        s.post("/rest/changePassword", r -> {
            JsonObject p = r.payload("ChangePassword");
            if (!str(p, "oldPassword").equals(str(r.user, "password"))) {
                return fail("Old password is wrong");
            }
            if (str(p, "newPassword").isEmpty() || !str(p, "newPassword").equals(str(p, "confirmPassword"))) {
                return fail("New and confirm password do not match");
            }
            r.user.addProperty("password", str(p, "newPassword"));
            return ok("Password changed successfully");
        });
        s.post("/rest/news", r -> {
            for (JsonElement e : s.list("news")) {
                if (str(e.getAsJsonObject(), "wlId").equals(str(r.payload("News"), "wlId"))) {
                    JsonObject out = ok("News");
                    out.add("news", e);
                    return out;
                }
            }
            return fail("No news");
        });
        s.post("/rest/checkBalance", r -> {
            JsonObject out = ok("Balance");
            out.addProperty("wallet", num(r.user, "balance"));
            out.addProperty("panwallet", num(r.user, "panBalance"));
            return out;
        });
        s.post("/rest/getSettlementBalanceAndroid", r -> {
            JsonObject out = ok("Balance");
            out.addProperty("wallet", num(r.user, "balance"));
            out.addProperty("settlementbalance", num(r.user, "settlementbalance"));
            out.addProperty("eligiblewallet", num(r.user, "settlementbalance"));
            out.addProperty("eligiblebank", num(r.user, "settlementbalance"));
            return out;
        });
        s.post("/rest/fetchagentcode", r -> {
            if (r.user.getAsJsonArray("agentcodes").size() == 0) {
                return fail("No agent code for this user");
            }
            JsonObject out = ok("Agent codes");
            out.add("agentcode", r.user.get("agentcodes"));
            out.add("micratmuser", r.user.get("micratmuser"));
            return out;
        });
        s.open("/rest/getLangs", r -> {
            JsonArray codes = new JsonArray();
            codes.add("en");
            s.state.getAsJsonObject("translations").keySet().forEach(codes::add);
            JsonObject out = new JsonObject();
            out.add("text", codes);
            return out;
        });
        s.open("/rest/translate", r -> translate(s, r.query.getOrDefault("text", ""), r.query.getOrDefault("lang", "")));
    }

    /** Word by word from the seed's table for the target language ("hi" or "en-hi"); unknown words stay. */
    private static JsonObject translate(StandInServer s, String text, String lang) {
        JsonObject words = s.state.getAsJsonObject("translations").getAsJsonObject(lang.substring(lang.indexOf('-') + 1));
        StringBuilder out = new StringBuilder();
        for (String word : text.split(" ")) {
            String key = word.toLowerCase().replaceAll("[^\\p{L}\\p{N}]", "");
            out.append(out.length() > 0 ? " " : "").append(words != null && words.has(key) ? str(words, key) : word);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("lang", lang);
        JsonArray texts = new JsonArray();
        texts.add(out.toString());
        reply.add("text", texts);
        return reply;
    }

    /** Users with "otpLogin" get status "3" and a fresh OTP first; the OTP screen then logs in without it. */
    private static JsonObject login(StandInServer s, StandInServer.Request r, boolean otpStep) {
        JsonObject auth = r.payload("Authentication");
        JsonObject user = s.findUser(str(auth, "username"));
        if (user == null || !str(user, "password").equals(str(auth, "password"))) {
            return fail("Invalid user id or password");
        }
        user.add("token", r.payload("Token"));
        JsonObject out = new JsonObject();
        if (otpStep && user.has("otpLogin") && user.get("otpLogin").getAsBoolean()) {
            out.addProperty("status", "3");
            out.addProperty("message", "OTP sent to your registered mobile number");
            out.addProperty("OTP1", String.format("%06d", RANDOM.nextInt(1000000)));
            return out;
        }
        out.addProperty("status", "1");
        out.addProperty("message", "Login Successfully!");
        out.add("userDetails", userDetails(user));
        JsonArray codes = user.getAsJsonArray("agentcodes");
        out.addProperty("agentcode", codes.size() > 0 ? str(codes.get(0).getAsJsonObject(), "agentcode") : null);
        out.add("bankDetails", user.get("bankDetails"));
        return out;
    }

    /** A user of the seed data as the app's UserDetails reads it. */
    static JsonObject userDetails(JsonObject user) {
        JsonObject d = new JsonObject();
        String[][] keys = {{"userid", "userId"}, {"wlId", "wlId"}, {"roleId", "roleId"}, {"name", "name"},
                {"firmName", "firmName"}, {"email", "email"}, {"mobile", "mobile"}, {"address", "address"},
                {"city", "city"}, {"state", "state"}, {"pincode", "pinCode"}, {"country", "country"},
                {"aadhar", "adhar"}, {"pan", "pan"}, {"balance", "balance"}, {"dmrbalance", "dmrbalance"},
                {"panBalance", "panBalance"}, {"lockedAmount", "lockedAmount"}};
        for (String[] k : keys) {
            JsonElement v = user.get(k[0]);
            if (v != null) {
                d.add(k[1], v);
            }
        }
        d.addProperty("createdDate", "2024-01-15");
        d.addProperty("createdTime", "10:30:00");
        return d;
    }
}
