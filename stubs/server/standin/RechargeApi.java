package standin;

/** Stand-in endpoints: operators, recharge, plan info, offers, bills, complaints, reports (issue 6). */
public class RechargeApi {
    public static void register(StandInServer s) {
    }
}
