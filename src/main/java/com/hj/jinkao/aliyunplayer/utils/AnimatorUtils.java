package com.hj.jinkao.aliyunplayer.utils;

/**
 * Holds no state: VideoUtils and VideoPlayerUtils create their single instances under this class's
 * lock.
 */
public class AnimatorUtils {
}
