package com.amap.api.navi.model;

/**
 * Stand-in for an AMap navigation SDK data type. The app only names it in listener parameters.
 */
public class AimLessModeStat {
}
