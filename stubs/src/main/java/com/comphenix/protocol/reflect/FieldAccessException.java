// Stand-in for ProtocolLib's FieldAccessException (com.comphenix.protocol.reflect).
package com.comphenix.protocol.reflect;

public class FieldAccessException extends RuntimeException {

    public FieldAccessException(String message) {
        super(message);
    }
}
