/*
 * Holds a value, a mutable list of items and an optional coroutine Job.
 */
package unnamed

import kotlinx.coroutines.Job

class ObservableState<T> {
    var value: Any? = Any()
    val items: MutableList<Any?> = arrayListOf()
    var flow: Job? = null
}
