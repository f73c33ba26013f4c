/*
 * Stand-in for WCDB (com.tencent.wcdb), chaincall.ChainCall: base of a chained statement (e.g. a
 * select) run on a handle of the database.
 */
package com.tencent.wcdb.chaincall;

import com.tencent.wcdb.core.Handle;

public class ChainCall<T> {

    protected Handle handle;
    protected T statement;
    private final boolean autoInvalidateHandle;

    /**
     * @param needChanges          whether the number of changed rows is wanted (writes only)
     * @param autoInvalidateHandle whether the handle ends with the call
     */
    public ChainCall(Handle handle, boolean needChanges, boolean autoInvalidateHandle) {
        this.handle = handle;
        this.autoInvalidateHandle = autoInvalidateHandle;
    }

    public void invalidateHandle() {
        if (autoInvalidateHandle) {
            handle.invalidate();
        }
    }
}
