package app.listener;

import android.view.View;

/**
 * Told by a middle slot reel (ImageViewScrollingMiddle) when it stops, with the symbol it shows.
 */
public interface MiddleReelListener {

    void eventEnd(View reel, int value);

}
