/*
 * Returns StateHolderSource.defaultStateHolder whatever source argument is passed.
 */
package unnamed;

public abstract class StateHolderProviders {
    public static StateHolder getStateHolder(StateHolderSource studentTimer) {
        return StateHolderSource.defaultStateHolder;
    }
}
