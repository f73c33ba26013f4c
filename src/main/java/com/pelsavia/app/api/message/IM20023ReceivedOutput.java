/*
 * Adds a robot flag, false by default and exposed as the property robot, to BaseMessageOutput.
 */
package com.pelsavia.app.api.message;

public class IM20023ReceivedOutput extends BaseMessageOutput {

    private boolean isRobot;

    public boolean isRobot() {
        return isRobot;
    }

    public void setRobot(boolean robot) {
        isRobot = robot;
    }
}
