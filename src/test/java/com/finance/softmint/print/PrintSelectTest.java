/*
 * Checks that a receipt image opened in PrintSelectActivity reaches the chosen printer. The test
 * writes a 300×500 PNG into the app's files dir and opens the screen with its path in the "Data"
 * extra. It then taps print and picks the first printer in the dialog. Finally it checks the
 * connect toast, the text the printer was sent, and the size of the image it was sent.
 */
package com.finance.softmint.print;

import static com.finance.softmint.UserScreens.open;
import static com.finance.softmint.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.finance.softmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PrintSelectTest {

    @Test
    public void receiptImageGoesToThePairedPrinter() throws IOException {
        File receipt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            // PNG compression is lossless, so the quality argument of 100 has no effect here.
            Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrintSelectActivity screen = open(PrintSelectActivity.class, new Intent().putExtra("Data", receipt.getAbsolutePath()));
        tap(screen, R.id.btn_print);
        // Picks the first entry of the printer list that the print tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertEquals("Connected with BTprinter0314", ShadowToast.getTextOfLatestToast());
        // AEMScrybeDevice writes its output under printer-out in the files dir of the Context it
        // is given. Text goes to <name>.txt and each image to <name>-<n>.png.
        File out = new File(screen.getFilesDir(), "printer-out");
        String text = new String(Files.readAllBytes(new File(out, "BTprinter0314.txt").toPath()), StandardCharsets.UTF_8);
        // The order and the count of line ends are checked exactly, so any extra or missing feed
        // fails the test. The -1 means this was the printer's first image.
        assertEquals("\u001B~BP|GET|BAT_ST^\n\n[center]\n[image BTprinter0314-1.png]\n\n\n\n\n\n\n\n\n", text);
        Bitmap printed = BitmapFactory.decodeFile(new File(out, "BTprinter0314-1.png").getPath());
        // The printer saves the bitmap as it receives it, so this 384×384 size, from a 300×500
        // source, must come from the screen's own resize.
        assertTrue(printed.getWidth() == 384 && printed.getHeight() == 384);
    }
}
