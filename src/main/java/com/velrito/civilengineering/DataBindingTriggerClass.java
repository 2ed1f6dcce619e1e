package com.velrito.civilengineering;

/**
 * Empty class that triggers the generation of the data binding classes.
 */
public class DataBindingTriggerClass {
}
