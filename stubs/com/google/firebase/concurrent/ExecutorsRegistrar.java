// Stand-in for firebase-common's ExecutorsRegistrar (its lazy executors).
package com.google.firebase.concurrent;

import components.LazyValue;

public class ExecutorsRegistrar {
    public static LazyValue a;
    public static LazyValue b;
    public static LazyValue c;
}
