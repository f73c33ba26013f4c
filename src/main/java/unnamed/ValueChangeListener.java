package unnamed;

/**
 * Told the new value of a form field each time it changes.
 */
public interface ValueChangeListener<T> {

    void onValueChanged(T value);
}
