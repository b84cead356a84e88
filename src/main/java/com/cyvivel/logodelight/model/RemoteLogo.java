package com.cyvivel.logodelight.model;

import com.google.gson.annotations.SerializedName;

/**
 * A logo offered by the server, read by Gson from an element of "logo_array".
 */
public class RemoteLogo {
    @SerializedName("logo_url")
    private String logoUrl;
    private boolean selected;

    public RemoteLogo(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
