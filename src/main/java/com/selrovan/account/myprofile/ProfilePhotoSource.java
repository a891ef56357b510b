/*
 * Interface for any object that reports a path as a String through getPath.
 */
package com.selrovan.account.myprofile;

public interface ProfilePhotoSource {
    String getPath();
}
