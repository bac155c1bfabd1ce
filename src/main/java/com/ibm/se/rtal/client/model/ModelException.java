package com.ibm.se.rtal.client.model;

/**
 * Exception raised by the model.
 */
public class ModelException extends Exception
{
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM 5724-Y62 WebSphere Sensor Events " +
        "(c) Copyright IBM Corp. 2010  All rights reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corp.";

    private static final long serialVersionUID = 405318899257618790L;

    /**
     * Builder for model exceptions.
     */
    public static class Builder
    {
        /**
         * Every field is optional; any field that is never set stays null in the built exception.
         */
        private String explanation;

        private String id;

        private String response;

        private String severity;

        private String text;

        /**
         * Build a new model exception.
         *
         * @return a constructed model exception
         */
        public ModelException build()
        {
            // Each call creates a new exception from the builder's current values. One builder can
            // yield several exceptions, and later setter calls do not change exceptions already
            // built.
            return new ModelException(this);
        }

        /**
         * Set the explanation.
         *
         * @param value the explanation
         *
         * @return this builder
         */
        public Builder explanation(String value)
        {
            this.explanation = value;

            return this;
        }

        /**
         * Set the ID.
         *
         * @param value the ID
         *
         * @return this builder
         */
        public Builder id(String value)
        {
            this.id = value;

            return this;
        }

        /**
         * Set the response.
         *
         * @param value the response
         *
         * @return this builder
         */
        public Builder response(String value)
        {
            this.response = value;

            return this;
        }

        /**
         * Set the severity.
         *
         * @param value the severity
         *
         * @return this builder
         */
        public Builder severity(String value)
        {
            this.severity = value;

            return this;
        }

        /**
         * Set the text.
         *
         * @param value the text
         *
         * @return this builder
         */
        public Builder text(String value)
        {
            this.text = value;

            return this;
        }
    }

    /**
     * Details are held in these fields rather than in the exception message; no message is passed
     * to Exception, so getMessage returns null.
     */
    private final String explanation;

    private final String id;

    private final String response;

    private final String severity;

    private final String text;

    /**
     * Constructs an exception from the properties held by the specified builder.
     */
    private ModelException(Builder builder)
    {
        // Reachable only through Builder.build; values are copied once and never change
        // afterwards.
        this.explanation = builder.explanation;

        this.id = builder.id;

        this.response = builder.response;

        this.severity = builder.severity;

        this.text = builder.text;
    }

    /**
     * Return the explanation.
     *
     * @return the explanation
     */
    public String getExplanation()
    {
        return this.explanation;
    }

    /**
     * Return the ID.
     *
     * @return the ID
     */
    public String getId()
    {
        return this.id;
    }

    /**
     * Return the response.
     *
     * @return the response
     */
    public String getResponse()
    {
        return this.response;
    }

    /**
     * Return the severity.
     *
     * @return the severity
     */
    public String getSeverity()
    {
        return this.severity;
    }

    /**
     * Return the text.
     *
     * @return the text
     */
    public String getText()
    {
        return this.text;
    }
}
