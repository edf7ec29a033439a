/*
 * Logs each touch on the detail screen's scroll view and returns false, so the event is not
 * consumed and the view's own handling still runs.
 */
package com.dortafen.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class ScrollViewTouchListener implements android.view.View.OnTouchListener {

    final DiscountDetailActivity activity;

    ScrollViewTouchListener(DiscountDetailActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        Log.i("dortafen", "scrollview ontouch");
        return false;
    }
}
