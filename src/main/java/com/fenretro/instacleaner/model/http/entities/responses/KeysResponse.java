/*
 * Holds the settings returned by ApiService.getKeys: a GUID, a header list, a signing key and its
 * version. Each is read from the upper-case JSON key named in its annotation and exposed through a
 * plain getter.
 */
package com.fenretro.instacleaner.model.http.entities.responses;

import com.google.gson.annotations.SerializedName;
import com.fenretro.instacleaner.model.http.entities.Header;

import java.util.ArrayList;
import java.util.List;

public class KeysResponse {

    @SerializedName("GUID")
    String guid;

    @SerializedName("HEADERS")
    List<Header> headers = new ArrayList<>();

    @SerializedName("IG_SIG_KEY")
    String igSigKey;

    @SerializedName("SIG_KEY_VERSION")
    String sigKeyVersion;

    public String getGuid() {
        return guid;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public String getIgSigKey() {
        return igSigKey;
    }

    public String getSigKeyVersion() {
        return sigKeyVersion;
    }

}
