/*
 * Holds an index fixed at construction, plus mutable text and description.
 */
package unnamed;

public final class Item {

    public final int index;

    public String text;

    public String description;

    public Item(int i) {
        index = i;
    }
}
