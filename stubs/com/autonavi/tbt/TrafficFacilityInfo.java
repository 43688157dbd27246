package com.autonavi.tbt;

/**
 * Stand-in for an AMap navigation SDK data type. The app only names it in a listener parameter.
 */
public class TrafficFacilityInfo {
}
