/*
 * Plain holder for a tag name and an int amount.
 */
package com.evdanor.itb.common.entities;

public class Tag {
    public String name;
    public int amount;
}
