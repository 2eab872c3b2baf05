package com.syneno.SnapGridCollage.snapGrid_biz.biz_youpai.biz_mediastoreutils.biz_sanbox;

/**
 * A place files are kept (app sandbox or MediaStore); its implementations add their own members.
 */
public interface biz_IFile {
}
