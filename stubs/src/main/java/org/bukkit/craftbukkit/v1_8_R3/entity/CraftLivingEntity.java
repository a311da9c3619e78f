// Stand-in for CraftBukkit's CraftLivingEntity: health, damage (through the damage events), killer credit,
// no-damage ticks and potion effects, aged by CraftServer.tick.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    protected double health = 20, maxHealth = 20, lastDamage;
    protected int noDamageTicks, maxNoDamageTicks = 20, killerTicks;
    protected Player killer;
    protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    protected CraftLivingEntity(Location location) {
        super(location);
    }

    /** Dies: called when health reaches 0. */
    protected abstract void die();

    /**
     * Takes damage as vanilla does: ignored while the no-damage ticks are above half their maximum (unless it
     * is more than the last damage: then only the difference), firing EntityDamage(ByEntity)Event first.
     * Answers the damage applied, or -1 when none was.
     */
    public double hurt(Entity damager, DamageCause cause, double amount) {
        if (dead || health <= 0) return -1;
        boolean invulnerable = noDamageTicks > maxNoDamageTicks / 2;
        if (invulnerable && amount <= lastDamage) return -1;
        double dealt = invulnerable ? amount - lastDamage : amount;
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause, dealt)
                : new EntityDamageByEntityEvent(damager, this, cause, dealt);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return -1;
        double applied = event.getDamage();
        lastDamage = amount;
        if (!invulnerable) noDamageTicks = maxNoDamageTicks;
        if (damager instanceof Player) {
            killer = (Player) damager;
            killerTicks = 100;
        }
        setHealth(Math.max(0, health - applied));
        return applied;
    }

    /** One tick: no-damage ticks, killer credit and effect durations run down. */
    public void tick() {
        ticksLived++;
        if (noDamageTicks > 0) noDamageTicks--;
        if (killerTicks > 0 && --killerTicks == 0) killer = null;
        for (PotionEffect e : new ArrayList<>(effects.values())) {
            if (e.getDuration() <= 1) effects.remove(e.getType());
            else effects.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier(), e.isAmbient(), e.hasParticles()));
        }
    }

    public double getHealth() { return health; }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + " (" + health + ")");
        this.health = health;
        if (health == 0) die();
    }

    public double getMaxHealth() { return maxHealth; }

    public Player getKiller() { return killer; }

    public int getMaximumNoDamageTicks() { return maxNoDamageTicks; }

    public void setMaximumNoDamageTicks(int ticks) { maxNoDamageTicks = ticks; }

    public int getNoDamageTicks() { return noDamageTicks; }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
}
