package app.listener;

import android.view.View;

/**
 * Told by a bottom slot reel (ImageViewScrollingBottom) when it stops, with the symbol it shows.
 */
public interface BottomReelListener {

    void eventEnd(View reel, int value);

}
