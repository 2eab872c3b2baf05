/*
 * Serializable class that declares no fields, so it carries no state of its own.
 */
package com.syneno.snapcial.bean;

import java.io.Serializable;

public class Master implements Serializable {
}
