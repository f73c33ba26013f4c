/*
 * Stand-in for the Klarna In-App SDK (not served), SdkComponent: a part of the SDK that belongs to
 * a parent part (null for a top one).
 */
package unnamed;

public interface SdkComponent {

    default SdkComponent getParentComponent() {
        return null;
    }
}
