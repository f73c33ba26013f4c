/*
 * Registers LoginInterceptor with the router so that it runs before navigation proceeds.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.pelsavia.app.services.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$module_services implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Key 8 is the priority; the router rejects a second interceptor with the same number.
    interceptors.put(8, LoginInterceptor.class);
  }
}
