// Stand-in for the maker's CrankedMasks plugin: the masks by id. The table is the stand-in's own
// (ghost, miner, enderman; the skin hashes are placeholders).
package net.selvalor.crankedmasks.struct;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class MasksRegister {

    private final Map<String, Mask> masks = new LinkedHashMap<>();

    public MasksRegister() {
        add(new Mask("ghost", "Ghost", "&f&lGhost", "a1c3e5f7b9d1a3c5e7f9b1d3a5c7e9f1b3d5a7c9e1f3b5d7a9c1e3f5b7d9a1c3"));
        add(new Mask("miner", "Miner", "&6&lMiner", "b2d4f6a8c0e2b4d6f8a0c2e4b6d8f0a2c4e6b8d0f2a4c6e8b0d2f4a6c8e0b2d4"));
        add(new Mask("enderman", "Enderman", "&5&lEnderman", "c3e5a7b9d1f3c5e7a9b1d3f5c7e9a1b3d5f7c9e1a3b5d7f9c1e3a5b7d9f1c3e5"));
    }

    private void add(Mask mask) {
        masks.put(mask.getId(), mask);
    }

    public Mask getMaskFromID(String id) {
        return masks.get(id);
    }

    public Collection<Mask> getMasks() {
        return masks.values();
    }
}
