package stdlib

import java.io.Serializable
import kotlin.Lazy as LazyValue

class SynchronizedValue<T>(
    initializer: () -> T,
    lock: Any? = null
) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedValue

    // Falls back to this instance when no external lock is supplied
    private val lock = lock ?: this

    public override val value: T
        get() {
            val _v1 = this._value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            return synchronized(lock) {
                val _v2 = this._value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    this._value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = this._value !== UninitializedValue
    public override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    private fun writeReplace(): Any = lazyOf(value)
}

/** Marks a value not computed yet. */
private object UninitializedValue

