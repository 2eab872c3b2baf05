/*
 * Serializable class whose toString always returns the same fixed text, whatever the instance.
 */
package com.syneno.snapcial.bean;

import java.io.Serializable;

public class GetSkuData implements Serializable {
    @Override
    public final String toString() {
        return "ClassPojo [result = null, dataCount = null]";
    }
}
