/*
 * Shares a single Logger on the client's java.util.logging logger, created once when the class
 * loads.
 */
package com.ibm.se.rtal.client.log;

/**
 * Hands out the client's logger.
 */
public final class LoggerManager
{
    private static final Logger LOGGER = new Logger(java.util.logging.Logger.getLogger("com.ibm.se.rtal.client"));

    private LoggerManager()
    {
    }

    public static Logger logger()
    {
        return LOGGER;
    }
}
