// Compile-only stand-in for an AppLovin SDK internal (mediated ad wrapper and its callback; SDK not served).
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
