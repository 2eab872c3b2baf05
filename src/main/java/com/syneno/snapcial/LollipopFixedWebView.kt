/*
 * WebView created on a context made from an empty Configuration instead of the given context;
 * @JvmOverloads adds the XML-inflation constructor.
 */
package com.syneno.snapcial

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : WebView(context.createConfigurationContext(Configuration()), attrs, 0, 0)
