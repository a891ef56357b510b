/*
 * Post feed categories, each paired with a display title string.
 */
package com.evdanor.itb.business.bean

enum class PostType(
    var title: String
) {
    ALL("Home"),
    USERS_LIKE_ME("Users Like Me"),
    MY_POSTS("My Posts"),
    FAVORITES("Favs"),
    NONE("")
}
