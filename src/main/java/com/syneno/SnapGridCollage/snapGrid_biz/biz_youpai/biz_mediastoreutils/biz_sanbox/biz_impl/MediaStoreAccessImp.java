/*
 * Builds a map from category labels to MediaStore external-content URIs once, in the private
 * constructor: Audio, Video and Pictures always, and Downloads on Android 10 and later.
 */
package com.syneno.SnapGridCollage.snapGrid_biz.biz_youpai.biz_mediastoreutils.biz_sanbox.biz_impl;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.syneno.SnapGridCollage.snapGrid_biz.biz_youpai.biz_mediastoreutils.biz_sanbox.biz_IFile;

import java.util.HashMap;

public class MediaStoreAccessImp implements biz_IFile {

  public class Condition {
  }

  public HashMap<String, Uri> uriMap;

  private MediaStoreAccessImp() {
    uriMap = new HashMap<String, Uri>();
    uriMap.put("Audio", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    uriMap.put("Video", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    uriMap.put("Pictures", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // MediaStore.Downloads exists only from API 29, so on older devices the map has no "Downloads"
    // key and a lookup of it returns null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      uriMap.put("Downloads", MediaStore.Downloads.EXTERNAL_CONTENT_URI);
    }
  }
}
