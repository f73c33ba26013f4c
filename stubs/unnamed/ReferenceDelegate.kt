/*
 * Stand-in for the Klarna In-App SDK (not served), ReferenceDelegate: a property delegate that
 * holds its value weakly, so an SDK part does not keep its listeners or parent alive.
 */
package unnamed

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReferenceDelegate<T>(value: T? = null) : ReadWriteProperty<Any?, T?> {

    private var reference: WeakReference<T>? = value?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
