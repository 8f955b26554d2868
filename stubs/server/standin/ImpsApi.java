package standin;

/** Stand-in endpoints: Express IMPS, IMPS, ICICI IMPS, move to bank (issue 8). */
public class ImpsApi {
    public static void register(StandInServer s) {
    }
}
