/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), GSYVideoType: the render type of the
 * players.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /**
     * Rendering into a TextureView.
     */
    public static final int TEXTURE = 0;

    /**
     * The players of this stand-in render into a TextureView only.
     */
    public static int getRenderType() {
        return TEXTURE;
    }
}
