/*
 * Named, attributed ranges over integer positions, each open until an end is set. Inline spans are
 * leaves, while Block spans link to a parent and may hold children. Closing a block also closes
 * each of its open children at the same end.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class Span implements SpanView {

    public final String name;

    public final int start;

    /**
     * -1 marks an open span, and isClosed() treats any end above -1 as closed. closeAt writes end
     * only while the span is open, so start 4, closeAt(10), then closeAt(12) leaves end at 10.
     */
    public int end = -1;

    public final Map<String, String> attributes;

    public Span(@NonNull String name, int start, @NonNull Map<String, String> attributes) {
        this.name = name;
        this.start = start;
        this.attributes = attributes;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public boolean isClosed() {
        return end > -1;
    }

    @Override
    public int start() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public Map getAttributes() {
        return attributes;
    }

    public boolean isEmpty() {
        // True for a closed zero-length span such as start 3, end 3. An open span compares its
        // start with -1, so it counts as empty only when start is -1.
        return this.start == this.end;
    }

    public static class Inline extends Span implements InlineView {

        public Inline(@NonNull String name, int start, @NonNull Map<String, String> attributes) {
            super(name, start, attributes);
        }

        @Override
        public boolean isBlock() {
            return false;
        }

        @Override
        public BlockView asBlock() {
            // An Inline never converts to a block, so callers check isBlock() before calling this.
            throw new ClassCastException("Cannot cast Inline instance to Block");
        }

        public void closeAt(int end) {
            if (isClosed()) {
                // A repeated close is ignored, so the first end wins.
                return;
            }
            this.end = end;
        }

        @Override
        public String toString() {
            return "InlineImpl{" +
                    "name='" + name() + '\'' +
                    ", start=" + start() +
                    ", end=" + getEnd() +
                    ", attributes=" + getAttributes() +
                    '}';
        }
    }

    public static class Block extends Span implements BlockView {

        public static Block create(String name, int start, Map<String, String> attrs, Block parent) {
            return new Block(name, start, attrs, parent);
        }

        public static Block createEmpty() {
            // Open block with an empty name, start 0, immutable empty attributes and no parent.
            return new Block("", 0, Collections.<String, String>emptyMap(), null);
        }

        public final Block parent;

        /**
         * No method of Span adds to this list, and getChildren() maps null to an empty list.
         */
        public List children;

        public Block(@NonNull String name, int start, @NonNull Map<String, String> attributes, Block parent) {
            super(name, start, attributes);
            this.parent = parent;
        }

        @Override
        public boolean isBlock() {
            return true;
        }

        @Override
        public BlockView asBlock() {
            return this;
        }

        @Override
        public Map getAttributes() {
            return super.getAttributes();
        }

        @Override
        public BlockView getParent() {
            return parent;
        }

        @Override
        public List getChildren() {
            List list = children;
            // Returns a read-only view, so callers cannot add or remove children through it,
            // though it still shows later changes made to this list.
            return null == list ? Collections.emptyList() : Collections.unmodifiableList(list);
        }

        public void closeAt(int end) {
            if (isClosed()) {
                return;
            }
            // Children are closed at the parent's end, recursively. A child that is already closed
            // keeps its own end: closing a parent at 20 leaves a child closed at 15 at 15 and
            // gives an open child 20. Every element must be a Block, or the cast throws
            // ClassCastException.
            this.end = end;
            List list = children;
            if (null != list) {
                for (Object object : list) {
                    ((Block) object).closeAt(end);
                }
            }
        }

        @Override
        public String toString() {
            return "BlockImpl{" +
                    "name='" + name() + '\'' +
                    ", start=" + start() +
                    ", end=" + getEnd() +
                    ", attributes=" + getAttributes() +
                    ", parent=" + (null == parent ? null : parent.name()) +
                    ", children=" + children +
                    '}';
        }
    }
}
