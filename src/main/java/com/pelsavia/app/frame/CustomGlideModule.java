package com.pelsavia.app.frame;

import unnamed.BaseGlideModule;

/**
 * 全局图片加载配置
 */
public class CustomGlideModule extends BaseGlideModule {
}
