// Stand-in for the Bluetooth receipt printer SDK's device: printers are paired by name; output goes to files in <files dir>/printer-out.
package com.finance.softmint.print;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AEMScrybeDevice {
    private final File outDir;
    private final ArrayList<String> paired = new ArrayList<>();
    private AEMPrinter printer;

    public AEMScrybeDevice(IAemScrybe listener) {
        File base = listener instanceof Context ? ((Context) listener).getFilesDir()
                : new File(System.getProperty("java.io.tmpdir"));
        outDir = new File(base, "printer-out");
    }

    public String pairPrinter(String name) {
        if (!paired.contains(name)) {
            paired.add(name);
        }
        return "Paired " + name;
    }

    public ArrayList<String> getPairedPrinters() {
        return new ArrayList<>(paired);
    }

    public void connectToPrinter(String name) throws IOException {
        if (!paired.contains(name)) {
            throw new IOException("Service discovery failed");
        }
        disConnectPrinter();
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            throw new IOException("Cannot create " + outDir);
        }
        printer = new AEMPrinter(outDir, name);
    }

    public AEMPrinter getAemPrinter() {
        return printer;
    }

    public void disConnectPrinter() throws IOException {
        if (printer != null) {
            printer.close();
            printer = null;
        }
    }
}
