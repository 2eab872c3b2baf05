// Stand-in for the option builders of TuSDK's editor screens (no TuSDK here): the base of
// TuEditFilterOption, TuEditSkinOption and TuEditMultipleOption. It keeps the settings and makes
// the screen, as componentClazz (a subclass of the default screen) when one is set.
package org.lasque.tusdk.impl.components;

import org.lasque.tusdk.impl.activity.TuFragment;

public abstract class TuComponentOption<F extends TuFragment> {
    private final Class<F> defaultClazz;
    private Class<?> componentClazz;
    private boolean saveToAlbum = true;
    private boolean saveToTemp;
    private boolean autoRemoveTemp;

    protected TuComponentOption(Class<F> defaultClazz) {
        this.defaultClazz = defaultClazz;
    }

    public Class<?> getComponentClazz() {
        return componentClazz != null ? componentClazz : defaultClazz;
    }

    /** @throws IllegalArgumentException when the class is not a kind of the default screen. */
    public void setComponentClazz(Class<?> componentClazz) {
        if (componentClazz != null && !defaultClazz.isAssignableFrom(componentClazz)) {
            throw new IllegalArgumentException(componentClazz + " is not a " + defaultClazz.getSimpleName());
        }
        this.componentClazz = componentClazz;
    }

    public boolean isSaveToAlbum() {
        return saveToAlbum;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }

    public boolean isSaveToTemp() {
        return saveToTemp;
    }

    public void setSaveToTemp(boolean saveToTemp) {
        this.saveToTemp = saveToTemp;
    }

    public boolean isAutoRemoveTemp() {
        return autoRemoveTemp;
    }

    public void setAutoRemoveTemp(boolean autoRemoveTemp) {
        this.autoRemoveTemp = autoRemoveTemp;
    }

    /** A new screen of componentClazz, set up from these options. */
    public F fragment() {
        try {
            F fragment = defaultClazz.cast(getComponentClazz().getDeclaredConstructor().newInstance());
            configure(fragment);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + getComponentClazz(), e);
        }
    }

    protected void configure(F fragment) {
    }
}
