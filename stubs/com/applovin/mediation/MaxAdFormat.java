// Stand-in for AppLovin MAX's MaxAdFormat.
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
