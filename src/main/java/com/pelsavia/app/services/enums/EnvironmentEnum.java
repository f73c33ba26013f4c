/*
 * Lists five backend environments, each with a short name and a base domain fixed at declaration.
 */
package com.pelsavia.app.services.enums;

public enum EnvironmentEnum{

    /**
     * Every domain ends with a slash, so a relative path added to it needs no leading slash;
     * declaration order fixes values() and ordinal().
     */
    TEST("test", "https://interface-test.storefront.example/"),
    PRE("pre", "https://pre-interface.storefront.example/"),
    GRAY("gray", "https://interface-gray.storefront.example/"),
    FORMAL_GCP("formal_gcp", "https://interface-gcp.storefront-sg.example/"),
    FORMAL("formal", "https://interface.storefront-sg.example/");

    private String environmentName;

    private String environmentDomain;

    EnvironmentEnum(String environmentName, String environmentDomain) {
        this.environmentName = environmentName;
        this.environmentDomain = environmentDomain;
    }

    public String getEnvironmentDomain() {
        return environmentDomain;
    }

    public String getEnvironmentName() {
        return environmentName;
    }
}
