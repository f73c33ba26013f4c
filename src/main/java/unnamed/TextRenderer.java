/*
 * Turns markdown into styled text and puts it on a TextView, giving every plugin a hook at each
 * stage, in list order. processMarkdown rewrites the source before parsing, beforeRender and
 * afterRender surround building the spans, and beforeSetText and afterSetText surround setting the
 * text. renderText chains parse and render, and setMarkdown passes its result to setSpannedText.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

class TextRenderer extends MarkdownBase {

  @NonNull public final MarkdownParser parser;
  @NonNull public final RenderBuilderFactory builderFactory;
  @NonNull public final MarkdownTheme theme;

  @NonNull public final List<MarkdownPlugin> plugins;
  @NonNull public final TextView.BufferType bufferType;
  /**
   * When true, renderText returns the raw markdown as plain text if rendering produces nothing.
   */
  public final boolean fallbackOnEmpty;
  public final TextSetter textSetter;

  public TextRenderer(@NonNull TextView.BufferType bufferType, TextSetter textSetter,
      @NonNull MarkdownParser parser, @NonNull RenderBuilderFactory builderFactory,
      @NonNull MarkdownTheme theme, @NonNull List<MarkdownPlugin> plugins,
      boolean fallbackOnEmpty) {
    this.bufferType = bufferType;
    this.textSetter = textSetter;
    this.parser = parser;
    this.builderFactory = builderFactory;
    this.theme = theme;
    this.plugins = plugins;
    this.fallbackOnEmpty = fallbackOnEmpty;
  }

  @Override
  @Nullable
  public MarkdownPlugin getPlugin(@NonNull Class plugin) {
    MarkdownPlugin ret = null;
    for (MarkdownPlugin p: plugins) {
      if (plugin.isAssignableFrom(p.getClass())) {
        ret = p;
      }
    }
    return ret;
  }

  @Override
  public MarkdownDocument parse(@NonNull String text) {
    // Each plugin receives the previous plugin's output, so the list order decides the final
    // source text.
    for (MarkdownPlugin prc: plugins) {
      text = prc.processMarkdown(text);
    }
    return parser.parse(text);
  }

  @Override
  public Spanned render(@NonNull MarkdownDocument astDocument) {
    for (MarkdownPlugin prc: plugins) {
      prc.beforeRender(astDocument);
    }
    final RenderBuilder builder = builderFactory.create();
    astDocument.render(builder);

    for (MarkdownPlugin prc: plugins) {
      prc.afterRender(astDocument, builder);
    }
    return builder.builder().build();
  }

  @Override
  public void setMarkdown(@NonNull final TextView tv, @NonNull final String markdown) {
    setSpannedText(tv, renderText(markdown));
  }

  @Override
  public void setSpannedText(@NonNull final TextView tv, @NonNull final Spanned text) {
    for (MarkdownPlugin prc: plugins) {
      prc.beforeSetText(tv, text);
    }

    // With a textSetter, afterSetText runs from the callback handed to it, so its timing depends
    // on that setter. Without one, the text is set directly and the hooks run right after.
    if (textSetter != null) {
      textSetter.setText(tv, text, bufferType, new Runnable() {
        @Override
        public void run() {
          for (MarkdownPlugin prc: plugins) {
            prc.afterSetText(tv);
          }
        }
      });
    } else {
      tv.setText(text, bufferType);
      for (MarkdownPlugin prc: plugins) {
        prc.afterSetText(tv);
      }
    }
  }

  public Spanned renderText(@NonNull String markdown) {
    final Spanned ret = render(parse(markdown));
    // For example, markdown "abc" that renders to empty text with fallbackOnEmpty true comes back
    // as "abc" without styling. Empty input always returns the rendered result.
    if (TextUtils.isEmpty(ret) && fallbackOnEmpty && !TextUtils.isEmpty(markdown)) {
      // 原文本
      return new SpannableStringBuilder(markdown);
    }
    return ret;
  }

  public static List<MarkdownPlugin> getPlugins(TextRenderer textRenderer) {
    return textRenderer.plugins;
  }
}
