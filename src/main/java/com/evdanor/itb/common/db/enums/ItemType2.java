/*
 * Tags an item as plain, recipe or food by an int code from 0 to 2.
 */
package com.evdanor.itb.common.db.enums;

public enum ItemType2 {
    PLAIN(0),
    RECIPE(1),
    FOOD(2);

    private int type;

    ItemType2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
