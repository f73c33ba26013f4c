package com.pelsavia.app.frame;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 全局图片加载配置
 */
public class CustomGlideModule extends AppGlideModule {
}
