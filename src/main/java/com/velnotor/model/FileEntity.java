package com.velnotor.model;

import java.io.File;

/**
 * A file to upload with HttpUtils.postFiles: the form field's name and the file sent under it.
 */
public class FileEntity {

    private String name;
    private File file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
