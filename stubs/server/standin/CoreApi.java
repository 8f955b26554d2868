package standin;

/** Stand-in endpoints: login, OTP login, passwords, news, balances, agent codes, languages, translation (issue 5). */
public class CoreApi {
    public static void register(StandInServer s) {
    }
}
