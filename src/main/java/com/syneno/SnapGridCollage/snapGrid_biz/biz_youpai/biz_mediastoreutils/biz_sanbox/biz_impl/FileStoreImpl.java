/*
 * Empty class that implements biz_IFile and adds no fields or methods of its own.
 */
package com.syneno.SnapGridCollage.snapGrid_biz.biz_youpai.biz_mediastoreutils.biz_sanbox.biz_impl;

import com.syneno.SnapGridCollage.snapGrid_biz.biz_youpai.biz_mediastoreutils.biz_sanbox.biz_IFile;

public class FileStoreImpl implements biz_IFile {
}
