/*
 * Declares no members of its own and fixes Provider2's type parameter as T.
 */
package unnamed;

public interface TypedCallback<T> extends Provider2<T> {
}
