package unnamed;

/**
 * {@link Delimiter} implementation for emphasis delimiters made of a single marker character.
 */
public abstract class EmphasisDelimiter implements Delimiter {

    public final char marker;

    public EmphasisDelimiter(char marker) {
        this.marker = marker;
    }

    @Override
    public char getOpeningCharacter() {
        return marker;
    }

    @Override
    public char getClosingCharacter() {
        return marker;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // "multiple of 3" rule for internal delimiter runs
        if ((opener.canClose() || closer.canOpen()) &&
                closer.originalLength() % 3 != 0 &&
                (opener.originalLength() + closer.originalLength()) % 3 == 0) {
            return 0;
        }

        if (opener.length() >= 2 && closer.length() >= 2) {
            // Use delimiter for strong emphasis if both opener and closer have at least 2 delimiters left
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void process(NodeList opener, NodeList closer, int delimiterUse) {
        InlineNode emphasis;
        String delimiterChar = String.valueOf(getClosingCharacter());
        if (delimiterUse == 1) {
            emphasis = new TextNode(delimiterChar);
        } else {
            emphasis = new RepeatedTextNode(delimiterChar + delimiterChar);
        }
        InlineNode tmp;
        for (InlineNode bodyNode = opener.getNext(); bodyNode != null && bodyNode != closer; bodyNode = tmp) {
            tmp = bodyNode.getNext();
            emphasis.appendChild(bodyNode);
        }

        opener.insertAfter(emphasis);
    }
}
