/*
 * Holds a parsed span's delimiter character, start and end positions, name and value, all
 * changeable through setters.
 */
package unnamed;

public class SpanNode extends Node {
    public char delimiter;
    public int startPos;
    public int endPos;

    public String name;
    public String value;

    @Override
    public void accept(AstVisitor visitor) {
        // Double dispatch: this calls the visitor's SpanNode overload, so a visitor handles this
        // node type without casting.
        visitor.visit(this);
    }

    public char getDelimiter() {
        return delimiter;
    }
    public int getEndPos() {
        return endPos;
    }
    public int getStartPos() {
        return startPos;
    }
    public String getName() {
        return name;
    }
    public String getValue() {
        return value;
    }

    // setters

    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }
    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }
    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setValue(String value) {
        this.value = value;
    }
}
