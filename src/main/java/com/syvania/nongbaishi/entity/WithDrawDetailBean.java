/*
 * Declares no fields or methods, so an instance carries no data beyond what Object provides.
 */
package com.syvania.nongbaishi.entity;

public class WithDrawDetailBean {
}
