package app.coroutines.internal

/**
 * Every call throws NullPointerException; copyListLambda adds this to its list.
 */
suspend fun placeholderLambda() {
    throw NullPointerException()
}
