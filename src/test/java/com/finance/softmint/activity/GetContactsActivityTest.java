/*
 * Checks that picking a phone contact leads to a mobile recharge for that number. A
 * ContentProvider registered under the contacts authority answers queries with one formatted
 * number. The screen's pick request is answered with a contact URI, and the recharge screen it
 * then starts is built from the started Intent. Once requests settle, that screen must show the
 * number without country code or punctuation, and the operator.
 */
package com.finance.softmint.activity;

import static com.finance.softmint.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.finance.softmint.R;
import com.finance.softmint.activity.service.MobileRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class GetContactsActivityTest {

    /** The phone's contacts: one number, written the way people save it. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Each query gets the same one-column cursor with one row, whatever the URI, projection or
         * selection, so any picked contact id reads "+91 98765-43210".
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER});
            cursor.addRow(new Object[]{"+91 98765-43210"});
            return cursor;
        }

        /**
         * Like the insert, delete and update below, this is not needed by the test and returns
         * null or 0.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void opensTheRechargeForThePickedContactsNumber() {
        StandIn.signIn("SM1001", "pass@1001");
        // "com.android.contacts" is the ContactsContract authority, so the app's queries on
        // Phone.CONTENT_URI reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        GetContactsActivity screen = Robolectric.buildActivity(GetContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetContactsActivity.class)).setup().get();
        // The screen asks for a pick as soon as it is created; the request is read from the
        // pending started-for-result Intents.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK + " " + Phone.CONTENT_URI, pick.getAction() + " " + pick.getData());
        // Contact id "7" has no effect on the number, since Contacts.query ignores the URI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
        assertTrue(screen.isFinishing());

        MobileRechargeActivity recharge = Robolectric.buildActivity(MobileRechargeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StandIn.settle();
        // "+91 98765-43210" must show as "9876543210", without the +91 prefix, the space or the
        // dash, and "AIRTEL" must be filled once open's requests settle.
        assertEquals("9876543210 AIRTEL", text(recharge.getWindow().getDecorView(), R.id.edit_number) + " "
                + text(recharge.getWindow().getDecorView(), R.id.tv_operator));
    }
}
