// Stand-in for Bukkit 1.8.8's LivingEntity, written for the calls made here.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Damageable {
    Player getKiller();

    int getMaximumNoDamageTicks();

    void setMaximumNoDamageTicks(int ticks);

    int getNoDamageTicks();

    boolean addPotionEffect(PotionEffect effect, boolean force);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();
}
