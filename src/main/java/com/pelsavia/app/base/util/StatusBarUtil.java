package com.pelsavia.app.base.util;

public final class StatusBarUtil {
}
