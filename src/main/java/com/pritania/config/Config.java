/*
 * App-wide static setting, 0 until something assigns the interval.
 */
package com.pritania.config;

public class Config {

    /**
     * Seconds between insert ads, from the ad config.
     */
    public static int INSERT_TIME = 0;
}
