package app.listener;

import android.view.View;

/**
 * Told by a top slot reel (ImageViewScrollingTop) when it stops, with the symbol it shows.
 */
public interface TopReelListener {

    void eventEnd(View reel, int value);

}
