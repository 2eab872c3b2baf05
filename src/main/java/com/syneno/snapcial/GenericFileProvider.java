/*
 * Subclass of FileProvider that adds nothing and inherits all of its behavior.
 */
package com.syneno.snapcial;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
