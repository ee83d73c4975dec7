package com.google.android.material.bottomsheet;

import android.view.View;

/** Stands in for Material BottomSheetBehavior (renamed members): keeps the sheet's state; hidden (5) hides the view. */
public class BottomSheetBehavior {
    private final View view;
    private int state = 4;

    private BottomSheetBehavior(View view) {
        this.view = view;
    }

    /** from. */
    public static BottomSheetBehavior b(View view) {
        return new BottomSheetBehavior(view);
    }

    /** getState: 3 expanded, 4 collapsed, 5 hidden. */
    public int k() {
        return state;
    }

    /** setState. */
    public void e(int state) {
        this.state = state;
        view.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
