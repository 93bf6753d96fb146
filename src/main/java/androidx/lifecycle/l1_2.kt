/*
 * Builds the model only while n is null: it calls the factory producer c, then the store producer
 * b, then the extras producer d, passes them to e.c_2, and stores the result of l in n.
 * isInitialized reports whether that result is stored.
 */
package androidx.lifecycle

/**
 * Lazily creates the model for [a] from the store, factory and extras producers and caches it.
 */
class l1_2(a1: kotlin.reflect.KClass<*>, b1: () -> Any?, @JvmField val c: () -> Any?) : Lazy<Any> {
    @JvmField
    var n: ViewModel? = null

    @JvmField
    val a: kotlin.reflect.KClass<*> = a1

    @JvmField
    val b: () -> Any? = b1

    @JvmField
    val d: () -> Any? = k1_2.b

    override val value: Any get() {
        var model = n
        if (model == null) {
            val factory = c() as ViewModelProvider.Factory
            val store = b() as ViewModelStore
            val provider = e.c_2(store, factory, d() as f1.b_2)
            // The cast throws ClassCastException if the KClass is not a
            // ClassBasedDeclarationContainer.
            val modelClass: Class<*> = (a as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            model = provider.l(modelClass)
            n = model
        }
        return model!!
    }

    override fun isInitialized(): Boolean = n != null
}
