/*
 * Gson model for a translation response holding an int code, a language string and a list of
 * texts. Each field is mapped to its JSON key by @SerializedName. The fixed serialVersionUID keeps
 * serialized copies compatible as long as the fields stay the same.
 */
package com.jallavik.voiceandtext.translator.JsonUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetData implements Serializable {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * Remains null when the JSON has no "text" key, so callers must check it before indexing.
     */
    @SerializedName("text")
    @Expose
    private List<String> text = null;
    private final static long serialVersionUID = 759663431342180505L;

    public int getCode() {
        return code;
    }

    public String getLang() {
        return lang;
    }

    public List<String> getText() {
        return text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

}
