package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

/**
 * Its slot ids are not set here, so every id reads as the inherited "".
 */
class SkinChangeKingAdConfig : AdConfig()
