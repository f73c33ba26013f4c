/*
 * Dims the card scan camera view and cuts the card rectangle out of the dimmed layer. An L-shaped
 * stroke is drawn at each corner of that rectangle. setCircle stores the rectangle and the marker
 * length, then schedules a redraw. onDraw draws nothing until a rectangle has been set. The cutout
 * uses the xfermode applied in onDraw, and init puts the view on a software layer.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.getbouncer.cardscan.base.Overlay

import unnamed.DisplayUtils
import com.pelsavia.app.R

/**
 * The class builds the user interface over the card scan camera view.
 */
internal class KlarnaCardScanOverlay(context: Context, attrs: AttributeSet?) : Overlay(context, attrs) {

    /**
     * Corner size in dp. The stroke width is half of dpToPx(cornerSize), and the margin by which
     * lines overshoot a corner is a quarter of it.
     */
    private val cornerSize = 6

    val paintAntiAlias: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        // An alpha of 192 out of 255 leaves the black fill about 75% opaque over the camera
        // preview.
        alpha = 192
    }

    val paint = Paint().apply {
        color = context.resources.getColor(R.color.cardscan_corners_klarna_inapp_sdk)
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dpToPx(cornerSize) * 0.5f
    }
    /**
     * Stays 0 until setCircle runs, and sets the length of each corner line.
     */
    private var markerSize: Int = 0

    init {
        // Disable hardware acceleration for this view
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Sets the card rectangle and redraws the overlay.
     */
    override fun setCircle(rect: RectF, scanRegionCornerRadius: Int) {
        this.rect = rect
        markerSize = DisplayUtils.dpToPx(20)
        // Only schedules onDraw, and Android allows this call from any thread.
        postInvalidate()
    }

    /**
     * Paint the dimmed background with a transparent cutout of the card rectangle
     * and draw the corner markers around the card rectangle.
     */
    override fun onDraw(canvas: Canvas) {
        // With no rectangle yet, even the dim layer is skipped.
        rect ?: return

        // The whole canvas is filled first, and the rectangle is then drawn over it with the
        // xfermode to make the cutout.
        canvas.drawPaint(paintAntiAlias)
        paintAntiAlias.xfermode = xfermode
        canvas.drawRect(rect, paintAntiAlias)
        // The mode is cleared because the same paint fills the whole canvas on the next draw.
        // Leaving it set would apply it to that fill as well.
        paintAntiAlias.xfermode = null

        // Each corner line runs this far past its corner, so the two strokes of an L overlap.
        val cornerTransparencyMarginInPixels = DisplayUtils.dpToPx(cornerSize) * 0.25f
        // Moves every marker 1dp outward from the card rectangle.
        val cornerOffsetInPixels = DisplayUtils.dpToPx(1)

        // Top Left
        val tlPixelOffset = rect.left - cornerOffsetInPixels
        val tlScanOffset = rect.top - cornerOffsetInPixels
        // Each corner reuses oval as a markerSize square whose outer edges sit on the shifted
        // corner. For example, with rect.left 100, a 1px offset and markerSize 20, the square
        // spans 99 to 119 horizontally, and the lines run along its outer edges.
        oval.left = tlPixelOffset
        oval.top = tlScanOffset
        oval.right = oval.left + markerSize
        oval.bottom = oval.top + markerSize
        canvas.drawLine(tlPixelOffset, oval.bottom, tlPixelOffset, tlScanOffset - cornerTransparencyMarginInPixels, paint)
        canvas.drawLine(oval.right, oval.top, oval.left - cornerTransparencyMarginInPixels, oval.top, paint)

        // Top right
        val trRightPixelOffset = rect.right + cornerOffsetInPixels - markerSize
        oval.left = trRightPixelOffset
        oval.top = rect.top - cornerOffsetInPixels
        oval.right = oval.left + markerSize
        oval.bottom = oval.top + markerSize
        canvas.drawLine(oval.right, oval.top + markerSize, oval.right, oval.top - cornerTransparencyMarginInPixels, paint)
        canvas.drawLine(oval.right + cornerTransparencyMarginInPixels, oval.top, oval.left, oval.top, paint)

        // Bottom right
        val brRightPixelOffset = rect.right + cornerOffsetInPixels - markerSize
        // The bottom markers place the square's bottom edge at rect.bottom plus the offset. The
        // lines then run along the bottom and outer edges.
        val brBottomPixelOffset = rect.bottom + cornerOffsetInPixels - markerSize
        oval.left = brRightPixelOffset
        oval.top = brBottomPixelOffset
        oval.right = oval.left + markerSize
        oval.bottom = oval.top + markerSize
        canvas.drawLine(oval.right, oval.bottom + cornerTransparencyMarginInPixels, oval.right, oval.top, paint)
        canvas.drawLine(oval.right + cornerTransparencyMarginInPixels, oval.bottom, oval.left, oval.bottom, paint)

        // Bottom left
        val blLeftPixelOffset = rect.left - cornerOffsetInPixels
        val blBottomPixel = rect.bottom + cornerOffsetInPixels - markerSize
        oval.left = blLeftPixelOffset
        oval.top = blBottomPixel
        oval.right = oval.left + markerSize
        oval.bottom = oval.top + markerSize
        canvas.drawLine(blLeftPixelOffset, oval.bottom + cornerTransparencyMarginInPixels, blLeftPixelOffset, oval.top, paint)
        canvas.drawLine(oval.right, oval.bottom, oval.left - cornerTransparencyMarginInPixels, oval.bottom, paint)
    }
}
