/*
 * Declares an empty class with no fields or methods.
 */
package com.lm.baiyuan.home.entity;

public class LeaseBean {
}
