/*
 * An AST node holding one char, which accept hands to the visitor's overload for this type.
 */
package unnamed;

public class CharNode extends AstNode {
    public char value;

    public char getValue() {
        return value;
    }

    public void setValue(char value) {
        this.value = value;
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visit(this);
    }
}
