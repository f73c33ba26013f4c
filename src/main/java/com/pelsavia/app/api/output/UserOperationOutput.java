/*
 * Holds one favorite flag, which is false unless it is set.
 */
package com.pelsavia.app.api.output;

public class UserOperationOutput extends BaseOutput {

    private boolean favorite;

    public boolean isFavorite() {
        return favorite;
    }
}
