/*
 * Stand-in for the Klarna In-App SDK (not served), PermissionsResultCallback: told whether the
 * permissions a part of the SDK asked for were granted.
 */
package unnamed;

public interface PermissionsResultCallback {

    void onResult(boolean granted);
}
