package com.evdanor.itb.common.entities;

/**
 * A row of the invite sheet's contact list: its name and the index letter it is listed under.
 */
public class BaseInfoEntity implements Sortable {
    public String name;

    public BaseInfoEntity(String name) {
        this.name = name;
    }

    /** The upper-cased first letter of the name, "#" for anything outside A-Z. */
    @Override
    public String getSortKey() {
        String first = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }
}
