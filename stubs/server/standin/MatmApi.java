package standin;

/** Stand-in endpoints: micro-ATM log and report (issue 10). */
public class MatmApi {
    public static void register(StandInServer s) {
    }
}
