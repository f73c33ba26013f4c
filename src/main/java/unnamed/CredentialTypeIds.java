package unnamed;

/**
 * String resource ids for the credential type names.
 */
public final class CredentialTypeIds {

    private CredentialTypeIds() {}

    /**
     * Compile-time constants, inlined into any class that reads them.
     */
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951810;

    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951811;
}
