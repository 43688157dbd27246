package com.syvania.nongbaishi.entity;

/**
 * The app configuration answer. No screen reads it yet.
 */
public class ConfigBean {

}
