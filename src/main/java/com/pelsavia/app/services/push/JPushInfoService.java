/*
 * Empty subclass of the JPush common service that adds no behaviour of its own.
 */
package com.pelsavia.app.services.push;

import cn.jpush.android.service.JCommonService;

public class JPushInfoService extends JCommonService {
}
