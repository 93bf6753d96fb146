// Stand-in for firebase-datatransport's TransportRegistrar (its component factory).
package com.google.firebase.datatransport;

import container.DependencyContainer;

public class TransportRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
