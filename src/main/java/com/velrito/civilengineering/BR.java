package com.velrito.civilengineering;

/**
 * Data binding IDs used in the layout files.
 */
public class BR {
  /**
   * _all is the reserved ID 0 that stands for every bound property.
   */
  public static final int _all = 0;
}
