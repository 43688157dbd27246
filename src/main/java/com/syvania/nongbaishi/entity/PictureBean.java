package com.syvania.nongbaishi.entity;

/**
 * A picture tile of an upload grid; url "default" is the add tile.
 */
public class PictureBean {

    private String id;
    private String url;
    private boolean fromServer;

    public PictureBean(String id, String url, boolean fromServer) {
        this.id = id;
        this.url = url;
        this.fromServer = fromServer;
    }

    public String getUrl() {
        return url;
    }
}
