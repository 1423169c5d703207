/*
 * Formats the field on every edit with a TextWatcher that rewrites the whole text into 3-4-4
 * groups and puts the cursor back after the same count of digits. mFormatting keeps the watcher's
 * own rewrite from being formatted again. formatPhone, digitsOf and cursorForDigits are static
 * helpers used only by that watcher. getPhoneText is the way back, turning shown text into bare
 * digits.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that groups the digits as they are typed, 3-4-4 like "138 0013 8000", and
 * keeps at most 11 digits. {@link #getPhoneText(String)} turns such text back into bare digits.
 */
public class ZpPhoneEditText extends AppCompatEditText {

    private static final int MAX_DIGITS = 11;

    /**
     * True only while afterTextChanged replaces the text; s.replace calls the watcher again, and
     * this flag makes that nested call return at once.
     */
    private boolean mFormatting;

    public ZpPhoneEditText(Context context) {
        super(context);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String formatted = formatPhone(s.toString());
                // Only changed text is replaced, so typing that is already grouped, or deleting
                // back to a grouped form, triggers no rewrite.
                if (!formatted.equals(s.toString())) {
                    mFormatting = true;
                    // Keep the cursor after the same number of digits as before.
                    int cursor = getSelectionEnd();
                    // getSelectionEnd can be -1 or past the end, so it is clamped to 0..length
                    // first. Typing "1380" with the cursor at 4 counts 4 digits before it.
                    int digitsBefore = digitsOf(s.toString().substring(0, Math.max(0, Math.min(cursor, s.length())))).length();
                    s.replace(0, s.length(), formatted);
                    // For those 4 digits, the formatted text "138 0" puts the cursor at 5, after
                    // the 0.
                    setSelection(cursorForDigits(formatted, digitsBefore));
                    mFormatting = false;
                }
            }
        });
    }

    /**
     * Returns the digits of a phone number typed or shown with spaces, e.g. "138 0013 8000" gives
     * "13800138000". A null text gives "".
     */
    public String getPhoneText(String text) {
        if (text == null) {
            return "";
        }
        // Only spaces are removed before trimming; any other separator, such as '-', stays in the
        // result.
        return text.replace(" ", "").trim();
    }

    /** Groups up to 11 digits as 3-4-4. */
    static String formatPhone(String text) {
        String digits = digitsOf(text);
        // Digits past the eleventh are dropped: "138001380001" keeps "13800138000".
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before index 3 and before index 7, giving "138 0013 8000".
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    private static String digitsOf(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the index just after the given number of digits, stopping before a following space:
     * 3 digits in "138 0" gives 3. Zero gives 0, and more digits than the text holds gives its
     * length.
     */
    private static int cursorForDigits(String formatted, int digits) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (seen == digits) {
                return i;
            }
            if (formatted.charAt(i) != ' ') {
                seen++;
            }
        }
        return formatted.length();
    }
}
