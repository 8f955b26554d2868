/*
 * Shows a preview of the image file whose path arrives in the launching intent's "Data" extra, and
 * prints that file on a Bluetooth printer through AEMScrybeDevice and AEMPrinter. Tapping the
 * print button pairs a fixed printer name, loads the paired list into printerList and opens a
 * context menu with one entry per printer. Choosing an entry connects to that printer, stores its
 * AEMPrinter in m_AemPrinter, sends batteryStatusCommand and then prints the file scaled to 384 by
 * 384 through RasterBT. m_AemPrinter stays null until a connection succeeds, and the print paths
 * check it before use; onDestroy disconnects the device.
 */
package com.finance.softmint.print;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PrintSelectActivity extends AppCompatActivity implements IAemScrybe {
    private ImageView mPreview;
    private String mFilePath;
    /**
     * Names shown in the printer context menu; onShowPairedPrinters and onDiscoveryComplete each
     * replace the whole list rather than appending to it.
     */
    ArrayList<String> printerList;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private TextView mPrint;
    AEMScrybeDevice m_AemScrybeDevice;
    /**
     * Null until onContextItemSelected connects; RasterBT does not check it, so every caller must
     * test it first.
     */
    AEMPrinter m_AemPrinter = null;
    /**
     * Raw command characters that are turned into a String and sent right after connecting, before
     * the image is printed.
     */
    char[] batteryStatusCommand = {0x1B, '~', 'B', 'P', '|', 'G', 'E', 'T', '|', 'B', 'A', 'T', '_', 'S', 'T', (char) 0x5e};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_select);
        // If the extra is missing this is null; getBitmap then catches the failure, and the
        // preview is given a null bitmap.
        mFilePath = getIntent().getStringExtra("Data");
        // This activity implements IAemScrybe and is passed to the device object it talks to.
        m_AemScrybeDevice = new AEMScrybeDevice(this);
        printerList = new ArrayList<>();
        init();
    }

    private void init() {
        mPreview = findViewById(R.id.previewPrint);
        mPrint = findViewById(R.id.btn_print);
        // Registering the button lets openContextMenu(mPrint) show the printer list; a long press
        // on the button opens the same menu.
        registerForContextMenu(mPrint);
        mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowPairedPrinters(mPrint);
            }
        });
        mPreview.setImageBitmap(getBitmap(mFilePath));
    }


    private void uriToBitmap(Uri selectedFileUri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            Bitmap bitmap = Bitmap.createScaledBitmap(image, 577, 700, false);
            if (m_AemPrinter == null) {
                Toast.makeText(this, "Printer not connected", Toast.LENGTH_SHORT).show();
                return;
            }
            RasterBT(bitmap);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the connection before decoding, so nothing is decoded without a printer; a file that
     * fails to decode is skipped without a message. Example: a 1080 by 1920 photo is stretched to
     * 384 by 384, ignoring its aspect ratio, and filter false means nearest-neighbour sampling.
     */
    public void onPrintImageRaster(String url) {
        if (m_AemPrinter == null) {
            Toast.makeText(this, "Printer not connected", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap fileBitMap = getBitmap(url);
        if (fileBitMap != null) {
            Bitmap bitmap = Bitmap.createScaledBitmap(fileBitMap, 384, 384, false);
            RasterBT(bitmap);
        }
    }


    /**
     * Frames the image with two carriage returns, a centring command for a three-inch head, the
     * image itself, six line feeds and two more carriage returns. Any IOException from the printer
     * is shown in a non-cancelable alert.
     */
    protected void RasterBT(Bitmap bitmap) {
        try {
            m_AemPrinter.setCarriageReturn();
            m_AemPrinter.setCarriageReturn();
            m_AemPrinter.POS_ThreeInchCENTER();
            m_AemPrinter.printImage(bitmap, this, (byte) 1);
            m_AemPrinter.setLineFeed(6);
            m_AemPrinter.setCarriageReturn();
            m_AemPrinter.setCarriageReturn();
        } catch (IOException e) {
            showAlert("IO EX:  " + e.toString());
        }
    }

    public void showAlert(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PrintSelectActivity.this);
        // Because the dialog is not cancelable, only the OK button closes it, and that button does
        // nothing else.
        builder.setMessage(s)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDiscoveryComplete(ArrayList<String> alPrinters) {
        printerList = alPrinters;
        for (int i = 0; i < alPrinters.size(); i++) {
            String printer = alPrinters.get(i);
            String status = m_AemScrybeDevice.pairPrinter(printer);
            Log.e("STATUS", status);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select Printer to connect");
        // Every item reuses the button's view id as its item id, so onContextItemSelected tells
        // printers apart by title, not by id.
        for (int i = 0; i < printerList.size(); i++) {
            menu.add(Menu.NONE, v.getId(), Menu.NONE, printerList.get(i));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        super.onContextItemSelected(item);
        // The item's title is the printer name that is passed to connectToPrinter.
        String mPrinter = item.getTitle().toString();
        try {
            m_AemScrybeDevice.connectToPrinter(mPrinter);
            // Set only after connectToPrinter returns without throwing, so a failed connect leaves
            // any earlier printer reference in place.
            m_AemPrinter = m_AemScrybeDevice.getAemPrinter();
            Toast.makeText(this, "Connected with " + mPrinter, Toast.LENGTH_SHORT).show();
            String batteryStatus = new String(batteryStatusCommand);
            m_AemPrinter.print(batteryStatus);
            // One menu choice both connects and prints mFilePath.
            onPrintImageRaster(mFilePath);
        } catch (IOException e) {
            // The toast is chosen by substring matches on the exception message, with a generic
            // message for anything else.
            if (e.getMessage().contains("Service discovery failed")) {
                Toast.makeText(this, "Not Connected\n" + mPrinter + " is unreachable or off" + " otherwise it is connected with other device", Toast.LENGTH_SHORT).show();
            } else if (e.getMessage().contains("Device or resource busy")) {
                Toast.makeText(this, "the device is already connected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Unable to connect", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // A failed disconnect is only printed, so super.onDestroy always runs.
        if (m_AemScrybeDevice != null) {
            try {
                m_AemScrybeDevice.disConnectPrinter();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }


    /**
     * @param v Button
     */
    public void onShowPairedPrinters(View v) {
        // A fixed printer name is paired before the paired list is fetched.
        String mPrinter = "BTprinter0314";
        m_AemScrybeDevice.pairPrinter(mPrinter);
        printerList = m_AemScrybeDevice.getPairedPrinters();


        // An empty list shows an alert instead of an empty menu.
        if (printerList.size() > 0) {
            openContextMenu(mPrint);
        } else {
            showAlert("No Paired Printers found");
        }
    }


    /**
     * Public with a single View parameter, the signature a layout onClick handler needs.
     */
    public void onDisconnectDevice(View view) {
        if (m_AemScrybeDevice != null) {
            try {
                m_AemScrybeDevice.disConnectPrinter();
                Toast.makeText(this, "disconnected", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the file at full size as ARGB_8888. A null or missing path or an undecodable file
     * gives null, and try-with-resources closes the stream even if decoding throws.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
