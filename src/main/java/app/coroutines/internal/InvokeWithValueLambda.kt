/*
 * Calls block with value and returns its result unchanged.
 */
package app.coroutines.internal

suspend fun invokeWithValueLambda(value: Any?, block: suspend (Any?) -> Any?): Any? {
    return block(value)
}
