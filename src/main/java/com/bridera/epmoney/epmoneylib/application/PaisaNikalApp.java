// Skeleton: compiles its callers; the aeps issue writes it.
package com.bridera.epmoney.epmoneylib.application;

import android.app.Application;

public class PaisaNikalApp {
    public static void init(Application application) {
    }
}
