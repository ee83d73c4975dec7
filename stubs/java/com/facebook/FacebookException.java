package com.facebook;

// Stand-in for Facebook's FacebookException; never raised here.
public class FacebookException extends RuntimeException {
}
