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

    void setNoDamageTicks(int ticks);

    double getLastDamage();

    void setLastDamage(double damage);

    boolean addPotionEffect(PotionEffect effect);

    boolean addPotionEffect(PotionEffect effect, boolean force);

    boolean hasPotionEffect(PotionEffectType type);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();
}
