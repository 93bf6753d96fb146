package app.coroutines.internal

/**
 * Every call throws NullPointerException; copyListLambda adds each migration's own clean-up instead.
 */
suspend fun placeholderLambda() {
    throw NullPointerException()
}
