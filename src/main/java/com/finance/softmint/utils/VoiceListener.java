/*
 * Receives speech recognition callbacks and writes the outcome into the given EditText: the top
 * result on success, or the text "error" with the code on failure. The other callbacks only log or
 * do nothing.
 */
package com.finance.softmint.utils;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;

public class VoiceListener implements RecognitionListener {

    private EditText textView;
    private static final String TAG="RecognitionListener";

    public VoiceListener(EditText editText) {
        this.textView=editText;
    }
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {
        Log.d(TAG,"onRmsChanged");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Log.d(TAG,"onBufferReceived");
    }

    @Override
    public void onEndOfSpeech() {
        Log.d(TAG,"onEndofSpeech");


    }

    @Override
    public void onError(int error) {
        Log.d(TAG,"error " + error);
        // The raw numeric code is shown in the field, for example "error 7".
        textView.setText("error " + error);
    }

    @Override
    public void onResults(Bundle results) {
        String strResult;
        StringBuilder sb=new StringBuilder();
        Log.d(TAG,"onResults "+results);
        ArrayList matches=results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        for (int i=0;i<matches.size();i++){
            Log.d(TAG,"result "+matches.get(i));
            sb.append(matches.get(i));
        }

        // Non-numeric results have their whitespace stripped
        if (!UtilityChecker.isOnlyNumber(matches.get(0).toString())){
            strResult=matches.get(0).toString().replaceAll("\\s","");
        }else {
            strResult=matches.get(0).toString();
        }

        textView.setText(""+strResult);
    }


    @Override
    public void onPartialResults(Bundle partialResults) {

        Log.d(TAG,"onPartialResults");
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

}
