/*
 * Holds a font's name, set once at construction, plus a preview drawable and a selected flag that
 * callers set later.
 */
package com.cyvivel.logodelight.model;

import android.graphics.drawable.Drawable;

/**
 * A font the user can pick, with its preview image.
 */
public class LogoFont {
    private String fontName;
    private Drawable fontImg;
    /**
     * False until setSelected is called, so a new font starts unpicked.
     */
    private boolean selected;

    public LogoFont(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }

    public Drawable getFontImg() {
        return fontImg;
    }

    public void setFontImg(Drawable fontImg) {
        this.fontImg = fontImg;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
