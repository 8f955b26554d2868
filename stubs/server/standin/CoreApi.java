package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Stand-in endpoints: login, OTP login, passwords, news, balances, agent codes, languages, translation (issue 5). */
public class CoreApi {
    private static final Random RANDOM = new Random();

    public static void register(StandInServer s) {
        s.open("/rest/userotpLogin", r -> login(s, r, true));
        s.open("/rest/userLogin", r -> login(s, r, false));
    }

    /** Users with "otpLogin" get status "3" and a fresh OTP first; the OTP screen then logs in without it. */
    private static JsonObject login(StandInServer s, StandInServer.Request r, boolean otpStep) {
        JsonObject auth = r.payload("Authentication");
        JsonObject user = s.findUser(str(auth, "username"));
        if (user == null || !str(user, "password").equals(str(auth, "password"))) {
            return fail("Invalid user id or password");
        }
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
