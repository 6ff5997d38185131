package com.taltatec.btslyricslite;

/**
 * The playback states that InterstitialHelperBase reads; this app has no audio player.
 */
public class AudioService {

    public enum PlaybackState {
        Preparing, Playing, Paused, Stopped
    }
}
