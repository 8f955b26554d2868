package standin;

/** Stand-in endpoints: AEPS, Aadhaar Pay, e-KYC, mini statements, AEPS reports and settlement (issue 9). */
public class AepsApi {
    public static void register(StandInServer s) {
    }
}
