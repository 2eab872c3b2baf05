/*
 * Receives sixteen text-style values from a text editor and applies them to one of two editors,
 * chosen by the mode fixed at construction. Mode 0 forwards everything to the background effects
 * editor. Any other mode works on the template editor. If an entry of addedTextIds is flagged true
 * and matches a layout text in the template, that sticker view is restyled and the values are
 * copied into its LayoutTextModel. Otherwise every existing sticker is unflagged and disabled, and
 * a new sticker with freshly allocated ids is added. root and binding must be the activity and
 * binding types that match the mode.
 */
package pelroro

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.syneno.SpiralRoot
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.custom.TemplateTextSticker
import com.syneno.snapcial.template.pojo.LayoutTextModel

class TextEditorCallback(
    private val root: SpiralRoot,
    private val binding: ViewBinding,
    private val mode: Int
) : Function16<String?, Int, Int, Int, Float, String, Float, Float, Float, Float, Int, Int, Boolean, Boolean, Boolean, Boolean, Unit> {

    override fun invoke(
        text: String?,
        textColor: Int,
        strokeColor: Int,
        shadowColor: Int,
        outlineSize: Float,
        fontName: String,
        strokeSize: Float,
        shadowXSize: Float,
        shadowYSize: Float,
        shadowRadius: Float,
        shadowOpacity: Int,
        opacity: Int,
        isBold: Boolean,
        isItalic: Boolean,
        isUnderline: Boolean,
        isStroke: Boolean
    ) {
        when (mode) {
            0 -> {
                // Both casts throw ClassCastException if root or binding is not the background
                // effects pair, and that is not caught here.
                val rootActivity = root as BackgroundEffectEditorActivity
                val activityBinding = binding as ActivityBackgroundEffectsBinding
                // The arguments follow addStyledText's order, which puts outlineSize before
                // textColor, unlike the order in invoke.
                rootActivity.addStyledText(
                    activityBinding,
                    text,
                    outlineSize,
                    textColor,
                    strokeColor,
                    shadowColor,
                    fontName,
                    strokeSize,
                    shadowXSize,
                    shadowYSize,
                    shadowRadius,
                    shadowOpacity,
                    opacity,
                    isBold,
                    isItalic,
                    isUnderline,
                    isStroke
                )
            }

            else -> {
                val activity = root as TemplateEditorActivity
                val activityBinding = binding as ActivityTemplateBinding

                // A true value marks the sticker being edited. The first true entry in the map's
                // iteration order wins, so with several true entries only one is restyled.
                val editedTextId = activity.addedTextIds.entries
                    .firstOrNull { it.value }
                    ?.key

                if (editedTextId != null) {
                    val layoutParentId = editedTextId
                    val parentTemplate = activity.templateData
                    if (parentTemplate != null) {
                        // The match is by parent id. A result of -1 means the edited sticker has
                        // no layout entry, and control falls through to adding a new sticker.
                        val layoutIndex = parentTemplate.templateJson.layoutText
                            .indexOfFirst { it.idParent == layoutParentId }

                        if (layoutIndex != -1) {
                            val (textWidth, textHeight) = try {
                                // A ClassCastException here ends the call with nothing changed and
                                // no new sticker added.
                                activity.measureTextSize(text!!)
                            } catch (_: ClassCastException) {
                                return
                            }

                            val resolvedTextColor = try {
                                // textColor is first tried as a color resource id. If that lookup
                                // throws, the value is used as a raw color.
                                ContextCompat.getColor(activity, textColor)
                            } catch (e: Exception) {
                                textColor
                            }

                            try {
                                val textView =
                                    activity.findViewById<TemplateTextSticker>(layoutParentId)
                                textView.setText(text!!)
                                textView.setTypeface(fontName)
                                textView.applyColor(
                                    opacity,
                                    resolvedTextColor,
                                    textColor.toString()
                                )
                                textView.setTextStyle(isBold, isItalic, isUnderline, isStroke)
                                textView.setBorder(strokeSize, strokeColor, opacity)
                                textView.setShadow(
                                    shadowRadius,
                                    shadowXSize,
                                    shadowYSize,
                                    shadowColor,
                                    shadowOpacity,
                                    opacity
                                )
                                textView.visibility = View.VISIBLE

                                // The view only grows. With a stored width of 120 and a measured
                                // 150 by 40, the view becomes 150 by 40. With a stored width of
                                // 200, it keeps its size.
                                val currentWidth =
                                    parentTemplate.templateJson.layoutText[layoutIndex].width
                                if (currentWidth < textWidth) {
                                    textView.layoutParams.width = textWidth.toInt()
                                    textView.layoutParams.height = textHeight.toInt()
                                }

                                textView.invalidate()

                                val layoutTextModel =
                                    parentTemplate.templateJson.layoutText[layoutIndex]

                                // The same grow-only rule is applied to the model, so the view and
                                // model sizes stay in step.
                                if (layoutTextModel.width < textWidth) {
                                    layoutTextModel.width = textWidth.toFloat()
                                    layoutTextModel.height = textHeight.toFloat()
                                }
                                // Copying every value into the model keeps the template data in
                                // line with what the view shows.
                                layoutTextModel.text = text
                                layoutTextModel.textColor = textColor.toString()
                                layoutTextModel.fontName = fontName
                                layoutTextModel.colorStroke = strokeColor
                                layoutTextModel.colorShadow = shadowColor
                                layoutTextModel.strokeSize = strokeSize
                                layoutTextModel.shadowXSize = shadowXSize
                                layoutTextModel.shadowYSize = shadowYSize
                                layoutTextModel.shadowRadius = shadowRadius
                                layoutTextModel.shadowOpacity = shadowOpacity
                                layoutTextModel.opacity = opacity
                                layoutTextModel.isBold = isBold
                                layoutTextModel.isItalic = isItalic
                                layoutTextModel.isUnderLine = isUnderline
                                layoutTextModel.isStroke = isStroke
                            } catch (_: ClassCastException) {
                            }

                            // Editing an existing sticker never also adds a new one.
                            return
                        }
                    }
                }

                // Reaching this point means a new sticker is added. Every existing sticker that is
                // found is first unflagged and disabled, so none stays marked as edited.
                val template = activity.templateData
                if (template != null) {
                    for (layoutText in template.templateJson.layoutText) {
                        // Entries whose view is missing or of another type are skipped and keep
                        // their old flag.
                        val textView = try {
                            activity.findViewById<TemplateTextSticker>(layoutText.idParent)
                        } catch (_: ClassCastException) {
                            continue
                        } ?: continue

                        activity.addedTextIds[layoutText.idParent] = false

                        try {
                            textView.isEnabled = false
                        } catch (_: ClassCastException) {
                        }
                    }
                }

                // nextId serves as the next free id. The new sticker takes it as its parent
                // id and the value + 1 as its own id, and the counter then moves on by 2. With 10,
                // the ids are 10 and 11 and the counter becomes 12.
                val assignedParentId = activity.nextId
                val assignedTextId = assignedParentId + 2
                activity.nextId = assignedTextId

                // The measured size becomes the new model's width and height.
                val (textWidth, textHeight) = activity.measureTextSize(text!!)

                // Only text comes from the arguments. Color and font are the activity's current
                // values, and the other style arguments are not used on this path.
                val layoutText = LayoutTextModel(
                    assignedParentId,
                    assignedParentId + 1,
                    text,
                    activity.currentTextColor,
                    activity.currentFontName
                ).apply {
                    width = textWidth.toFloat()
                    height = textHeight.toFloat()
                }

                // addTextSticker receives the model with both ids already assigned. nextId has
                // already moved on, so a later call gets fresh ids.
                activity.addTextSticker(activityBinding, layoutText)
            }
        }
    }
}
