/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.qn.millennium.bean;

public class PlaceholderBean {
}
