package com.syneno

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide options of the thumbnail lists: cached on disk in every form. */
fun requestOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
