package com.obvator.bqfang.overseas;

import android.app.Activity;
import android.widget.TextView;

import com.obvator.bqfang.ScreenTree;

/** What an overseas screen shows: ScreenTree's texts and taps, and the text of a view by id. */
final class Screens extends ScreenTree {

    private Screens() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
