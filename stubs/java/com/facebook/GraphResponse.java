package com.facebook;

import c.f.x;

// Stand-in for Facebook's GraphResponse.
public class GraphResponse extends x {
}
