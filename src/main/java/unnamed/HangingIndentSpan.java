package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Applies a leading margin with a static string. Applies a hanging indent.
 */
public class HangingIndentSpan implements LeadingMarginSpan {

  public final String label;
  public final IndentProvider indentProvider;
  public final Paint paint = PaintFactory.create();

  /**
   * 0 when the label fits inside the configured indent, otherwise the label width in pixels.
   */
  public int measuredIndent;

  public HangingIndentSpan(@NonNull IndentProvider indentProvider, @NonNull String label) {
    this.indentProvider = indentProvider;
    this.label = label;
  }

  /**
   * Pre-measures all {@link HangingIndentSpan}'s indentation.
   *
   * @param text The content to be investigated for HangingIndentSpan objects for measuring.
   */
  public static void measureSpans(TextView textView, CharSequence text) {
    // Plain text cannot carry spans, so there is nothing to measure.
    if (!(text instanceof Spanned)) {
      return;
    }
    Spanned spanned = (Spanned) text;
    HangingIndentSpan[] spans = spanned.getSpans(0, text.length(), HangingIndentSpan.class);
    if (spans == null) {
      return;
    }
    Paint paint = textView.getPaint();
    for (HangingIndentSpan span : spans) {
      // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 12.6 becomes 13.
      span.measuredIndent = (int) (paint.measureText(span.label) + 0.5f);
    }
  }

  @Override
  public void drawLeadingMargin(
      Canvas c,
      Paint p,
      int x,
      int dir,
      int top,
      int baseline,
      int bottom,
      CharSequence text,
      int start,
      int end,
      boolean first,
      Layout layout
  ) {
    // The label is drawn only on the first line of its paragraph.
    if (first && SpanUtils.shouldDrawMargin(start, text, this)) {
      // Works on a copy so that configurePaint does not change the paint the layout uses.
      paint.set(p);
      indentProvider.configurePaint(paint);

      int labelWidth = (int) (paint.measureText(label) + 0.5f);
      int configuredIndentWidth = indentProvider.getIndent();

      // The amount that the text should be hanging indented.
      final int hangingIndentWidth;
      if (labelWidth > configuredIndentWidth) {
        // The label is too big to fit in a single indent, extend the indent.
        hangingIndentWidth = labelWidth;
        measuredIndent = labelWidth;
      } else {
        hangingIndentWidth = configuredIndentWidth;
        measuredIndent = 0;
      }

      final int indentWidth;
      if (dir > 0) {
        // Right-aligns the label inside the indent. With x 0, indent 40 and label 30, it starts at
        // 10.
        indentWidth = x + dir * hangingIndentWidth - labelWidth;
      } else {
        // Right to left with x 300, indent 40 and label 30: 300 - 40 + 10 = 270, so the label
        // spans 270 to 300.
        indentWidth = x + dir * hangingIndentWidth +
              (hangingIndentWidth - labelWidth);
      }

      c.drawText(label, indentWidth, baseline, paint);
    }
  }

  @Override
  public int getLeadingMargin(boolean first) {
    // A label wider than the configured indent widens the margin only once measuredIndent is set,
    // either by measureSpans or by an earlier draw.
    return Math.max(measuredIndent, indentProvider.getIndent());
  }
}
