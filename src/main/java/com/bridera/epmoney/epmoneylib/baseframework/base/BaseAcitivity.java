package com.bridera.epmoney.epmoneylib.baseframework.base;

import androidx.appcompat.app.AppCompatActivity;

/** The library's screens. */
public class BaseAcitivity extends AppCompatActivity {
}
