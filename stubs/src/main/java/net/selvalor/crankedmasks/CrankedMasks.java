// Stand-in for the maker's CrankedMasks plugin, written from this plugin's calls.
package net.selvalor.crankedmasks;

import net.selvalor.crankedmasks.struct.MasksRegister;

public class CrankedMasks {

    private static final CrankedMasks INSTANCE = new CrankedMasks();

    private final MasksRegister masksRegister = new MasksRegister();

    public static CrankedMasks getInstance() {
        return INSTANCE;
    }

    public MasksRegister getMasksRegister() {
        return masksRegister;
    }
}
