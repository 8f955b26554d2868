package standin;

/** Stand-in endpoints: users and wallet, PAN, insurance, KYC, micro-ATM purchase, own bank accounts (issue 7). */
public class UsersApi {
    public static void register(StandInServer s) {
    }
}
