/*
 * Tourist is the only value; LoginUtil sends its name as loginType.
 */
package com.sw.basiclib.enums

enum class LoginPlatform {
    Tourist
}
