/*
 * Declares a LinkedHashMap subclass that adds no members, so it behaves exactly like a
 * LinkedHashMap.
 */
package com.pelsavia.app.services.utils;

import java.util.LinkedHashMap;

public class LimitedSizeMap<K, V> extends LinkedHashMap<K, V> {

}
