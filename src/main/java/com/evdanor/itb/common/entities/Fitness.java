/*
 * Holds one shared post category whose name, reference id and cover URL sit in static fields.
 * Every caller reading through INSTANCE sees the same values, including any cover URL set later
 * through setCoverUrl.
 */
package com.evdanor.itb.common.entities;

public final class Fitness extends Post implements Pinned {
    private static String displayedName = "Fitness";
    private static String referenceId = "10024";
    private static String coverUrl;

    public static final Fitness INSTANCE;

    static {
        INSTANCE = new Fitness();

        referenceId = "10024";
        displayedName = "Fitness";
        // The cover URL starts as an empty string, not null, until setCoverUrl replaces it for all
        // users of the class.
        coverUrl = "";
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getDisplayedName() {
        return displayedName;
    }


    @Override
    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public void setCoverUrl(String newName) {
        coverUrl = newName;
    }

    private Fitness() {
    }
}
