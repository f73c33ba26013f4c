/*
 * Wraps a non-null name string as a value object whose equality, hash code and text form all
 * derive from that name alone; instances are created only through fromName.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Encoding {

    @NonNull
    public final String name;

    private Encoding(@NonNull final String name) {
        // Rejecting null here lets equals and hashCode call methods on name without further
        // checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }

        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public static Encoding fromName(@NonNull final String encoding) {
        return new Encoding(encoding);
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        final Encoding encoding = (Encoding) o;

        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        return 1000003 ^ name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + '"' + "}";
    }
}
