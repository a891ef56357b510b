/*
 * Adds a nullable key to the paging settings.
 */
package com.evdanor.itb.business.bean;

public class FilterHashTagBean extends FilterBean {
    public String key = null;
}
