/*
 * Declares OnClickAssets, an interface in the collage package that has no members.
 */
package com.syneno.collagelib

interface OnClickAssets
