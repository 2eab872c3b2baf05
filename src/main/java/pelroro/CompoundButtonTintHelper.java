/*
 * Stores button tint settings for a CompoundButton and reads its button drawable and tint from XML
 * attributes. loadFromAttributes sets the drawable and passes tint list and mode on to
 * CompoundButtonCompat. applyButtonTint applies the stored fields to a mutated copy of the
 * button's current drawable. The has flags, not null checks, decide which stored values are
 * applied, so a null tint list with hasButtonTint true is still applied.
 */
package pelroro;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasButtonCompat;
    public final CompoundButton compoundButton;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    /**
     * Does nothing when the button has no drawable or when neither flag is set.
     */
    public final void applyButtonTint() {
        CompoundButton compoundButton = this.compoundButton;
        Drawable button = ButtonDrawableLoader.getButtonDrawable(compoundButton);
        if (button != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not also change other
            // drawables built from the same resource.
            Drawable buttonDrawable = button.mutate();
            if (this.hasButtonTint) {
                DrawableTintHelper.setTintList(buttonDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableTintHelper.setTintMode(buttonDrawable, this.buttonTintMode);
            }
            // Copying the button's current state makes a state-dependent tint, such as the checked
            // colour, show at once instead of after the next state change.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * i is the default style attribute for the lookup, and the default style resource is 0.
     */
    public final void loadFromAttributes(AttributeSet set, int i) {
        CompoundButton compoundButton = this.compoundButton;
        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(compoundButton.getContext(), set, R.styleable.CompoundButton, i, 0);
        TypedArray typedArray = tintTypedArray.b;
        ViewCompat.l(compoundButton, compoundButton.getContext(), R.styleable.CompoundButton, set, tintTypedArray.b, i);
        try {
            // The compat attribute wins; the platform attribute is only a fallback when it is missing or fails to load
            boolean buttonLoaded = false;
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                // A resource id of 0 means no resource was given, so that case is skipped.
                int buttonCompat = typedArray.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (buttonCompat != 0) {
                    try {
                        compoundButton.setButtonDrawable(AppCompatResources.a(compoundButton.getContext(), buttonCompat));
                        buttonLoaded = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            if (!buttonLoaded && typedArray.hasValue(R.styleable.CompoundButton_android_button)) {
                int button = typedArray.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (button != 0) {
                    // This fallback has no catch, so a missing resource here propagates out,
                    // although the finally block still runs.
                    compoundButton.setButtonDrawable(AppCompatResources.a(compoundButton.getContext(), button));
                }
            }
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(compoundButton, tintTypedArray.a(R.styleable.CompoundButton_buttonTint));
            }
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // -1 is the fallback when no tint mode value can be read, and null is the default
                // mode handed to the parser.
                CompoundButtonCompat.setButtonTintMode(compoundButton, DrawableUtils.parseTintMode(typedArray.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Placed in finally so it runs whether or not a drawable load throws.
            tintTypedArray.g();
        }
    }
}
