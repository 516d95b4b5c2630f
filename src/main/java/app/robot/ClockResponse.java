/*
 * Holds the time, zone and day values from the clock endpoint as plain strings, with no parsing or
 * checks.
 */
package app.robot;

public class ClockResponse {

    private String time;
    private String zone;
    private String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
