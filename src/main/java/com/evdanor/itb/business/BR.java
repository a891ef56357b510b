package com.evdanor.itb.business;

/**
 * Binding property ids of this module's layouts. The layouts bind no variables, so only the id that
 * stands for every property of an object is here.
 */
public class BR {
  public static final int _all = 0;
}
