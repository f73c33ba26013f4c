/*
 * Records where a page was opened from so the opened page can read it back: every field has both a
 * getter and a setter. The route is given as a numeric routePath, a routeUrl string and a
 * routeData map of string parameters, beside a type, value and name, the tapped position, a source
 * number, an originalNo and a startTime.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

/**
 * Where a tab or page was opened from, handed to it in its arguments or by event: the route and
 * its data.
 */
public class HomePageInput extends BaseInput {

    private int id;
    private int routePath;
    private String routeUrl;
    /**
     * routeData is stored as given and getRouteData returns that same map object, so a change made
     * through either side shows in both.
     */
    private Map<String, String> routeData;
    private String type;
    private String value;
    private String name;
    private int position;
    private int source;
    private String originalNo;
    /**
     * startTime is a long and reads 0 until setStartTime runs.
     */
    private long startTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoutePath() {
        return routePath;
    }

    public void setRoutePath(int routePath) {
        this.routePath = routePath;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getOriginalNo() {
        return originalNo;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
