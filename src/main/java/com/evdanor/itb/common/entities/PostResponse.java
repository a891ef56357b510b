/*
 * Plain holder for an id, an amount, and success and active flags. It contains no logic.
 */
package com.evdanor.itb.common.entities;

public class PostResponse {
    public int amount;
    public boolean success;
    public String id;
    public boolean active;
}
