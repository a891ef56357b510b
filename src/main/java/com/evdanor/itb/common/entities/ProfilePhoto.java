/*
 * Plain holder that pairs a numeric photo id with its URL.
 */
package com.evdanor.itb.common.entities;

public class ProfilePhoto {
    public long id;
    public String url;
}
