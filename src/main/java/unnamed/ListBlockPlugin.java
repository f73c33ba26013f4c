/*
 * Adds list-item spans to HTML ol and ul blocks during rendering. For each child of such a list,
 * visit first renders the child's own content. Then, if the child is an li element and a span
 * factory is registered for ListItemNode, it writes list properties into the shared render props
 * and spans the item's start-to-end range. Ordered items get a running number; bulleted items get
 * a nesting level from countListDepth.
 */
package unnamed;

import io.noties.markwon.core.CoreProps;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ListBlockPlugin extends HtmlTagHandler {

    @Override
    public void visit(SpanVisitor visitor, HtmlRenderer renderProps, HtmlElement block) {

        if (block.isBlock()) {

            final HtmlElement.Block listBlock = block.asBlock();
            final boolean ordered = "ol".equals(listBlock.name());
            final boolean unordered = "ul".equals(listBlock.name());

            if (ordered || unordered) {

                final RenderConfiguration theme = visitor.getConfiguration();
                final RenderProperties builderProps = visitor.getRenderProps();

                final ItemSpanFactory listItemSpanFactory = theme.spanFactories().get(ListItemNode.class);

                final int listDepth = countListDepth(listBlock);

                // Advances only for li children of an ordered list, so ol with li, p, li numbers
                // the two items 1 and 2.
                int itemNumber = 1;

                // Every child is assumed to be a Block element.
                for (HtmlElement.Block listItem : (List<HtmlElement.Block>) listBlock.children()) {

                    // render the item node (it consumes its direct content)
                    visitChildren(visitor, renderProps, listItem);

                    if (listItemSpanFactory != null && "li".equals(listItem.name())) {
                        if (ordered) {
                            // The shared props are overwritten for each item just before
                            // createSpans, so each span set reads the values of its own item.
                            CoreProps.LIST_ITEM_TYPE.d(builderProps, CoreProps.ListItemType.ORDERED);
                            CoreProps.ORDERED_LIST_ITEM_NUMBER.d(builderProps, itemNumber);
                            itemNumber += 1;
                        } else {
                            CoreProps.LIST_ITEM_TYPE.d(builderProps, CoreProps.ListItemType.BULLET);
                            CoreProps.BULLET_LIST_ITEM_LEVEL.d(builderProps, listDepth);
                        }

                        final Object spans = listItemSpanFactory.createSpans(theme, builderProps);

                        SpanBuilder.setSpans(
                                visitor.builder(),
                                spans,
                                listItem.start(),
                                listItem.end()
                        );
                    }
                }
            }
        }
    }

    @Override
    public Collection<String> blockTypes() {
        return Arrays.asList("ol", "ul");
    }

    /**
     * Counts only ul and ol ancestors, not the node itself: a top-level list gives 0, and a list
     * inside an li of a ul gives 1, since li is not counted.
     */
    public static int countListDepth(HtmlElement.Block node) {

        final List<String> typeNames = Arrays.asList("ul", "ol");

        int listDepth = 0;
        HtmlElement.Block parent = node;
        while ((parent = parent.parent()) != null) {
            if (typeNames.contains(parent.name())) {
                listDepth += 1;
            }
        }

        return listDepth;
    }
}
