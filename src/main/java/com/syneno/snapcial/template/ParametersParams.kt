package com.syneno.snapcial.template

/** Kinds of editor history entries (TemplateColorListener records a background colour change as LAYERS). */
enum class Parameters {
    LAYERS
}
