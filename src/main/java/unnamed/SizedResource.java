package unnamed;

/**
 * A resource that wraps an actual {@link #get() resource} and exposes its
 * {@link #getSize() size}.
 *
 * @param <Z> The type of wrapped resource.
 */
public interface SizedResource<Z> {
    /**
     * The {@link Class} object for the wrapped resource's type.
     *
     * @return The {@link Class} object for the wrapped resource's type.
     */
    Class getResourceClass();

    /**
     * Returns the actual wrapped resource.
     */
    Object get();

    /**
     * Returns the size of the wrapped resource.
     */
    int getSize();

    /**
     * Recycles the wrapped resource, if applicable, and performs any necessary cleanup.
     */
    void recycle();
}
