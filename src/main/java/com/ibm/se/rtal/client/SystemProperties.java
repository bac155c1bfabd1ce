/*
 * Keeps one process-wide map of named values that startup code sets and views read back by name.
 */
package com.ibm.se.rtal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Properties the start sets for the views, such as "baseUrl" (a URL).
 */
public final class SystemProperties
{
    private static final SystemProperties INSTANCE = new SystemProperties();

    /**
     * Backed by a ConcurrentHashMap, so threads may read and set values at once; a null name or
     * value throws NullPointerException.
     */
    private final Map<String, Object> properties = new ConcurrentHashMap<String, Object>();

    public static SystemProperties getInstance()
    {
        return INSTANCE;
    }

    public Object getProperty(String name)
    {
        return this.properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        this.properties.put(name, value);
    }
}
