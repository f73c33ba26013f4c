/*
 * Fills a table indexed by Environment ordinal: SANDBOX gets 1, PRODUCTION gets 2, and any other
 * constant stays 0. Each assignment is guarded separately, so one missing constant leaves only its
 * own slot unset.
 */
package unnamed;

import com.selvito.checkout.base.api.Environment;

/**
 * Maps {@link Environment} constants to their switch case indexes.
 */
public final class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$selvito$checkout$base$api$Environment = new int[Environment.values().length];

    static {
        try {
            $SwitchMap$com$selvito$checkout$base$api$Environment[Environment.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selvito$checkout$base$api$Environment[Environment.PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
