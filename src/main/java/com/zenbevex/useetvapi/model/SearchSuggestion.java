/*
 * Plain holder pairing a suggestion string with an int icon; it carries no SerializedName keys and
 * no logic beyond its accessors.
 */
package com.zenbevex.useetvapi.model;

public class SearchSuggestion {
    private String suggestion;
    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
