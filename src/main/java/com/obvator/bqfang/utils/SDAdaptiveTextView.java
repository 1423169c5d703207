/*
 * A TextView that re-breaks its text by hand so each line fits the view's inner width.
 * setAdaptiveText first sets the raw text, then measures it with the view's own paint and replaces
 * it with a copy holding explicit newlines inserted character by character.
 */
package com.obvator.bqfang.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SDAdaptiveTextView extends TextView {

    public SDAdaptiveTextView(Context context)
    {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdaptiveText(String arg)
    {
        this.setText(arg);
        // The inner width is taken from getWidth minus padding, so the result depends on the view
        // already having been laid out.
        this.setText(adaptiveText(this));
    }

    private String adaptiveText(TextView textView)
    {
        String text  = textView.getText().toString();
        Paint textPaint = textView.getPaint();

        int fixedTextWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        StringBuilder resultText = new StringBuilder();
        // Carriage returns are dropped and the text is split on newline, so the caller's own line
        // breaks stay as boundaries.
        String[] textLines = text.replaceAll("\r", "").split("\n");

        for (String textLine : textLines) {
            if (textPaint.measureText(textLine) <= fixedTextWidth) {
                resultText.append(textLine);
            } else {
                float lineWidth = 0;
                // On overflow a newline is inserted, the width resets and --i makes the same
                // character be measured again as the first of the new line. Example: inner width
                // 100 and characters 30 wide: three fit (90), the fourth gives 120, so it starts
                // the next line at 30.
                for (int i = 0; i != textLine.length(); ++i) {
                    char charactor = textLine.charAt(i);
                    lineWidth += textPaint.measureText(String.valueOf(charactor));
                    if (lineWidth <= fixedTextWidth) {
                        resultText.append(charactor);
                    } else {
                        resultText.append("\n");
                        --i;
                        lineWidth = 0;
                    }
                }
            }
            resultText.append("\n");
        }
        // Each source line got a trailing newline; the last one is trimmed so the text doesn't end
        // with an empty line.
        if (resultText.length() > 0) {
            resultText.setLength(resultText.length() - 1);
        }
        return resultText.toString();
    }
}
