/*
 * Stand-in for the file-server client's upload result (no registry serves that client).
 * Only the members the service calls: isFinish(), isFlag(), getUrl().
 */
package org.csource;

public class UploadResultInfo {

    private final boolean finish;

    private final String url;

    public UploadResultInfo(boolean finish, String url) {
        this.finish = finish;
        this.url = url;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isFlag() {
        return finish;
    }

    public String getUrl() {
        return url;
    }
}
