package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Simple [MeasurePolicy] which always just occupies the incoming minimum constraints.
 */
internal object ImageMeasurePolicy : MeasurePolicy {
    /**
     * The painter's intrinsic size is ignored; size is the incoming min constraints, and nothing
     * is placed.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(constraints.minWidth, constraints.minHeight) { }
}
