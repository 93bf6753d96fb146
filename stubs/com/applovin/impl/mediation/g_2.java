// Compile-only stand-in for an AppLovin SDK internal (mediation listener; SDK not served).
package com.applovin.impl.mediation;

public class g_2 {
}
