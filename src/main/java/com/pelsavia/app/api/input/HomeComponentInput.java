/*
 * Request bean for a home-page component: a recommendation id, route parameters, a position, plus
 * originalNo, activityId and source, stored through setters listed before their getters, with no
 * validation.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class HomeComponentInput extends BaseInput {

    /**
     * 列表推荐id
     */
    private int id;

    /**
     * 路由参数
     */
    private Map<String, String> routeData;

    /**
     * 点位
     */
    private String position;

    private String originalNo;

    private String activityId;

    /**
     * Primitive int, 0 when unset; the class assigns no meaning to its values.
     */
    private int source;

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the map reference passed to setRouteData, not a copy, so edits made through either
     * side are shared.
     */
    public Map<String, String> getRouteData() {
        return routeData;
    }

    public String getPosition() {
        return position;
    }


    public String getOriginalNo() {
        return originalNo;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getSource() {
        return source;
    }
}
