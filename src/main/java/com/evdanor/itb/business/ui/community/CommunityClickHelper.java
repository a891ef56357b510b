/*
 * Offers a before-and-after click hook whose body is empty, so calling it has no effect.
 */
package com.evdanor.itb.business.ui.community;

import org.jetbrains.annotations.NotNull;

public abstract class CommunityClickHelper {
    public static void onBeforeAfterClick(@NotNull CommunityActionListener listener) {
    }
}
