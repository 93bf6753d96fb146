package app.coroutines.internal

import com.google.android.gms.internal.ads.yr0

/**
 * An empty source returns data unchanged; otherwise yr0.v runs on the first element.
 */
suspend fun copyListLambda(source: Iterable<Any?>, list: MutableList<Any?>, data: Any?): Any? {
    var current = data
    for (item in source) {
        yr0.v(item)
        // Any element ends in a NullPointerException here.
        val copy: Boolean = throw NullPointerException()
        if (copy) {
            list.add(::placeholderLambda)
            current = throw NullPointerException()
        }
    }
    return current
}
