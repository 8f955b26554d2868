package com.finance.softmint.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.activity.service.MobileRechargeActivity;

/**
 * Picks a phone contact with the platform picker and opens the recharge for its number
 * ("mobfrom"="contact", "mobile" = the last ten digits).
 */
public class GetContactsActivity extends AppCompatActivity {

    private static final int PICK_CONTACT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String number = cursor.getString(0).replaceAll("[^0-9]", "");
                    Intent intent = new Intent(this, MobileRechargeActivity.class);
                    intent.putExtra("mobfrom", "contact");
                    intent.putExtra("mobile", number.substring(Math.max(0, number.length() - 10)));
                    startActivity(intent);
                }
            }
        }
        finish();
    }
}
