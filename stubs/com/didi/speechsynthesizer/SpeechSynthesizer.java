// Stand-in for the speech SDK's text-to-speech engine: no voice model. speak() posts on the main
// looper the start, one chunk of silent 16 kHz 16-bit audio (100 ms a character) and the finish;
// empty text is an error; cancel() drops what is pending and tells onCancel. A new speak() cancels
// the one speaking.
package com.didi.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.speechsynthesizer.publicutility.SpeechError;

public class SpeechSynthesizer {
    public static final int ERROR_EMPTY_TEXT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private SpeechSynthesizerListener speaking;

    public SpeechSynthesizer(Context context) {
    }

    public void setListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public boolean isSpeaking() {
        return speaking != null;
    }

    /** 0 when the text is taken, else the error code (also told to onError). */
    public int speak(String text) {
        cancel();
        final SpeechSynthesizerListener l = listener;
        if (TextUtils.isEmpty(text)) {
            handler.post(() -> l.onError(this, new SpeechError(ERROR_EMPTY_TEXT, "empty text")));
            return ERROR_EMPTY_TEXT;
        }
        final byte[] pcm = new byte[text.length() * 3200];
        speaking = l;
        handler.post(() -> {
            l.onStartWorking(this);
            l.onSpeechStart(this);
        });
        handler.post(() -> {
            l.onSpeechProgressChanged(this, pcm, pcm.length);
            l.onSynthesizeFinish(this);
        });
        handler.post(() -> {
            speaking = null;
            l.onSpeechFinish(this);
        });
        return 0;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        SpeechSynthesizerListener l = speaking;
        if (l != null) {
            speaking = null;
            l.onCancel(this);
        }
    }
}
