/*
 * Declares an empty public class that holds no state and no methods.
 */
package com.belrebex.screlf;

public class DataBindingTriggerClass {
}
