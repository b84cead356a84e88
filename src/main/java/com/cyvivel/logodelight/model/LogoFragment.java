package com.cyvivel.logodelight.model;

/**
 * Marker interface implemented by the logo creation fragments.
 */

public interface LogoFragment {

}
