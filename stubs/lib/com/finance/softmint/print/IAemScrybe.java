// Stand-in for the Bluetooth receipt printer SDK's discovery callback.
package com.finance.softmint.print;

import java.util.ArrayList;

public interface IAemScrybe {

    void onDiscoveryComplete(ArrayList<String> printers);
}
