package com.bridera.epmoney.epmoneylib.mvp.model;

import androidx.appcompat.app.AppCompatActivity;

/** The transaction tabs keep no state of their own. */
public class AepsTransactionActivityModel {
    public AepsTransactionActivityModel(AppCompatActivity activity) {
    }
}
