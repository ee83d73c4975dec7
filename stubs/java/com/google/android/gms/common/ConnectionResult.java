package com.google.android.gms.common;

// Stand-in for Play services ConnectionResult; never given out, nothing fails to connect.
public class ConnectionResult {
}
