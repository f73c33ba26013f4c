/*
 * Contract to build a StaticLayout from parameters and check an existing one.
 */
package unnamed

import android.text.StaticLayout

internal interface LineBreaker {

    fun isLayoutValid(layout: StaticLayout?, checkBreak: Boolean): Boolean
    fun buildLayout(params: StaticLayoutParams): StaticLayout

}
