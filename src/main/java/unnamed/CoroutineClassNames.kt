/*
 * Sets, once in its initializer, a stack frame from StackFrameFactory and two class names, each
 * name falling back to a fixed string if its lookup throws.
 */
package unnamed

internal object CoroutineClassNames {
    @JvmField
    val STACK_TRACE_ELEMENT: StackTraceElement

    @JvmField
    val BASE_CONTINUATION_NAME: String?

    @JvmField
    val STACK_TRACE_RECOVERY_NAME: String?

    @JvmStatic
    fun unwrapException(e: Throwable): Throwable {
        // Hands back the same throwable; nothing is unwrapped here.
        return e
    }

    init {
        STACK_TRACE_ELEMENT = StackFrameFactory().create()
        // The class is internal to the Kotlin standard library, so it is looked up by name
        BASE_CONTINUATION_NAME = try {
            // The lookup goes by name, so it only needs the class at runtime; if loading fails,
            // the catch supplies the same name as a literal.
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
        } catch (e: Throwable) {
            "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        }

        STACK_TRACE_RECOVERY_NAME = try {
            CoroutineClassNames::class.java.canonicalName
        } catch (e: Throwable) {
            "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}
