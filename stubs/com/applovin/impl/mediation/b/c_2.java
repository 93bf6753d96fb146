// Compile-only stand-in for an AppLovin SDK internal (a mediated ad; SDK not served).
package com.applovin.impl.mediation.b;

public class c_2 {
}
