package com.zenbevex.useetvapi.model;

/**
 * One resolution of a stream playlist, built by GetFileStreamRequest (not read from JSON). The name
 * is the height without "p", e.g. "720".
 */
public class FileStream {
    private String name;
    private String urlFile;
    private boolean selected;

    public FileStream() {
    }

    public String getName() {
        return name;
    }

    public String getUrlFile() {
        return urlFile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrlFile(String urlFile) {
        this.urlFile = urlFile;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
