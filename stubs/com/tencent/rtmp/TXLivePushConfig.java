package com.tencent.rtmp;

/**
 * Stand-in for the LiteAV push settings. The app uses the defaults only.
 */
public class TXLivePushConfig {
}
