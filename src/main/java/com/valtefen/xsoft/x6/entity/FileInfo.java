package com.valtefen.xsoft.x6.entity;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * A file or picture found on the device for the chat's file and picture lists.
 */
public class FileInfo implements Serializable {

    /**
     * The kinds of document that have their own icon.
     */
    public enum MimeType {
        WORD, EXCEL, PPT, PDF, TXT
    }

    private String fileName;

    private String filePath;

    @DrawableRes
    private int logo;

    private String addTimeStr;

    public FileInfo() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @DrawableRes
    public int getLogo() {
        return logo;
    }

    public void setLogo(@DrawableRes int logo) {
        this.logo = logo;
    }

    /**
     * The date the file was added, as the list shows it.
     */
    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }
}
