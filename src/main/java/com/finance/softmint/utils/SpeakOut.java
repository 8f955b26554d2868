/*
 * Logs the text and speaks it through the given TextToSpeech, where QUEUE_FLUSH drops anything
 * still queued or playing.
 */
package com.finance.softmint.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public class SpeakOut {
    public static void speakOut(TextToSpeech textToSpeech, String speech) {
        Log.d("speechtext", speech);
        textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
    }

}
