/*
 * Looks up client texts by key in one resource bundle, loaded for the default locale when the
 * class is initialized. An unknown key makes getString throw a MissingResourceException.
 */
package com.ibm.se.rtal.client.nls;

import java.util.ResourceBundle;

/**
 * The client's translatable texts.
 */
public final class Messages
{
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ibm.se.rtal.client.nls.messages");

    private Messages()
    {
    }

    public static String getString(String key)
    {
        return BUNDLE.getString(key);
    }
}
