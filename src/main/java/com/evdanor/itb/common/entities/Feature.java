/*
 * Named feature; type and quantity stay null until assigned.
 */
package com.evdanor.itb.common.entities;

public class Feature {
    public String name;
    public String type;
    public String quantity;

    public Feature(String name) {
        this.name = name;
    }
}
