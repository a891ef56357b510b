/*
 * Six shape choices: NONE, EMPTY, DEFAULT, SQUARE, CIRCLE and LINE.
 */
package chart;

public enum Shape2 {

    NONE,

    EMPTY,

    DEFAULT,

    SQUARE,

    CIRCLE,

    LINE;

}
