// Stand-in for the micro-ATM SDK and its card reader: checks the merchant, then withdraws, deposits, tells the balance or the mini statement (TYPE 2/3/4/7) of the card in the reader.
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fingpay.microatmsdk.data.MiniStatementModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class MicroAtmLoginScreen extends Activity {
    private static final String TAG = "MicroAtmLoginScreen";
    private static final Map<String, String> MERCHANTS = Collections.singletonMap("MATM1001", "matm@1001");
    /** The cards the reader knows, by number. */
    private static final Map<String, Card> CARDS = new LinkedHashMap<>();
    /** The number of the card in the reader. */
    public static String card;

    static {
        reset();
    }

    /** Back to the opening balances, the first card in the reader. */
    public static void reset() {
        CARDS.clear();
        CARDS.put("6521601234564321", new Card("State Bank of India", "RUPAY", 10000));
        CARDS.put("4000123412347890", new Card("HDFC Bank", "VISA", 2500));
        card = "6521601234564321";
    }

    private static class Card {
        final String bank;
        final String type;
        double balance;
        /** Newest first. */
        final ArrayList<MiniStatementModel> lines = new ArrayList<>();

        Card(String bank, String type, double balance) {
            this.bank = bank;
            this.type = type;
            post("Cr", balance, "OPENING BALANCE");
        }

        void post(String txnType, double amount, String narration) {
            balance += txnType.equals("Dr") ? -amount : amount;
            lines.add(0, new MiniStatementModel(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), txnType,
                    String.format("%.2f", amount), narration));
        }
    }

    /**
     * Answers in onCreate and finishes at once, showing no screen and reaching no card reader,
     * unlike the SDK's interactive screen. It always returns RESULT_OK, even when check fails, and
     * a failure shows up only as TRANS_STATUS false with the reason in MESSAGE.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int type = in.getIntExtra("TYPE", 0);
        double amount = type == 2 || type == 3 ? parse(in.getStringExtra("AMOUNT")) : 0;
        Card c = CARDS.get(card);
        String error = check(in, type, amount, c);
        Intent out = new Intent()
                .putExtra("TYPE", type)
                .putExtra("TRANS_TYPE", type == 2 ? "CW" : type == 3 ? "CD" : type == 4 ? "BE" : "MS")
                .putExtra("TXN_ID", in.getStringExtra("TXN_ID"))
                .putExtra("MOBILE_NUMBER", in.getStringExtra("MOBILE_NUMBER"))
                .putExtra("CARD_NAME", "XXXXXXXXXXXX" + card.substring(card.length() - 4))
                .putExtra("BANK_NAME", c.bank)
                .putExtra("CARD_TYPE", c.type)
                .putExtra("TERMINAL_ID", "STANDIN1")
                .putExtra("TRANS_STATUS", error == null)
                .putExtra("MESSAGE", error == null ? "Transaction Successful" : error);
        if (error == null) {
            if (type == 2 || type == 3) {
                c.post(type == 2 ? "Dr" : "Cr", amount, type == 2 ? "MATM CASH WITHDRAWAL" : "MATM CASH DEPOSIT");
            } else if (type == 7) {
                out.putParcelableArrayListExtra("LIST", new ArrayList<>(c.lines.subList(0, Math.min(5, c.lines.size()))));
            }
            out.putExtra("TRANS_AMOUNT", amount)
                    .putExtra("BALANCE_AMOUNT", c.balance)
                    .putExtra("RRN", String.format("%012d", System.currentTimeMillis() % 1000000000000L));
        }
        Log.d(TAG, "TYPE " + type + ", TXN_ID " + in.getStringExtra("TXN_ID") + ": " + out.getStringExtra("MESSAGE"));
        setResult(RESULT_OK, out);
        finish();
    }

    private static String check(Intent in, int type, double amount, Card c) {
        String password = MERCHANTS.get(in.getStringExtra("MERCHANT_USERID"));
        if (password == null || !password.equals(in.getStringExtra("MERCHANT_PASSWORD"))) {
            return "Invalid merchant id or password";
        } else if (type != 2 && type != 3 && type != 4 && type != 7) {
            return "Invalid transaction type";
        } else if ((type == 2 || type == 3) && !(amount > 0)) {
            return "Invalid amount";
        } else if (type == 2 && amount > c.balance) {
            return "Insufficient funds";
        }
        return null;
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }
}
