// Plain stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer), written for this
// project: the player stand-in decodes nothing, so there is no shared playback to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private GSYVideoManager() {
    }

    /** Releases every player; the stand-in players hold nothing to release. */
    public static void releaseAllVideos() {
    }
}
