/*
 * Event pairing a ccid with a path; both are Strings, so the constructor accepts them swapped
 * without error, and setters can replace either.
 */
package com.hj.jinkao.cfa.event;

public class UpdeateVideoPathEvent {
    private String ccid,path;

    public UpdeateVideoPathEvent(String ccid,String path){
        this.ccid=ccid;
        this.path=path;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
