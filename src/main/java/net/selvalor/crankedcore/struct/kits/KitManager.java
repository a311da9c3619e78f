/*
 * Save/load manager for Kit objects keyed by String, built with the plugin instance, the shared
 * Gson and the "kits/" location. Keys pass through serialize and deserialize unchanged.
 */
package net.selvalor.crankedcore.struct.kits;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.struct.NewSaveLoadManager;

public class KitManager extends NewSaveLoadManager<String, Kit> {

	public KitManager() {
		super(CrankedCore.getInstance(), StorageUtils.getInstance().getGson(), "kits/", Kit.class);
	}

	@Override
	public String serialize(String s) {
		return s;
	}

	@Override
	public String deserialize(String s) {
		return s;
	}
	
}
