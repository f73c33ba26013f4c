/*
 * Serializable holder for a list of HomeComponentOutput entries, together with integer id and
 * source codes and a long validTime; the list is stored by reference.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CacheHomeComponentListOutput extends BaseOutput {
    private List<HomeComponentOutput> homeComponentOutputs;
    private int id;
    private int source;
    /**
     * A plain long; this class never checks it against the current time, and unset it reads 0.
     */
    private long validTime;

    public List<HomeComponentOutput> getHomeComponentOutputs() {
        return homeComponentOutputs;
    }

    public int getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setHomeComponentOutputs(List<HomeComponentOutput> homeComponentOutputs) {
        this.homeComponentOutputs = homeComponentOutputs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
