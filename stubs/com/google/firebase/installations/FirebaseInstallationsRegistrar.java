// Stand-in for firebase-installations' FirebaseInstallationsRegistrar (its component factory).
package com.google.firebase.installations;

import container.DependencyContainer;

public class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
