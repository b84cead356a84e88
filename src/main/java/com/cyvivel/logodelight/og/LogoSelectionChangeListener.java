/*
 * A no-argument callback for being told that a logo selection changed.
 */
package com.cyvivel.logodelight.og;

public interface LogoSelectionChangeListener {
    void onLogoSelectionChange();
}
