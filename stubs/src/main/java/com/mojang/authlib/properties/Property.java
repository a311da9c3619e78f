// Stand-in for authlib's Property (com.mojang.authlib.properties), written for this plugin's calls.
package com.mojang.authlib.properties;

public class Property {

    private final String value;

    public Property(String name, String value) {
        this(name, value, null);
    }

    public Property(String name, String value, String signature) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
