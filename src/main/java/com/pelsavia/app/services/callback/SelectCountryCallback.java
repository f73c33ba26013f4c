package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.AreaOutput;

/**
 * A country was picked.
 */
public interface SelectCountryCallback {
    void selectCountry(AreaOutput area);
}
