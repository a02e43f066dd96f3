/*
 * Holds a static page title, either read from page_title by Gson or set directly through the
 * setter.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class StaticPageItem {
    @SerializedName("page_title")
    private String pageTitle;

    public StaticPageItem() {
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
