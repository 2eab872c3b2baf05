/*
 * Declares an empty public interface with nothing to implement.
 */
package com.greedygame.core.app_open_ads.exposed

public interface IGGAppOpenAds
