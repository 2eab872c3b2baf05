package com.greedygame.core.models

import ads.sdk.core.engine.events.AdEventKey

/**
 * Event occurring in the core SDK, identified by a key and carrying optional data
 */
internal data class GenericAdEvent internal constructor(val key: AdEventKey, val data: Any?)
