package com.pelsavia.app.base.vo;

import java.io.Serializable;

/**
 * Sent to a web page: 1 where the app holds the permission, 0 where not.
 */
public class PermissionInfo implements Serializable {

    private int record;
    private int camera;

    public void setRecord(int record) {
        this.record = record;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }
}
