package com.obvator.bqfang.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only asks for the two callbacks a form field usually needs: the text changed,
 * and the edit is finished. beforeTextChanged is not passed on.
 */
public abstract class TextChangePlusWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChangeListener(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChangedListener(s);
    }

    /**
     * count characters starting at start have just replaced before old characters.
     */
    public abstract void onTextChangeListener(CharSequence s, int start, int before, int count);

    public abstract void afterTextChangedListener(Editable s);
}
