package stdlib

import java.io.Serializable

public data class ThreeTuple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C,
) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
