// Stand-in for the in-app survey SDK's (com.teldaro, not served) metadata of an answer: the device it came from.
package com.teldaro.internal.network.requests;

public final class Metadata implements java.io.Serializable {
    public final String platform = "android";
    public final int osVersion = android.os.Build.VERSION.SDK_INT;
}
