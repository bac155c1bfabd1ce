/*
 * Holds fixed strings shared by the model and views.
 */
package com.ibm.se.rtal.client;

/**
 * Constants shared by the model and the views.
 */
public final class Constants
{
    /** Ends a sentence. */
    public static final String PERIOD = ".";

    /** Label of the button that acknowledges a tag's alerts. */
    public static final String ACKNOWLEDGE_ALERTS = "Acknowledge Alerts";

    /**
     * No instances: only the static fields are used.
     */
    private Constants()
    {
    }
}
