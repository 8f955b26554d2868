// Stand-in for the Bluetooth receipt printer SDK's printer: text goes to <name>.txt, each image to <name>-<n>.png.
package com.finance.softmint.print;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class AEMPrinter {
    private final File dir;
    private final String name;
    private boolean closed;

    AEMPrinter(File dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    public void setCarriageReturn() throws IOException {
        write("\n");
    }

    public void POS_ThreeInchCENTER() throws IOException {
        write("[center]\n");
    }

    public void setLineFeed(int lines) throws IOException {
        for (int i = 0; i < lines; i++) {
            write("\n");
        }
    }

    public void print(String text) throws IOException {
        write(text);
    }

    public void printImage(Bitmap bitmap, Context context, byte mode) throws IOException {
        checkOpen();
        int n = 1;
        File image;
        while ((image = new File(dir, name + "-" + n + ".png")).exists()) {
            n++;
        }
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        write("[image " + image.getName() + "]\n");
    }

    void close() {
        closed = true;
    }

    private void write(String text) throws IOException {
        checkOpen();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".txt"), true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("Printer " + name + " is not connected");
        }
    }
}
