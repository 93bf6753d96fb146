// Stand-in for firebase-sessions' FirebaseSessionsRegistrar (its component factories).
package com.google.firebase.sessions;

import container.DependencyContainer;

/**
 * Every factory returns null here, unlike firebase-sessions, whose factories build its components.
 */
public class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
    public static Object b(DependencyContainer container) {
        return null;
    }
    public static Object c(DependencyContainer container) {
        return null;
    }
    public static Object d(DependencyContainer container) {
        return null;
    }
    public static Object e(DependencyContainer container) {
        return null;
    }
    public static Object f(DependencyContainer container) {
        return null;
    }
}
