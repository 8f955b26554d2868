package com.finance.softmint;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.finance.softmint.model.p2a.checkregister.P2AMoneyUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class FoundationTest {
    @Test
    public void accountTravelsInAnIntent() {
        P2AMoneyUser user = new com.google.gson.Gson().fromJson("{\"BeneAccNo\":\"1234567890\"}", P2AMoneyUser.class);
        Intent intent = new Intent().putExtra("Data", user);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        back.setExtrasClassLoader(P2AMoneyUser.class.getClassLoader());
        assertEquals("1234567890", ((P2AMoneyUser) back.getParcelableExtra("Data")).getBeneAccNo());
    }
}
