/*
 * Decides whether one class can be assigned to another, also treating a primitive and its exact
 * wrapper as assignable both ways.
 */
package unnamed

internal object PrimitiveClasses {
    @JvmField
    val PRIMITIVE_TO_WRAPPER: Map<Class<*>, Class<*>> = mapOf(Pair(java.lang.Boolean.TYPE, Boolean::class.javaObjectType), Pair(java.lang.Byte.TYPE, Byte::class.javaObjectType), Pair(
            java.lang.Character.TYPE, Char::class.javaObjectType), Pair(java.lang.Double.TYPE, Double::class.javaObjectType), Pair(java.lang.Float.TYPE, Float::class.javaObjectType), Pair(
            java.lang.Integer.TYPE, Int::class.javaObjectType), Pair(java.lang.Long.TYPE, Long::class.javaObjectType), Pair(java.lang.Short.TYPE, Short::class.javaObjectType))

    @JvmStatic
    fun isAssignable(from: Class<*>, to: Class<*>): Boolean {
        // Covers ordinary subtyping and identical primitives, such as int to int.
        return if (to.isAssignableFrom(from)) {
            true
        } else if (from.isPrimitive) {
            // Example: int to Integer finds Integer in the map, so true; int to long or Number is
            // false, as no widening or supertype is checked.
            isPrimitiveAssignable(to, from)
        } else if (to.isPrimitive) {
            // Mirror case: Integer to int is true because int maps to Integer.
            isPrimitiveAssignable(from, to)
        } else {
            false
        }
    }

    @JvmStatic
    fun isPrimitiveAssignable(targetClass: Class<*>, primitive: Class<*>): Boolean {
        // Throws IllegalArgumentException unless the second parameter is primitive.
        require(primitive.isPrimitive) { "First argument has to be primitive type" }
        return PRIMITIVE_TO_WRAPPER.get(primitive) == targetClass
    }
}
