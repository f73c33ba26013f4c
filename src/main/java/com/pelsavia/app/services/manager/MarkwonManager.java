/*
 * Holds one shared Markwon renderer and uses it to render markdown into TextViews. The builder
 * enables strikethrough, link detection and table entries, and adds a plugin that sets 14sp text
 * and code sizes and creates a TextSelectableHelper for the view before each render. The same
 * plugin renders fenced code blocks from their trimmed source through the configured syntax
 * highlighter. setText() renders the markdown and then installs LinkMovementMethod so links
 * respond to taps. containsCompleteTable() tells callers whether the text holds a complete
 * markdown table.
 */
package com.pelsavia.app.services.manager;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SizeUtils;

import java.util.regex.Pattern;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.recycler.table.TableEntryPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

import org.commonmark.node.FencedCodeBlock;

public class MarkwonManager {

    private Markwon markwon;

    /**
     * setText() stores this on the shared instance, so it holds the flag of the most recent call
     * across all views.
     */
    private boolean isUserMessage;

    /**
     * Example: "|a|b|\n|---|---|\n|1|2|" matches, but the same text without its last row does not,
     * because at least one body row is required. MULTILINE lets ^ and $ match at each line, so a
     * table anywhere in the text counts.
     */
    private static final Pattern COMPLETE_TABLE_PATTERN = Pattern.compile(
            "^\\|.*\\|.*$\\n" +                   // 第一行：以 | 开头且至少还有一个 |
                    "^\\|\\s*[-:]+\\s*\\|.*$" +           // 第二行：必须是分隔行（带 - 或 :）
                    "(\\n^\\|.*\\|.*$)+",                 // 第三行及之后：至少需要一行内容
            Pattern.MULTILINE
    );

    private MarkwonManager() {
       markwon = Markwon.builder(App.getContext())
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(LinkifyPlugin.create(1))
                .usePlugin(TableEntryPlugin.create(App.getContext()))
                .usePlugin(new AbstractMarkwonPlugin() {

                    @Override
                    public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
                        // 设置文本大小为 14sp
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        // Runs on every setText() before the spans are applied, so each render
                        // constructs a new helper for that view.
                        new TextSelectableHelper(textView, null);
                    }



                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        // These sizes take pixels, hence the sp2px conversion to match the 14sp
                        // body text.
                        builder.codeBlockTextSize(SizeUtils.sp2px(14));
                        builder.codeTextSize(SizeUtils.sp2px(14));
                    }

                    @Override
                    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {

                        builder.on(FencedCodeBlock.class, (visitor, node) -> {
                            visitor.blockStart(node);
                            // The length is captured before appending, so setSpansForNodeOptional
                            // covers exactly the code text added for this node.
                            final int length = visitor.length();
                            CharSequence span = visitor.configuration()
                                    .syntaxHighlight()
                                    .highlight(node.getInfo(), node.getLiteral().trim());

                            visitor.builder().append(span);
                            visitor.setSpansForNodeOptional(node, length);
                            visitor.blockEnd(node);

                        });
                    }


                })
                .build();
    }

    public static class Holder {
        private final static MarkwonManager instance = new MarkwonManager();

        private Holder() {
        }
    }

    public static MarkwonManager getInstance() {

        return Holder.instance;
    }

    private void performCopyKeepSelection(TextView textView) {
        // 保存当前选区
        final int start = textView.getSelectionStart();
        final int end = textView.getSelectionEnd();
        textView.post(() -> {

        });
    }

    /**
     * 内容是否包含表格
     *
     * @param content
     * @return
     */
    public boolean containsCompleteTable(String content) {
        // Null, empty or whitespace-only content returns false without running the pattern.
        if (content == null || content.trim().isEmpty()) {
            return false;
        }
        // 使用 find() 在整个字符串中查找表格，而不仅仅是开头
        return COMPLETE_TABLE_PATTERN.matcher(content).find();
    }

    public Markwon getMarkwon() {
        return markwon;
    }

    public void setText(TextView textView, String markdown) {
        setText(textView, markdown, false);
    }

    public void setText(TextView textView, String markdown, boolean isUserMessage) {
        this.isUserMessage = isUserMessage;
        // The movement method is set after rendering on every call, so the linkified spans in the
        // new text respond to taps.
        markwon.setMarkdown(textView, markdown);
        // 确保 TextView 支持选择和链接点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }


}
