/*
 * Event carrying a file path and the isRuequstInstall flag; both come from the constructor and can
 * be replaced later through setters, with no checks on either.
 */
package com.hj.jinkao.main.bean;

public class InstallEvent {
    public InstallEvent(String path, boolean isRuequstInstall) {
        this.path = path;
        this.isRuequstInstall = isRuequstInstall;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isRuequstInstall() {
        return isRuequstInstall;
    }

    public void setRuequstInstall(boolean ruequstInstall) {
        isRuequstInstall = ruequstInstall;
    }

    private String path;

    private boolean isRuequstInstall;
}
