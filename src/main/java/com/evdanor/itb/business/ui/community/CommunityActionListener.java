/*
 * Callbacks a community screen sends to its host: a tap on a media item, scroll-to-top, retry,
 * refresh and dismiss.
 */
package com.evdanor.itb.business.ui.community;

public interface CommunityActionListener {

    void onItemClick(MediaSource2 multimedia);

    void onScrollToTop();

    void onRetry();

    void onRefresh();

    void onDismiss();
}
