/*
 * Holds the environment and sub-product type for a payment configuration, both defaulting to
 * PRODUCTION and DIRECT. Instances come from the public constructors, the static default factory,
 * or the nested Builder. Builder.build passes the builder to a private constructor that copies
 * both fields through static readers. Both fields stay mutable through setters after construction,
 * and toJSONString serialises them as one JSON object.
 */
package com.selvito.checkout.api;

import androidx.annotation.NonNull;

import com.selvito.checkout.base.api.Environment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PacypayConfig implements Serializable {

    private Environment environment;
    private SubProductType subProductType;

    public static PacypayConfig createDefaultConfig() {
        // Gives the same result as a plain new Builder().build(), since the builder fields already
        // default to these values.
        return new Builder().setEnvironment(Environment.PRODUCTION)
                .setSubProductType(SubProductType.DIRECT)
                .build();
    }

    public PacypayConfig(Environment environment) {
        // Defaults are set first, then environment is overwritten by the argument, so a null
        // argument is stored as null.
        this.environment = Environment.PRODUCTION;
        this.subProductType = SubProductType.DIRECT;
        this.environment = environment;
    }

    public PacypayConfig() {
        this.environment = Environment.PRODUCTION;
        this.subProductType = SubProductType.DIRECT;
    }

    private PacypayConfig(@NonNull Builder builder) {
        this.environment = Environment.PRODUCTION;

        this.subProductType = SubProductType.DIRECT;
        // Both defaults are replaced by the builder's values, so a builder field set to null ends
        // up null here.
        this.environment = Builder.readEnvironment(builder);
        this.subProductType = Builder.readSubProductType(builder);
    }

    public SubProductType getSubProductType() {
        return subProductType;
    }

    public Environment getEnvironment() {
        return this.environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setSubProductType(SubProductType subProductType) {
        this.subProductType = subProductType;
    }

    @Override
    public String toString() {
        return "PacypayConfig{environment=" + this.environment + ", subProductType=" + this.subProductType + '}';
    }

    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Putting a null value removes the key, so a null field is left out of the output
            // instead of written as null.
            jsonObject.put("environment", this.environment);
            jsonObject.put("subProductType", this.subProductType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Public fields and fluent setters write the same state, and each setter returns this for
     * chaining.
     */
    public static final class Builder {
        public Environment environment = Environment.PRODUCTION;
        public SubProductType subProductType = SubProductType.DIRECT;

        public Builder() {
        }

        public PacypayConfig build() {
            return new PacypayConfig(this);
        }

        /**
         * Static readers let the private outer constructor fetch the builder's fields.
         */
        public static Environment readEnvironment(Builder builder) {
            return builder.environment;
        }

        public static SubProductType readSubProductType(Builder builder) {
            return builder.subProductType;
        }

        public Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Builder setSubProductType(SubProductType subProductType) {
            this.subProductType = subProductType;
            return this;
        }
    }
}
