/*
 * Adds a query string, empty by default, to the paging settings.
 */
package com.evdanor.itb.business.bean;

public class FilterVoiceTrackingBean extends FilterBean {
    public String query = "";
}
