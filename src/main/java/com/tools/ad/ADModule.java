/*
 * Hands out one AdChecker per scene name, creating it on the first request and keeping it in a
 * map, so every later load of that scene gets the same instance. The swipe and weather scene names
 * get their own checker types, and every other name gets a plain AdChecker.
 */
package com.tools.ad;

import java.util.HashMap;
import java.util.Map;

import payst.AdChecker;
import payst.AdSceneStrategyInfo;
import payst.SwipeAdChecker;
import payst.WeatherAdChecker;

/**
 * The ad module that the application hands out as "ad_module". It keeps one checker a scene, by
 * the scene's name, so that what a scene showed counts on its next load.
 */
public class ADModule {
    public static final String SCENE_SWIPE = "swipe";
    public static final String SCENE_WEATHER = "weather";

    private final Map<String, AdChecker> checkers = new HashMap<>();

    public ADModule getCheckerManager() {
        return this;
    }

    public AdChecker getChecker(AdSceneStrategyInfo strategy) {
        String sceneName = strategy.getSceneName();
        AdChecker checker = checkers.get(sceneName);
        if (checker == null) {
            if (SCENE_SWIPE.equals(sceneName)) {
                checker = new SwipeAdChecker();
            } else if (SCENE_WEATHER.equals(sceneName)) {
                checker = new WeatherAdChecker();
            } else {
                checker = new AdChecker();
            }
            // Storing the new checker under the name is what lets the next call return it. A null
            // name matches neither constant, so it gets a plain AdChecker stored under the null
            // key.
            checkers.put(sceneName, checker);
        }
        return checker;
    }
}
