/*
 * Wraps a single list of CustomerServiceItemOutput configs, stored and returned as the same list
 * reference.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CustomerServiceOutput extends BaseOutput {
    private List<CustomerServiceItemOutput> configs;

    public List<CustomerServiceItemOutput> getConfigs() {
        return this.configs;
    }

    public void setConfigs(List<CustomerServiceItemOutput> configs) {
        this.configs = configs;
    }
}
