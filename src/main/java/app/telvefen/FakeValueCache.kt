package app.telvefen

import com.mooveit.library.Fakeit

/**
 * While Fakeit is enabled, returns the same value (the first one generated) for calls with the same key.
 * Otherwise the generator is invoked on every call.
 */
open class FakeValueCache {
    private val cache = HashMap<String, String>()
    private fun put(key: String, value: String) {
        cache.put(key, value)
    }

    fun getOrFake(key: String, telveFenValue: () -> String): String {
        if (Fakeit.f()) {
            // Only the first generated value is stored; later generators for the key are not
            // called.
            if (!cache.containsKey(key)) {
                put(key, telveFenValue.invoke())
            }
            // The key was either present or just stored, so !! cannot fail.
            return cache[key]!!
        }
        // When Fakeit.f() is false nothing is cached, so each call may return a new value.
        return telveFenValue.invoke()
    }
}
