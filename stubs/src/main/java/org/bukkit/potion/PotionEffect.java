// Stand-in for Bukkit 1.8.8's PotionEffect: a type, a duration in ticks and an amplifier.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this(type, duration, amplifier, true);
    }

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
        this(type, duration, amplifier, ambient, true);
    }

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        // The type is not checked for null here, unlike Bukkit, which throws
        // IllegalArgumentException.
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean hasParticles() {
        return particles;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier && ambient == e.ambient
                && particles == e.particles;
    }

    @Override
    public int hashCode() {
        return ((type.getId() * 31 + duration) * 31 + amplifier) * 4 + (ambient ? 2 : 0) + (particles ? 1 : 0);
    }

    @Override
    public String toString() {
        // Ambient effects are not wrapped in parentheses here, unlike Bukkit, which prints them as
        // NAME:(durationt-xamplifier).
        return type.getName() + ":" + duration + "t-x" + amplifier;
    }
}
