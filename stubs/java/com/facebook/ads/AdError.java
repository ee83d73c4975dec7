package com.facebook.ads;

// Stand-in for Audience Network's AdError.
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final String message;

    /**
     * The code is discarded here; unlike Audience Network's AdError, there is no getErrorCode.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
