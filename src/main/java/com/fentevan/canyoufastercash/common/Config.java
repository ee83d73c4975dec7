package com.fentevan.canyoufastercash.common;

/**
 * The app's settings: server address, API key, image prefixes and ad ids.
 */
public class Config {

    // From the system property "app.server.url"; must end with "/" (ApiUrls appends the paths).
    public static final String BASE_URL = System.getProperty("app.server.url", "http://127.0.0.1:8765/");
    // Sent as access_key with every request; the server stand-in checks the same value.
    public static final String ACCESS_KEY = "6808";
    // Prefixes of the relative image paths the server sends (redeem images, welcome icon).
    public static final String imageBaseUrl = BASE_URL;
    public static final String apiDomain = BASE_URL;

    // Ads: Unity test mode and the Audience Network placements.
    public static final boolean unityTestMode = true;
    public static final String FB_BANNER_PLACEMENT_ID = "test_banner";
    public static final String FB_INTERSTITIAL_ID = "test_interstitial";
    public static final String FB_REWARDED_ID = "test_rewarded";

}
