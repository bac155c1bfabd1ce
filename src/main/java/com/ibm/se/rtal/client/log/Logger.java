/*
 * Wraps a java.util.logging logger so callers pass the logging object itself, or a name, as the
 * source class of each record. entry and exit trace method calls, fine and finer log plain text,
 * and error logs a throwable at SEVERE with its string form as the message.
 */
package com.ibm.se.rtal.client.log;

import java.util.logging.Level;

/**
 * Logger on java.util.logging; a source is the object logging, or a name.
 */
public class Logger
{
    private final java.util.logging.Logger logger;

    Logger(java.util.logging.Logger logger)
    {
        this.logger = logger;
    }

    public void entry(Object source, String method, Object... params)
    {
        this.logger.entering(name(source), method, params);
    }

    public void exit(Object source, String method)
    {
        this.logger.exiting(name(source), method);
    }

    public void exit(Object source, String method, Object result)
    {
        this.logger.exiting(name(source), method, result);
    }

    public void fine(Object source, String text)
    {
        this.logger.logp(Level.FINE, name(source), null, text);
    }

    public void finer(Object source, String text)
    {
        this.logger.logp(Level.FINER, name(source), null, text);
    }

    public void error(Object source, Throwable throwable)
    {
        this.logger.logp(Level.SEVERE, name(source), null, String.valueOf(throwable), throwable);
    }

    private static String name(Object source)
    {
        // A String source is used as is; any other source gives its runtime class name, so a null
        // source throws NullPointerException.
        return source instanceof String ? (String) source : source.getClass().getName();
    }
}
