/*
 * Sixteen app identities; ConfigManager turns each into a backend id, and MiniPrawn, BuKeStar and
 * SmallCattle all fall through to "70".
 */
package com.lanrotro.advertisement.config

/**
 * The apps built from this code; MyApplication picks one by package name for both ConfigManager
 * and AdConfigManager.
 */
enum class APP {
    Cat, MiniPrawn, HappyGlory, HappyGloryXiaoMi, SkinChangeKing, SkinChangeKingXiaoMi, SkinTycoon,
    BuKeStar, SkinFreeCollarHuaWei, MiniHome, OuHuangCamp, WelfareCat, DailyGetSkin, SmallCattle,
    EntityTest, V10God
}
