/*
 * Gives the QMUI face compiler a two-entry lookup from the bracketed tokens [fav] and [ver] to
 * drawable resources. Every other hook of the interface returns 0, false or null, so no standard
 * emoji are recognised. One instance is created eagerly and shared through getInstance. The static
 * map is filled once when the class loads, and the time that took is logged.
 */
package com.evdanor.itb.widget;

import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager;

import java.util.HashMap;
import java.util.Locale;

import di.Logger2;

public class QDEmojiManager implements IQMUIQQFaceManager {
    private static QDEmojiManager sQDEmojiManager = new QDEmojiManager();
    private static final HashMap<String, Integer> sQQFaceMap = new HashMap<>();

    static {
        // Used only for the load-time log line below.
        long startTime = System.currentTimeMillis();
        sQQFaceMap.put("[fav]", R.drawable.ic_star_on);
        sQQFaceMap.put("[ver]", R.drawable.emoji_verified);
        Logger2.log("emoji:%s", String.format(Locale.getDefault(), "init emoji cost: %dms", (System.currentTimeMillis() - startTime)));
    }

    public static QDEmojiManager getInstance() {
        return sQDEmojiManager;
    }

    @Override
    public int getQQfaceResource(CharSequence group) {
        // The token text is looked up as a plain string, so it must match exactly, brackets
        // included; unknown tokens give 0.
        Integer res = sQQFaceMap.get(group.toString());
        return res == null ? 0 : res;
    }

    @Override
    public int getEmojiResource(int offset) {
        return 0;
    }

    @Override
    public int getDoubleUnicodeEmoji(int position, int offset) {
        return 0;
    }

    @Override
    public boolean maybeEmoji(int offset) {
        return false;
    }

    @Override
    public boolean maybeSoftBankEmoji(char emoji) {
        return false;
    }

    @Override
    public int getSoftbankEmojiResource(char emoji) {
        return 0;
    }

    @Override
    public int getSpecialDrawableMaxHeight() {
        return 0;
    }

    @Override
    public Drawable getSpecialBoundsDrawable(CharSequence group) {
        return null;
    }
}
