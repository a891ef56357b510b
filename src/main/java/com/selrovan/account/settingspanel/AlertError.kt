/*
 * Title and message pair carried by the view model's alertError flow, where null means no alert.
 */
package com.selrovan.account.settingspanel

data class AlertError(val title: String, val message: String) {

}
