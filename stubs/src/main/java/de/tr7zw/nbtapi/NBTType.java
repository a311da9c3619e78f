// Stand-in for NBT-API's NBTType (de.tr7zw.nbtapi): the kinds of value the stand-in NBT holds.
package de.tr7zw.nbtapi;

public enum NBTType {
    NBTTagEnd, NBTTagByte, NBTTagInt, NBTTagLong, NBTTagFloat, NBTTagDouble, NBTTagString, NBTTagList, NBTTagCompound
}
