/*
 * Draws a painter into an empty Layout whose size comes from ImageMeasurePolicy, and therefore
 * from the incoming minimum constraints rather than the painter's size. The bitmap variant wraps
 * the bitmap in a remembered painter and delegates to Image.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Inside,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) {
    // Image semantics are attached only when a description is given, so a null description leaves
    // the element without an image role.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }

    // Clipping comes before paint, so content scaled past the bounds is cut off. All drawing is
    // done by the paint modifier, since there are no children.
    Layout(
        content = { },
        modifier = modifier.then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = ImageMeasurePolicy
    )
}

@Composable
fun ImageFromBitmap(
    bitmap: Bitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Inside,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Default
) {
    // The painter is only rebuilt when the bitmap changes
    val painter = remember(bitmap) {
        // filterQuality is not a remember key, so changing only filterQuality keeps the earlier
        // painter.
        createBitmapPainter(
            bitmap = bitmap,
            filterQuality = filterQuality
        )
    }
    // Arguments are passed by position, matching Image's parameter order.
    Image(
        painter,
        contentDescription,
        modifier,
        alignment,
        contentScale,
        alpha,
        colorFilter
    )
}
