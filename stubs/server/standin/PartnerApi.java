package standin;

/** Stand-in endpoints: the partner AEPS library's API (issue 11). */
public class PartnerApi {
    public static void register(StandInServer s) {
    }
}
