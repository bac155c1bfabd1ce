/*
 * Mutable model tag carrying position, state flags, battery status, signal, icon and label; every
 * field but the ID is set after construction. Identity rests on the ID alone, so two tags with
 * different positions but the same ID are equal and hash alike in sets and maps.
 */
package com.ibm.se.rtal.client.model;

/**
 * A tag of the current area; a JavaBean whose properties the diagram sets by name. Tags are
 * equal when their IDs are.
 */
public class Tag
{
    /**
     * The only field used by equals and hashCode; it must not be null, or both throw
     * NullPointerException.
     */
    private final String id;

    private double x;

    private double y;

    private boolean active;

    private boolean alerted;

    /**
     * TagManager.convert does not copy this flag, so converted tags start with it false.
     */
    private boolean clustered;

    /**
     * Numbers and strings start at 0 and null until set.
     */
    private int batteryStatus;

    private String signal;

    private String icon;

    private String label;

    public Tag(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public double getX()
    {
        return this.x;
    }

    public void setX(double x)
    {
        this.x = x;
    }

    public double getY()
    {
        return this.y;
    }

    public void setY(double y)
    {
        this.y = y;
    }

    public boolean isActive()
    {
        return this.active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isAlerted()
    {
        return this.alerted;
    }

    public void setAlerted(boolean alerted)
    {
        this.alerted = alerted;
    }

    public boolean isClustered()
    {
        return this.clustered;
    }

    public void setClustered(boolean clustered)
    {
        this.clustered = clustered;
    }

    public int getBatteryStatus()
    {
        return this.batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus)
    {
        this.batteryStatus = batteryStatus;
    }

    public String getSignal()
    {
        return this.signal;
    }

    public void setSignal(String signal)
    {
        this.signal = signal;
    }

    public String getIcon()
    {
        return this.icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    @Override
    public boolean equals(Object object)
    {
        // Any object that is not a Tag, including null, is unequal.
        return object instanceof Tag && this.id.equals(((Tag) object).id);
    }

    @Override
    public int hashCode()
    {
        return this.id.hashCode();
    }
}
