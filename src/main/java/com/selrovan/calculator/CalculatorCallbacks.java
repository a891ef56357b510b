package com.selrovan.calculator;

/**
 * Has no members, so any class may implement it without adding methods.
 */
public interface CalculatorCallbacks {
}
