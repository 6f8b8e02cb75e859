/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.qn.millennium;

public class DataBindingTriggerClass {


}
