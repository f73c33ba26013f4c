package com.selviren.mobile.sdk.core.natives.cardscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.getbouncer.cardscan.base.w

import unnamed.ColorResources
import unnamed.DisplayUtils

/**
 * The class builds the user interface over the card scan camera view.
 */
internal class KlarnaCardScanOverlay(context: Context, attrs: AttributeSet?) : w(context, attrs) {

    private val cornerSize = 6

    val paintAntiAlias: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        alpha = 192
    }

    val paint = Paint().apply {
        color = context.resources.getColor(ColorResources.cardscan_corners_klarna_inapp_sdk)
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dpToPx(cornerSize) * 0.5f
    }
    private var markerSize: Int = 0

    init {
        // Disable hardware acceleration for this view
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Sets the card rectangle and redraws the overlay.
     */
    override fun b(rect: RectF, scanRegionCornerRadius: Int) {
        this.a = rect
        // Marker arms are 20 dp long. Until this is called markerSize is 0, but onDraw returns
        // early then anyway.
        markerSize = DisplayUtils.dpToPx(20)
        // postInvalidate can be called off the UI thread.
        postInvalidate()
    }

    /**
     * Paint the dimmed background with a transparent cutout of the card rectangle
     * and draw the corner markers around the card rectangle.
     */
    override fun onDraw(canvas: Canvas) {
        // Without a card rectangle there is nothing to cut out or frame, so nothing is drawn.
        a ?: return

        // Dim the whole view first, then draw the card rectangle with the xfermode over that fill
        // to make the cutout.
        canvas.drawPaint(paintAntiAlias)
        paintAntiAlias.xfermode = d
        canvas.drawRect(a, paintAntiAlias)

        // Half the stroke width, e.g. dpToPx(6) = 12 px gives a 6 px stroke and a 3 px margin.
        // Lines run this far past the corner so the two flat-ended strokes overlap into a square
        // corner.
        val cornerTransparencyMarginInPixels = DisplayUtils.dpToPx(cornerSize) * 0.25f
        // Markers sit 1 dp outside the card rectangle so they frame the cutout instead of covering
        // its edge.
        val cornerOffsetInPixels = DisplayUtils.dpToPx(1)

        // Top Left
        val tlPixelOffset = a.left - cornerOffsetInPixels
        val tlScanOffset = a.top - cornerOffsetInPixels
        b.left = tlPixelOffset
        b.top = tlScanOffset
        b.right = b.left + markerSize
        b.bottom = b.top + markerSize
        canvas.drawLine(tlPixelOffset, b.bottom, tlPixelOffset, tlScanOffset - cornerTransparencyMarginInPixels, paint)
        canvas.drawLine(b.right, b.top, b.left - cornerTransparencyMarginInPixels, b.top, paint)

        // Top right
        val trRightPixelOffset = a.right + cornerOffsetInPixels - markerSize
        b.left = trRightPixelOffset
        b.top = a.top - cornerOffsetInPixels
        b.right = b.left + markerSize
        b.bottom = b.top + markerSize
        canvas.drawLine(b.right, b.top + markerSize, b.right, b.top - cornerTransparencyMarginInPixels, paint)
        canvas.drawLine(b.right + cornerTransparencyMarginInPixels, b.top, b.left, b.top, paint)

        // Bottom right
        val brRightPixelOffset = a.right + cornerOffsetInPixels - markerSize
        // The marker box is shifted up by its own size so its bottom edge lands on the card's
        // bottom edge plus the offset.
        val brBottomPixelOffset = a.bottom + cornerOffsetInPixels - markerSize
        b.left = brRightPixelOffset
        b.top = brBottomPixelOffset
        b.right = b.left + markerSize
        b.bottom = b.top + markerSize
        canvas.drawLine(b.right, b.bottom + cornerTransparencyMarginInPixels, b.right, b.top, paint)
        canvas.drawLine(b.right + cornerTransparencyMarginInPixels, b.bottom, b.left, b.bottom, paint)

        // Bottom left
        val blLeftPixelOffset = a.left - cornerOffsetInPixels
        val blBottomPixel = a.bottom + cornerOffsetInPixels - markerSize
        b.left = blLeftPixelOffset
        b.top = blBottomPixel
        b.right = b.left + markerSize
        b.bottom = b.top + markerSize
        canvas.drawLine(blLeftPixelOffset, b.bottom + cornerTransparencyMarginInPixels, blLeftPixelOffset, b.top, paint)
        canvas.drawLine(b.right, b.bottom, b.left - cornerTransparencyMarginInPixels, b.bottom, paint)
    }
}
