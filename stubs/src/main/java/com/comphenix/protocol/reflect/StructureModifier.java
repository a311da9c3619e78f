// Stand-in for ProtocolLib's StructureModifier (com.comphenix.protocol.reflect): reads and writes a packet's
// fields of one type, by their index among the fields of that type.
package com.comphenix.protocol.reflect;

public class StructureModifier<T> {

    private final Object[] values;
    private final int[] fields;

    public StructureModifier(Object[] values, int[] fields) {
        this.values = values;
        this.fields = fields;
    }

    @SuppressWarnings("unchecked")
    public T read(int index) {
        return (T) values[field(index)];
    }

    public StructureModifier<T> write(int index, T value) {
        values[field(index)] = value;
        return this;
    }

    private int field(int index) {
        if (index < 0 || index >= fields.length)
            throw new FieldAccessException("Field index " + index + " is out of bounds for length " + fields.length);
        return fields[index];
    }
}
