// Stand-in for the card-scan SDK's card number field: an EditText holding the number as edited.
package com.didi.cardscan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardNumberContainer extends EditText {
    public CardNumberContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardNumber(String number) {
        setText(number);
    }

    public String getCardNumber() {
        return getText().toString();
    }
}
