package com.fenmefen.dcaa.data.remote.models;

/**
 * One entry of the notification type spinner: the shown name, the key sent to the server, and the
 * colour group with its level.
 */
public class NotificationType {

    private final String name;
    private final String value;
    private final String colorName;
    private final int colorValue;
    private final int level;

    public NotificationType(String name, String value, String colorName, int colorValue, int level) {
        this.name = name;
        this.value = value;
        this.colorName = colorName;
        this.colorValue = colorValue;
        this.level = level;
    }

    public String getValue() {
        return value;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColorValue() {
        return colorValue;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return name;
    }
}
