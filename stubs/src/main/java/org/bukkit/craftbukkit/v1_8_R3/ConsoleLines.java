// The stand-in server's console lines (see DESIGN.md "Console lines"): players joining and acting as a
// client would (each action fires the events vanilla fires and then does what vanilla does), the vanilla
// console commands, and `inv` printouts.
package org.bukkit.craftbukkit.v1_8_R3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftSlime;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConsoleLines {
    private static final Map<String, Integer> FOOD = new HashMap<>();

    static {
        // Fixed food points per material name, ignoring data values: vanilla gives cooked salmon 6
        // and clownfish or pufferfish 1, and also adds saturation, which this table leaves out.
        String[] food = {"APPLE:4", "MUSHROOM_SOUP:6", "BREAD:5", "PORK:3", "GRILLED_PORK:8", "GOLDEN_APPLE:4", "RAW_FISH:2",
                "COOKED_FISH:5", "COOKIE:2", "MELON:2", "RAW_BEEF:3", "COOKED_BEEF:8", "RAW_CHICKEN:2", "COOKED_CHICKEN:6",
                "ROTTEN_FLESH:4", "SPIDER_EYE:2", "CARROT_ITEM:3", "POTATO_ITEM:1", "BAKED_POTATO:5", "POISONOUS_POTATO:2",
                "GOLDEN_CARROT:6", "PUMPKIN_PIE:8", "RABBIT:3", "COOKED_RABBIT:5", "RABBIT_STEW:10", "MUTTON:2", "COOKED_MUTTON:6"};
        for (String f : food) FOOD.put(f.split(":")[0], Integer.parseInt(f.split(":")[1]));
    }

    private final CraftServer server;
    private final Map<String, Block> tables = new HashMap<>();

    public ConsoleLines(CraftServer server) {
        this.server = server;
    }

    public void run(String line) {
        line = line.trim();
        if (line.isEmpty()) return;
        String[] a = line.split(" +");
        try {
            int colon = line.indexOf(": ");
            if (colon > 0 && !line.substring(0, colon).contains(" ") && server.getPlayerExact(line.substring(0, colon)) != null) {
                server.getPlayerExact(line.substring(0, colon)).chat(line.substring(colon + 2));
                return;
            }
            switch (a[0]) {
                case "join": server.join(a[1], a.length > 2 ? a[2] : "127.0.0.1"); break;
                case "quit": server.quit(player(a[1])); break;
                case "kick": player(a[1]).kickPlayer(a.length > 2 ? String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length)) : "Kicked by an operator."); break;
                case "op": server.setOpName(a[1], true); server.print("Opped " + a[1]); break;
                case "perm": player(a[1]).addPermission(a[2]); server.print("Gave " + a[1] + " the permission " + a[2]); break;
                case "tick": server.tick(Integer.parseInt(a[1])); break;
                case "hold": hold(player(a[1]), Integer.parseInt(a[2])); break;
                case "wear": wear(player(a[1]), Integer.parseInt(a[2])); break;
                case "click": click(player(a[1]), Integer.parseInt(a[2]), a.length > 3 ? a[3] : "left"); break;
                case "cursor": cursor(player(a[1]), Integer.parseInt(a[2])); break;
                case "use": use(player(a[1]), a.length > 4 ? block(player(a[1]).getWorld(), a, 2) : null); break;
                case "place": place(player(a[1]), block(player(a[1]).getWorld(), a, 2), true); break;
                case "eat": eat(player(a[1])); break;
                case "button": button(player(a[1]), Integer.parseInt(a[2])); break;
                case "hit": hurt(player(a[2]), player(a[1]), DamageCause.ENTITY_ATTACK, Double.parseDouble(a[3])); break;
                case "damage": hurt(player(a[1]), null, DamageCause.valueOf(a[2].toUpperCase()), Double.parseDouble(a[3])); break;
                case "pickup": pickup(player(a[1])); break;
                case "drop": drop(player(a[1])); break;
                case "speed": speed(player(a[1]), Float.parseFloat(a[2])); break;
                case "inv": inv(player(a[1])); break;
                default: server.consoleCommand(line);
            }
        } catch (RuntimeException e) {
            server.print("Error: " + e);
            if (!(e instanceof IllegalArgumentException || e instanceof IndexOutOfBoundsException)) e.printStackTrace();
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = server.getPlayerExact(name);
        if (p == null) throw new IllegalArgumentException("No player named " + name + " is online");
        return p;
    }

    private static Block block(World world, String[] a, int from) {
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static boolean empty(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    /** The block a held item places (the brewing stand item places the brewing stand block). */
    private static String describe(ItemStack item) {
        return empty(item) ? "nothing" : CraftItemStack.describe(item);
    }

    private static String at(Block b) {
        return b.getWorld().getName() + " " + b.getX() + " " + b.getY() + " " + b.getZ();
    }

    private static void consumeOne(CraftPlayer p) {
        if (p.getGameMode() == GameMode.CREATIVE) return;
        ItemStack hand = p.getItemInHand();
        if (hand.getAmount() > 1) {
            hand.setAmount(hand.getAmount() - 1);
            p.setItemInHand(hand);
        } else p.setItemInHand(null);
    }

    // --- vanilla console commands (registered in the command map as VanillaCommand)

    void vanilla(CommandSender sender, String name, String[] a) {
        switch (name) {
            case "give": {
                CraftPlayer p = player(a[0]);
                // The data value rides on the item as TYPE:data, and the tag is read as JSON
                // through toNBT, unlike vanilla /give, which takes data as its own argument and
                // the tag in vanilla's NBT text syntax.
                String[] type = a[1].split(":");
                ItemStack item = new ItemStack(Material.valueOf(type[0].toUpperCase()), a.length > 2 ? Integer.parseInt(a[2]) : 1,
                        type.length > 1 ? Short.parseShort(type[1]) : 0);
                if (a.length > 3) {
                    StringBuilder json = new StringBuilder();
                    for (int i = 3; i < a.length; i++) json.append(i > 3 ? " " : "").append(a[i]);
                    net.minecraft.server.v1_8_R3.ItemStack nms = CraftItemStack.asNMSCopy(item);
                    nms.setTag(toNBT(JsonParser.parseString(json.toString()).getAsJsonObject()));
                    item = CraftItemStack.asBukkitCopy(nms);
                }
                for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItem(p.getLocation(), left);
                sender.sendMessage("Given " + describe(item) + " to " + p.getName());
                break;
            }
            case "tp": {
                // Takes a world name before the coordinates and no relative ~ coordinates, unlike
                // vanilla /tp.
                CraftPlayer p = player(a[0]);
                World world = Bukkit.getWorld(a[1]);
                if (world == null) throw new IllegalArgumentException("No world named " + a[1]);
                boolean done = p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])), TeleportCause.COMMAND);
                sender.sendMessage(done ? "Teleported " + p.getName() + " to " + p.getLocation() : "Teleport of " + p.getName() + " was cancelled");
                break;
            }
            case "xp": {
                CraftPlayer p = player(a[0]);
                if (a[1].toUpperCase().endsWith("L")) p.giveExpLevels(Integer.parseInt(a[1].substring(0, a[1].length() - 1)));
                else if (Integer.parseInt(a[1]) < 0) throw new IllegalArgumentException("Cannot give player negative experience points");
                else p.giveExp(Integer.parseInt(a[1]));
                sender.sendMessage("Given " + a[1] + " experience to " + p.getName());
                break;
            }
            case "effect": {
                CraftPlayer p = player(a[0]);
                // Names are Bukkit PotionEffectType names and the seconds are required, unlike
                // vanilla /effect, which also takes numeric ids, defaults to 30 seconds and clears
                // effects with the word clear.
                PotionEffectType type = PotionEffectType.getByName(a[1].toUpperCase());
                if (type == null) throw new IllegalArgumentException("No effect named " + a[1]);
                int amplifier = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                p.addPotionEffect(new PotionEffect(type, Integer.parseInt(a[2]) * 20, amplifier), true);
                sender.sendMessage("Given " + type.getName() + " (amplifier " + amplifier + ") to " + p.getName() + " for " + a[2] + " seconds");
                break;
            }
            case "weather": {
                // The world comes first, and any type but rain, thunder included, clears the
                // weather, unlike vanilla /weather, which takes clear, rain or thunder and a
                // duration.
                World world = Bukkit.getWorld(a[0]);
                if (world == null) throw new IllegalArgumentException("No world named " + a[0]);
                world.setStorm(a[1].equalsIgnoreCase("rain"));
                sender.sendMessage("Weather in " + world.getName() + ": " + (world.hasStorm() ? "rain" : "clear"));
                break;
            }
            case "setblock": {
                // A world name comes first and the data value is attached as TYPE:data, unlike
                // vanilla /setblock, which takes x y z, the block, then data, mode and tag.
                World world = Bukkit.getWorld(a[0]);
                if (world == null) throw new IllegalArgumentException("No world named " + a[0]);
                String[] type = a[4].split(":");
                Block b = block(world, a, 1);
                b.setType(Material.valueOf(type[0].toUpperCase()));
                if (type.length > 1) b.setData(Byte.parseByte(type[1]));
                sender.sendMessage("Block placed: " + b.getType() + " at " + at(b));
                break;
            }
            case "summon": {
                // Only slimes can be summoned, unlike vanilla /summon, which takes any entity
                // name.
                if (!a[0].equalsIgnoreCase("Slime")) throw new IllegalArgumentException("Unable to summon " + a[0]);
                Location l = new Location(server.getWorlds().get(0), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                int size = a.length > 4 ? toNBT(JsonParser.parseString(a[4]).getAsJsonObject()).getInt("Size") + 1 : 1;
                ((CraftWorld) l.getWorld()).addEntity(new CraftSlime(l, size));
                sender.sendMessage("Object successfully summoned");
                break;
            }
            case "kill": {
                String type = a[0].replaceAll("(?i)^@e\\[type=(\\w+)]$", "$1");
                for (World w : server.getWorlds()) {
                    for (Entity e : ((CraftWorld) w).getAllEntities()) {
                        // Only living entities die here, by a void hit of Float.MAX_VALUE; vanilla
                        // /kill also removes dropped items and other non-living entities.
                        if (e.getType().name().equalsIgnoreCase(type) && e instanceof CraftLivingEntity) {
                            sender.sendMessage("Killed " + e);
                            ((CraftLivingEntity) e).hurt(null, DamageCause.VOID, Float.MAX_VALUE);
                        }
                    }
                }
                break;
            }
            case "stop":
                server.shutdown();
                break;
            default:
        }
    }

    /** A JSON object as NBT: whole numbers become Integer (Long when larger), other numbers Double,
     * booleans Byte, arrays string lists, objects compounds. */
    private static NBTTagCompound toNBT(JsonObject json) {
        NBTTagCompound tag = new NBTTagCompound();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) tag.set(e.getKey(), toNBT(v.getAsJsonObject()));
            else if (v.isJsonArray()) {
                List<String> list = new ArrayList<>();
                for (JsonElement el : (JsonArray) v) list.add(el.getAsString());
                tag.set(e.getKey(), list);
            } else {
                JsonPrimitive p = v.getAsJsonPrimitive();
                if (p.isBoolean()) tag.set(e.getKey(), p.getAsBoolean());
                else if (p.isNumber()) {
                    String s = p.getAsString();
                    if (s.contains(".") || s.contains("e") || s.contains("E")) tag.set(e.getKey(), p.getAsDouble());
                    else {
                        long l = p.getAsLong();
                        tag.set(e.getKey(), l == (int) l ? (Object) (int) l : (Object) l);
                    }
                } else tag.set(e.getKey(), p.getAsString());
            }
        }
        return tag;
    }

    // --- client actions

    private void hold(CraftPlayer p, int slot) {
        if (!new PlayerItemHeldEvent(p, p.getInventory().getHeldItemSlot(), slot).callEvent()) {
            server.print(p.getName() + " holds slot " + slot + ": cancelled");
            return;
        }
        p.getInventory().setHeldItemSlot(slot);
        server.print(p.getName() + " holds slot " + slot + ": " + describe(p.getItemInHand()));
    }

    private void wear(CraftPlayer p, int slot) {
        PlayerInventory inv = p.getInventory();
        ItemStack item = inv.getItem(slot);
        if (empty(item)) throw new IllegalArgumentException("Slot " + slot + " is empty");
        String t = item.getType().name();
        // Anything not boots, leggings or a chestplate goes to the helmet slot, even an item
        // vanilla would not let a player wear.
        int index = t.endsWith("_BOOTS") ? 0 : t.endsWith("_LEGGINGS") ? 1 : t.endsWith("_CHESTPLATE") ? 2 : 3;
        ItemStack[] armour = inv.getArmorContents();
        ItemStack old = armour[index];
        armour[index] = item;
        inv.setArmorContents(armour);
        inv.setItem(slot, old);
        server.print(p.getName() + " wears " + describe(item));
    }

    private void cursor(CraftPlayer p, int raw) {
        InventoryView view = p.getOpenInventory();
        ItemStack old = p.getItemOnCursor();
        p.setItemOnCursor(view.getItem(raw));
        view.setItem(raw, empty(old) ? null : old);
        server.print(p.getName() + "'s cursor: " + describe(p.getItemOnCursor()));
    }

    /** A click in the open view: InventoryClickEvent with the action vanilla would pick; unless denied, the vanilla move. */
    private void click(CraftPlayer p, int raw, String how) {
        InventoryView view = p.getOpenInventory();
        boolean crafting = view.getType() == InventoryType.CRAFTING;
        int topSlots = view.getTopInventory().getSize() + (crafting ? 4 : 0);
        ClickType click = how.equalsIgnoreCase("shift") ? ClickType.SHIFT_LEFT : how.equalsIgnoreCase("right") ? ClickType.RIGHT : ClickType.LEFT;
        SlotType slotType = raw >= topSlots ? (raw >= topSlots + 27 ? SlotType.QUICKBAR : SlotType.CONTAINER)
                : crafting ? (raw == 0 ? SlotType.RESULT : raw < 5 ? SlotType.CRAFTING : SlotType.ARMOR) : SlotType.CONTAINER;
        ItemStack current = view.getItem(raw), cursor = p.getItemOnCursor();
        InventoryAction action = action(click, current, cursor);
        InventoryClickEvent event = new InventoryClickEvent(view, slotType, raw, click, action);
        Bukkit.getPluginManager().callEvent(event);
        boolean denied = event.getResult() == Event.Result.DENY;
        server.print(p.getName() + " clicks raw slot " + raw + " of " + view.getTitle() + " (" + click + ", " + action + ")" + (denied ? ": cancelled" : ""));
        if (denied) return;
        current = view.getItem(raw);
        cursor = p.getItemOnCursor();
        if (click == ClickType.SHIFT_LEFT) {
            if (empty(current)) return;
            List<Integer> order = new ArrayList<>();
            if (raw < topSlots) for (int i = topSlots + 35; i >= topSlots; i--) order.add(i);
            else if (!crafting) for (int i = 0; i < topSlots; i++) order.add(i);
            else for (int i = raw < topSlots + 27 ? topSlots + 27 : topSlots; i < (raw < topSlots + 27 ? topSlots + 36 : topSlots + 27); i++) order.add(i);
            view.setItem(raw, merge(view, current, order));
        } else if (empty(current)) {
            if (empty(cursor)) return;
            int n = click == ClickType.RIGHT ? 1 : Math.min(cursor.getAmount(), cursor.getMaxStackSize());
            view.setItem(raw, withAmount(cursor, n));
            p.setItemOnCursor(cursor.getAmount() > n ? withAmount(cursor, cursor.getAmount() - n) : null);
        } else if (empty(cursor)) {
            int n = click == ClickType.RIGHT ? (current.getAmount() + 1) / 2 : current.getAmount();
            p.setItemOnCursor(withAmount(current, n));
            view.setItem(raw, current.getAmount() > n ? withAmount(current, current.getAmount() - n) : null);
        } else if (current.isSimilar(cursor)) {
            int n = Math.min(click == ClickType.RIGHT ? 1 : cursor.getAmount(), current.getMaxStackSize() - current.getAmount());
            if (n <= 0) return;
            view.setItem(raw, withAmount(current, current.getAmount() + n));
            p.setItemOnCursor(cursor.getAmount() > n ? withAmount(cursor, cursor.getAmount() - n) : null);
        } else {
            view.setItem(raw, cursor);
            p.setItemOnCursor(current);
        }
    }

    private static InventoryAction action(ClickType click, ItemStack current, ItemStack cursor) {
        if (click == ClickType.SHIFT_LEFT) return empty(current) ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY;
        boolean right = click == ClickType.RIGHT;
        if (empty(current)) return empty(cursor) ? InventoryAction.NOTHING : right ? InventoryAction.PLACE_ONE : InventoryAction.PLACE_ALL;
        if (empty(cursor)) return right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
        if (current.isSimilar(cursor)) {
            int room = current.getMaxStackSize() - current.getAmount();
            if (room <= 0) return InventoryAction.NOTHING;
            return right ? InventoryAction.PLACE_ONE : cursor.getAmount() <= room ? InventoryAction.PLACE_ALL : InventoryAction.PLACE_SOME;
        }
        return InventoryAction.SWAP_WITH_CURSOR;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }

    /** Moves a stack into the given raw slots as vanilla's shift-click does: onto similar stacks first, then into
     * the first empty slot. Answers what is left (null when nothing). */
    private static ItemStack merge(InventoryView view, ItemStack item, List<Integer> order) {
        int left = item.getAmount();
        for (int slot : order) {
            ItemStack there = view.getItem(slot);
            if (left > 0 && !empty(there) && there.isSimilar(item) && there.getAmount() < there.getMaxStackSize()) {
                int n = Math.min(left, there.getMaxStackSize() - there.getAmount());
                view.setItem(slot, withAmount(there, there.getAmount() + n));
                left -= n;
            }
        }
        for (int slot : order) {
            if (left > 0 && empty(view.getItem(slot))) {
                view.setItem(slot, withAmount(item, left));
                left = 0;
            }
        }
        return left > 0 ? withAmount(item, left) : null;
    }

    /** A right-click with the held item, at the air or at a block: PlayerInteractEvent, then what vanilla does with
     * the item (bucket, boat, minecart, thrown items, food, blocks) unless the item use is denied. */
    private void use(CraftPlayer p, Block block) {
        ItemStack item = p.getItemInHand();
        if (block == null && empty(item)) {
            server.print(p.getName() + " has nothing to use");
            return;
        }
        PlayerInteractEvent event = new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
                empty(item) ? null : item, block, block == null ? BlockFace.SELF : BlockFace.UP);
        Bukkit.getPluginManager().callEvent(event);
        String what = p.getName() + " right-clicks " + (block == null ? "the air" : block.getType() + " at " + at(block))
                + " with " + (empty(item) ? "nothing" : item.getType());
        // Only the event is fired: the player is not put to sleep, and vanilla's night, distance
        // and nearby-monster checks are not made.
        if (block != null && event.useInteractedBlock() != Event.Result.DENY && block.getType().name().equals("BED_BLOCK")) {
            PlayerBedEnterEvent bed = new PlayerBedEnterEvent(p, block);
            Bukkit.getPluginManager().callEvent(bed);
            server.print(what + (bed.isCancelled() ? ": entering the bed was cancelled" : ": enters the bed"));
            return;
        }
        if (block != null && event.useInteractedBlock() != Event.Result.DENY && block.getType() == Material.BREWING_STAND) {
            boolean opened = p.openInventory(Bukkit.createInventory(null, InventoryType.BREWING, "Brewing Stand")) != null;
            server.print(what + (opened ? ": opens the brewing stand" : ": opening the brewing stand was cancelled"));
            return;
        }
        if (block != null && event.useInteractedBlock() != Event.Result.DENY && block.getType() == Material.ENCHANTMENT_TABLE) {
            tables.put(p.getName(), block);
            p.openInventory(new CraftInventoryCustom(null, InventoryType.ENCHANTING, "Enchant"));
            server.print(what + ": opens " + p.getOpenInventory().getTitle());
            return;
        }
        item = p.getItemInHand();
        if (empty(item) || event.useItemInHand() == Event.Result.DENY) {
            server.print(what + (event.useItemInHand() == Event.Result.DENY ? ": cancelled" : ""));
            return;
        }
        String type = item.getType().name();
        if (type.equals("WATER_BUCKET") || type.equals("LAVA_BUCKET")) {
            if (block == null) {
                server.print(what + ": no block to empty the bucket on");
                return;
            }
            PlayerBucketEmptyEvent bucket = new PlayerBucketEmptyEvent(p, block, BlockFace.UP, item.getType(), new ItemStack(Material.BUCKET));
            Bukkit.getPluginManager().callEvent(bucket);
            if (bucket.isCancelled()) {
                server.print(what + ": emptying the bucket was cancelled");
                return;
            }
            // The fluid always goes above the clicked block, whatever face vanilla would use.
            Block target = block.getRelative(BlockFace.UP);
            target.setType(type.equals("WATER_BUCKET") ? Material.WATER : Material.LAVA);
            if (p.getGameMode() != GameMode.CREATIVE) p.setItemInHand(bucket.getItemStack());
            server.print(what + ": " + target.getType() + " placed at " + at(target));
        } else if (type.equals("BOAT") || type.equals("MINECART")) {
            boolean rail = block != null && block.getType().name().contains("RAIL");
            if (block == null || type.equals("MINECART") && !rail) {
                server.print(what + ": nothing happens");
                return;
            }
            Location l = block.getLocation().add(0.5, type.equals("BOAT") ? 1 : 0.0625, 0.5);
            CraftWorld world = (CraftWorld) block.getWorld();
            CraftEntity vehicle = world.addEntity(type.equals("BOAT") ? new CraftBoat(l) : new CraftMinecart(l));
            Bukkit.getPluginManager().callEvent(new VehicleCreateEvent((Vehicle) vehicle));
            consumeOne(p);
            server.print(what + ": " + vehicle.getType() + " spawned" + (vehicle.isDead() ? " and removed" : ""));
        } else if (type.equals("ENDER_PEARL") || type.equals("EXP_BOTTLE") || type.equals("SNOW_BALL") || type.equals("EGG")) {
            // Only one item is taken; no projectile is launched, so nothing lands, hatches or
            // teleports the player as in vanilla.
            consumeOne(p);
            server.print(what + ": throws it");
        } else if (FOOD.containsKey(type) || type.equals("POTION") && (item.getDurability() & 16384) == 0 || type.equals("MILK_BUCKET")) {
            server.print(what);
            eat(p);
        } else if (block != null && placed(item.getType()) != null) {
            place(p, block.getRelative(BlockFace.UP), false);
        } else {
            server.print(what);
        }
    }

    /** Places the held block: (PlayerInteractEvent on the block below, then) BlockPlaceEvent; a cancelled
     * placement leaves the block as it was. */
    private void place(CraftPlayer p, Block block, boolean interact) {
        ItemStack item = p.getItemInHand();
        if (empty(item) || placed(item.getType()) == null) throw new IllegalArgumentException(p.getName() + " holds no block");
        Block against = block.getRelative(BlockFace.DOWN);
        if (interact) {
            PlayerInteractEvent event = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, item, against, BlockFace.UP);
            Bukkit.getPluginManager().callEvent(event);
            if (event.useItemInHand() == Event.Result.DENY) {
                server.print(p.getName() + " places nothing: the interaction was cancelled");
                return;
            }
        }
        BlockState replaced = block.getState();
        block.setType(placed(item.getType()));
        if (item.getDurability() != 0) block.setData((byte) item.getDurability());
        BlockPlaceEvent event = new BlockPlaceEvent(block, replaced, against, item, p, true);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled() || !event.canBuild()) {
            replaced.update(true);
            server.print(p.getName() + " places " + item.getType() + " at " + at(block) + ": cancelled");
            return;
        }
        consumeOne(p);
        server.print(p.getName() + " places " + item.getType() + " at " + at(block));
    }

    /** The block an item places: its own, BED_BLOCK for a bed, BREWING_STAND for the stand item; null when none. */
    private static Material placed(Material item) {
        return item == Material.BED ? Material.BED_BLOCK : item == Material.BREWING_STAND_ITEM ? Material.BREWING_STAND : item.isBlock() ? item : null;
    }

    /** Clicks offer 0..2 of the open enchanting table (the stand-in always offers Unbreaking button+1, asking no lapis
     * or levels): EnchantItemEvent; unless cancelled, the item in slot 0 is enchanted. */
    private void button(CraftPlayer p, int button) {
        InventoryView view = p.getOpenInventory();
        ItemStack item = view.getItem(0);
        if (view.getType() != InventoryType.ENCHANTING || empty(item)) throw new IllegalArgumentException(p.getName() + " has nothing to enchant");
        Map<Enchantment, Integer> offer = new HashMap<>();
        offer.put(Enchantment.DURABILITY, button + 1);
        if (!new EnchantItemEvent(p, view, tables.get(p.getName()), item, button + 1, offer, button).callEvent()) {
            server.print(p.getName() + " enchants " + item.getType() + ": cancelled");
            return;
        }
        if (item.getType() == Material.BOOK) item.setType(Material.ENCHANTED_BOOK);
        for (Map.Entry<Enchantment, Integer> e : offer.entrySet()) item.addUnsafeEnchantment(e.getKey(), e.getValue());
        view.setItem(0, item);
        server.print(p.getName() + " enchants " + describe(item));
    }

    /** Eats or drinks the held item: PlayerItemConsumeEvent; unless cancelled the food level (FoodLevelChangeEvent),
     * golden apple effects, milk and the used-up item as vanilla. */
    private void eat(CraftPlayer p) {
        ItemStack item = p.getItemInHand();
        String type = empty(item) ? "AIR" : item.getType().name();
        Integer food = FOOD.get(type);
        if (food == null && !type.equals("POTION") && !type.equals("MILK_BUCKET")) throw new IllegalArgumentException(p.getName() + " cannot eat " + type);
        if (food != null && p.getFoodLevel() >= 20 && !type.equals("GOLDEN_APPLE") && p.getGameMode() != GameMode.CREATIVE) {
            server.print(p.getName() + " is not hungry");
            return;
        }
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(p, item.clone());
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            p.updateInventory();
            server.print(p.getName() + " eats " + type + ": cancelled");
            return;
        }
        ItemStack eaten = event.getItem();
        if (food != null) {
            FoodLevelChangeEvent change = new FoodLevelChangeEvent(p, Math.min(20, p.getFoodLevel() + food));
            Bukkit.getPluginManager().callEvent(change);
            if (!change.isCancelled()) p.setFoodLevel(change.getFoodLevel());
        }
        // Only golden apples give effects here; vanilla's hunger from rotten flesh or raw chicken,
        // poison from spider eyes and poisonous potatoes, and pufferfish effects are not applied.
        if (eaten.getType().name().equals("GOLDEN_APPLE")) {
            p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 0), true);
            if (eaten.getDurability() == 1) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 4), true);
                p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 6000, 0), true);
                p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 6000, 0), true);
            } else p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1), true);
        }
        // A drunk potion's effects are not applied here, unlike vanilla; only milk's clearing of
        // effects is done.
        if (type.equals("MILK_BUCKET")) for (PotionEffect e : p.getActivePotionEffects()) p.removePotionEffect(e.getType());
        if (p.getGameMode() != GameMode.CREATIVE) {
            String rest = type.equals("MUSHROOM_SOUP") || type.equals("RABBIT_STEW") ? "BOWL" : type.equals("POTION") ? "GLASS_BOTTLE" : type.equals("MILK_BUCKET") ? "BUCKET" : null;
            consumeOne(p);
            if (rest != null) {
                if (empty(p.getItemInHand())) p.setItemInHand(new ItemStack(Material.valueOf(rest)));
                else p.getInventory().addItem(new ItemStack(Material.valueOf(rest)));
            }
        }
        server.print(p.getName() + " eats " + type + " (food " + p.getFoodLevel() + ")");
    }

    /** Damage to a player, by another player (hit) or by a cause; the victim dies at 0 health. */
    private void hurt(CraftPlayer victim, CraftPlayer attacker, DamageCause cause, double amount) {
        int deaths = victim.getStatistic(org.bukkit.Statistic.DEATHS);
        double applied = victim.hurt(attacker, cause, amount);
        String who = attacker == null ? victim.getName() + " takes " + cause + " damage" : attacker.getName() + " hits " + victim.getName();
        if (applied < 0) {
            server.print(who + ": no damage");
            return;
        }
        if (attacker != null) attacker.incrementStatistic(org.bukkit.Statistic.DAMAGE_DEALT, (int) Math.round(applied * 10));
        victim.incrementStatistic(org.bukkit.Statistic.DAMAGE_TAKEN, (int) Math.round(applied * 10));
        boolean died = victim.getStatistic(org.bukkit.Statistic.DEATHS) > deaths;
        server.print(who + " for " + applied + (died ? " and kills them" : " (health " + victim.getHealth() + ")"));
    }

    /** Drops the held stack (Ctrl+Q): PlayerDropItemEvent; when cancelled the stack goes back to the hand. */
    private void drop(CraftPlayer p) {
        ItemStack held = p.getItemInHand();
        if (empty(held)) return;
        p.setItemInHand(null);
        Item item = p.getWorld().dropItem(p.getLocation(), held);
        PlayerDropItemEvent event = new PlayerDropItemEvent(p, item);
        Bukkit.getPluginManager().callEvent(event);
        server.print(p.getName() + " drops " + describe(held) + (event.isCancelled() ? ": cancelled" : ""));
        if (!event.isCancelled()) return;
        item.remove();
        p.setItemInHand(held);
    }

    /** Picks up the nearest dropped item: PlayerPickupItemEvent (when some of it fits), then into the inventory. */
    private void pickup(CraftPlayer p) {
        // The nearest item is taken at any distance, whereas vanilla picks items up only within
        // reach as the player passes and after the item's pickup delay.
        CraftItem nearest = null;
        for (Entity e : ((CraftWorld) p.getWorld()).getAllEntities()) {
            if (e instanceof CraftItem && (nearest == null
                    || e.getLocation().distanceSquared(p.getLocation()) < nearest.getLocation().distanceSquared(p.getLocation()))) nearest = (CraftItem) e;
        }
        if (nearest == null) {
            server.print("No item to pick up near " + p.getName());
            return;
        }
        ItemStack stack = nearest.getItemStack();
        int space = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack there = p.getInventory().getItem(i);
            if (empty(there)) space += stack.getMaxStackSize();
            else if (there.isSimilar(stack)) space += Math.max(0, there.getMaxStackSize() - there.getAmount());
        }
        if (space == 0) {
            server.print(p.getName() + " has no room for " + describe(stack));
            return;
        }
        PlayerPickupItemEvent event = new PlayerPickupItemEvent(p, nearest, Math.max(0, stack.getAmount() - space));
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print(p.getName() + " picks up " + describe(stack) + ": cancelled");
            return;
        }
        Map<Integer, ItemStack> left = p.getInventory().addItem(stack.clone());
        if (left.isEmpty()) nearest.remove();
        else nearest.setItemStack(left.values().iterator().next());
        server.print(p.getName() + " picks up " + describe(stack));
    }

    private void speed(CraftPlayer p, float value) {
        if (p.isFlying()) p.setFlySpeed(value);
        else p.setWalkSpeed(value);
        server.print(p.getName() + (p.isFlying() ? " fly speed " + p.getFlySpeed() : " walk speed " + p.getWalkSpeed()));
    }

    private void inv(CraftPlayer p) {
        PlayerInventory inv = p.getInventory();
        List<String> out = new ArrayList<>();
        out.add("Inventory of " + p.getName() + ":");
        out.add(" hand (slot " + inv.getHeldItemSlot() + "): " + describe(inv.getItemInHand()));
        for (int i = 0; i < 36; i++) if (!empty(inv.getItem(i))) out.add(" slot " + i + ": " + describe(inv.getItem(i)));
        out.add(" helmet: " + describe(inv.getHelmet()));
        out.add(" chestplate: " + describe(inv.getChestplate()));
        out.add(" leggings: " + describe(inv.getLeggings()));
        out.add(" boots: " + describe(inv.getBoots()));
        out.add(" cursor: " + describe(p.getItemOnCursor()));
        InventoryView view = p.getOpenInventory();
        if (view.getType() != InventoryType.CRAFTING) {
            out.add(" open: " + view.getTitle() + " (" + view.getType() + ", " + view.getTopInventory().getSize() + " slots)");
            for (int i = 0; i < view.getTopInventory().getSize(); i++) {
                if (!empty(view.getTopInventory().getItem(i))) out.add("  " + i + ": " + describe(view.getTopInventory().getItem(i)));
            }
        } else out.add(" open: nothing");
        Location l = p.getLocation();
        out.add(" location: " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
        out.add(" health: " + p.getHealth() + "/" + p.getMaxHealth() + ", food: " + p.getFoodLevel());
        out.add(" experience: level " + p.getLevel() + ", progress " + p.getExp() + ", total " + p.getTotalExperience());
        RegisteredServiceProvider<Economy> economy = Bukkit.getServicesManager().getRegistration(Economy.class);
        out.add(" balance: " + (economy == null ? "no economy" : String.valueOf(economy.getProvider().getBalance(p))));
        out.add(" walk speed: " + p.getWalkSpeed() + ", fly speed: " + p.getFlySpeed() + ", allow flight: " + p.getAllowFlight() + ", flying: " + p.isFlying());
        out.add(" no-damage ticks: " + p.getNoDamageTicks() + "/" + p.getMaximumNoDamageTicks());
        StringBuilder effects = new StringBuilder(" effects:");
        for (PotionEffect e : p.getActivePotionEffects()) effects.append(' ').append(e.getType().getName()).append(' ').append(e.getAmplifier() + 1).append(" (").append(e.getDuration() / 20).append("s)");
        out.add(effects.length() == 9 ? " effects: none" : effects.toString());
        for (String line : out) server.print(line);
    }
}
