/*
 * Blocks touch input on the view it is set on, because returning true stops that view's own touch
 * handling.
 */
package documentscanner.pdf;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    // Swallows every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
