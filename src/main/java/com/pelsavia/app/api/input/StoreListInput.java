/*
 * Reuses every field and accessor of RecentViewInput unchanged under a separate type name.
 */
package com.pelsavia.app.api.input;

public class StoreListInput extends RecentViewInput {
}
