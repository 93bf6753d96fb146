package androidx.lifecycle

/**
 * Lazily creates the model for [a] from the store, factory and extras producers and caches it.
 */
class l1_2(a1: z8.d_2, b1: u9.c_2, @JvmField val c: y8.a_2) : q8.c_2 {
    @JvmField
    var n: j1_2? = null

    @JvmField
    val a: e9.b_2 = a1

    @JvmField
    val b: y8.a_2 = b1

    @JvmField
    val d: y8.a_2 = k1_2.b

    /**
     * The model is created only on the first call and cached in n. After that the producers are
     * never called again. There is no lock.
     */
    override fun getValue(): Any {
        var model = n
        if (model == null) {
            val factory = c.j() as o1_2
            val store = b.j() as q1_2
            val provider = e.c_2(store, factory, d.j() as f1.b_2)
            val modelClass: Class<*> = (a as z8.c_2).a()
            model = provider.l(modelClass)
            n = model
        }
        return model!!
    }
}
