package com.syneno.canvastext;

import java.io.Serializable;

/** Base of the data kept for items placed on a canvas (text items: TextData). */
public class BaseData implements Serializable {
}
