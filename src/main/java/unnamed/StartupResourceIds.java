/*
 * Non-instantiable holder of the androidx_startup Android resource id constant.
 */
package unnamed;

public final class StartupResourceIds {

    private StartupResourceIds() {
    }

    public static final int androidx_startup = 2131951812;
}
