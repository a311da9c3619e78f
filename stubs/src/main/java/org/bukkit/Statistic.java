// Stand-in for Bukkit 1.8.8's Statistic enum. Statistics of a block, item or entity type need that type
// as an extra argument (Player.getStatistic(Statistic) refuses them, as Bukkit does).
package org.bukkit;

public enum Statistic {
    DAMAGE_DEALT, DAMAGE_TAKEN, DEATHS, MOB_KILLS, PLAYER_KILLS, FISH_CAUGHT, ANIMALS_BRED, TREASURE_FISHED, JUNK_FISHED,
    LEAVE_GAME, JUMP, DROP, PLAY_ONE_TICK, WALK_ONE_CM, SWIM_ONE_CM, FALL_ONE_CM, CLIMB_ONE_CM, FLY_ONE_CM, DIVE_ONE_CM,
    MINECART_ONE_CM, BOAT_ONE_CM, PIG_ONE_CM, HORSE_ONE_CM, MINE_BLOCK(Type.BLOCK), USE_ITEM(Type.ITEM),
    BREAK_ITEM(Type.ITEM), CRAFT_ITEM(Type.ITEM), KILL_ENTITY(Type.ENTITY), ENTITY_KILLED_BY(Type.ENTITY),
    TIME_SINCE_DEATH, TALKED_TO_VILLAGER, TRADED_WITH_VILLAGER, CAKE_SLICES_EATEN, CAULDRON_FILLED, CAULDRON_USED,
    ARMOR_CLEANED, BANNER_CLEANED, BREWINGSTAND_INTERACTION, BEACON_INTERACTION, DROPPER_INSPECTED, HOPPER_INSPECTED,
    DISPENSER_INSPECTED, NOTEBLOCK_PLAYED, NOTEBLOCK_TUNED, FLOWER_POTTED, TRAPPED_CHEST_TRIGGERED, ENDERCHEST_OPENED,
    ITEM_ENCHANTED, RECORD_PLAYED, FURNACE_INTERACTION, CRAFTING_TABLE_INTERACTION, CHEST_OPENED;

    private final Type type;

    Statistic() {
        this(Type.UNTYPED);
    }

    Statistic(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public boolean isSubstatistic() {
        return type != Type.UNTYPED;
    }

    public enum Type {
        UNTYPED, ITEM, BLOCK, ENTITY
    }
}
