/*
 * Equality and hash use only value, so keys with different T but the same value match.
 */
package unnamed

class IntKey<T>(val value: Int = 0) : Keyed<T> {

    override fun equals(other: Any?) = other is IntKey<*> && other.value == value

    override fun hashCode(): Int {
        return value
    }

    override fun createModel(converter: Converter<T>) = ModelImpl(value)
}
