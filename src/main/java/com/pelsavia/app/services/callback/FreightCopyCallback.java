package com.pelsavia.app.services.callback;

/**
 * The property value whose freight copy is asked for (null: none).
 */
public interface FreightCopyCallback {
    void callback(Long pValueId);
}
