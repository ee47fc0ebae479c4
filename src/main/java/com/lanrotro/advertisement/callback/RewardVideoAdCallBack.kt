/*
 * Extends the shared show and error events with a reward event and a close event.
 */
package com.lanrotro.advertisement.callback

/**
 * Reward videos and insert ads, which are closed by the user.
 */
interface RewardVideoAdCallBack : BaseAdCallBack {

    /**
     * The video was watched far enough to earn the reward.
     */
    fun onReward()

    fun onAdClose()
}
