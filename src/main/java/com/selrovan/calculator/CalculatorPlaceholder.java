/*
 * Declares an empty final class with no fields or methods.
 */
package com.selrovan.calculator;

public final class CalculatorPlaceholder {
}
