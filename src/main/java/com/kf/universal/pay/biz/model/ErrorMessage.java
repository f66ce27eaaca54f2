package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * A pay error to show: its message and the buttons it offers (either may be null).
 */
public class ErrorMessage {

    public String message;
    public Btn cancelBtn;
    public Btn confirmBtn;

    public static class Btn {
        public String text;
        public View.OnClickListener listener;

        public Btn(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
