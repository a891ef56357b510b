/*
 * Describes one phone contact for matching with app users: md5Phone is derived from the normalised
 * number through y_2.L, while the raw numbers, thumbnail and unfollowed or unjoined ids are
 * transient and skipped by Java serialization. Several string fields hold comma-separated lists
 * that the getters split into trimmed entries. Equality and hashing use only the name.
 */
package com.evdanor.itb.common.entities;

import android.text.TextUtils;

import com.facebook.login.y_2;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ContactUser implements Sortable, java.io.Serializable {
    /**
     * 手机联系人名字
     */
    public String name;

    /**
     * md5加密手机号码
     */
    public String md5Phone;

    /**
     * 本地缓存头像
     */
    public transient String thumbnail;

    /**
     * 服务器返回userId，多个用户，userId用逗号分隔
     */
    public String userId;

    /**
     * 未被关注用户的id,以逗号分隔拼接
     */
    public transient String userIdsOfUnfollowed;

    public boolean isFollowed;

    /**
     * 是否是ITB用户
     */
    public boolean isItbUser;

    public boolean isJoined;

    public transient String userIdsOfUnJoined;

    /**
     * 本地存储手机原始号码，多个用逗号分割
     */
    public transient String localPhone;

    /**
     * Strips formatting from the phone before deriving md5Phone, while localPhone keeps the text
     * as given.
     */
    public static ContactUser createInstance(String name, String phone, String avatar) {
        ContactUser user = new ContactUser();
        user.name = name;
        user.md5Phone = y_2.L(formatPhone(phone));
        user.localPhone = phone;
        user.thumbnail = avatar;
        return user;
    }

    /**
     * Removes only parentheses, hyphens and spaces, so "(12) 34-56" becomes "123456" and
     * characters such as "+" stay; null or empty input gives "".
     */
    private static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return "";

        return phone.replace("(", "").replace(")", "").replace("-", "").replace(" ", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactUser that = (ContactUser) o;
        // Two contacts with the same name but different phones are equal; hashCode uses the same
        // field to stay consistent.
        return Objects.equals(name, that.name);
    }

    public String getIdentityKey() {
        // Plain concatenation; a null md5Phone or name appears as the text "null".
        return md5Phone + name;
    }

    /**
     * 获取本地存储手机号码
     */
    public List<String> getLocalPhones() {
        if (Strings.isNullOrEmpty(localPhone)) {
            return Collections.emptyList();
        }
        // Pieces are trimmed but empty ones are kept, so "1, ,2" yields "1", "" and "2".
        return Splitter.on(",")
                .trimResults()
                .splitToList(localPhone);
    }

    @Override
    public String getSortKey() {
        // All ITB users share one header. Others use the uppercased first character if it is an
        // ASCII letter and "#" otherwise, and a non-ITB contact with no name gets "".
        if (isItbUser) {
            return "People on Mealwise";
        } else if (!TextUtils.isEmpty(name)) {
            String firstStr = name.substring(0, 1).toUpperCase();
            if (firstStr.matches("^[a-zA-Z]*")) {
                return firstStr;
            } else {
                return "#";
            }
        }
        return "";
    }

    /**
     * 获取未被关注的id
     */
    public List<String> getUnfollowedUserIds() {
        if (Strings.isNullOrEmpty(userIdsOfUnfollowed)) {
            return Collections.emptyList();
        }
        return Splitter.on(",")
                .trimResults()
                .splitToList(userIdsOfUnfollowed);
    }

    /**
     * 获取未被Join的id
     */
    public List<String> getUnJoinedUserIds() {
        if (Strings.isNullOrEmpty(userIdsOfUnJoined)) {
            return Collections.emptyList();
        }
        return Splitter.on(",")
                .trimResults()
                .splitToList(userIdsOfUnJoined);
    }

    public List<String> getUserIds() {
        if (Strings.isNullOrEmpty(userId)) {
            return Collections.emptyList();
        }
        return Splitter.on(",")
                .trimResults()
                .splitToList(userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
