package com.syvania.nongbaishi.entity;

/**
 * The upload answer, not wrapped in BaseModel: name is the stored file name.
 */
public class UploadImgBean {

    private boolean success;
    private String name;

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }
}
