/*
 * Abstract AppCompatActivity subclass that declares no members of its own.
 */
package com.syneno.snapcial.activity

import androidx.appcompat.app.AppCompatActivity

abstract class ActivityRoots : AppCompatActivity()
