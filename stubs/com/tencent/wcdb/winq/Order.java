/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.Order: sort direction.
 */
package com.tencent.wcdb.winq;

public enum Order {
    Asc, Desc
}
