package com.cyvivel.logodelight.model;

import com.google.gson.annotations.SerializedName;

/**
 * A logo made by the server, read by Gson from an element of "logo_array".
 */
public class OutputLogo {
    @SerializedName("logo_url")
    private String logoUrl;

    public String getLogoUrl() {
        return logoUrl;
    }
}
