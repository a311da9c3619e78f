/*
 * Holds one chat message per constant. Each message is set through the package-private setValue
 * overloads as one color-translated string plus an immutable list of its lines. Readers get the
 * text with getValue or getMessage, optionally passing a placeholder function, and the send
 * methods deliver it to one or many recipients. Until a constant has been set, the single-string
 * readers fall back to the constant's own name.
 */
package net.selvalor.crankedcore.language;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public enum Language {

    ADMINKIT_HELP,
    ADMINKIT_GIVE_HELP,
    ADMINKIT_CREATE_HELP,
    ADMINKIT_ALREADY_EXISTS,
    ADMINKIT_CREATED,

    KIT_RECEIVED,

    KIT_COOLDOWN,
    KIT_INVALID_NAME,
    KIT_NO_ACCESS,

    WAND_REMOVED_SAND,
    WRONG_TERRITORY,
    NEED_FACTION_TO_USE,

    REBOOT_SCHEDULED,
    REBOOT_CANCEL,
    REBOOT_NOT_SCHEDULED,
    REBOOT_IN,
    REBOOT_CAN_NOT_DO_THIS,

    CANNOT_HAVE_EMPTY_HAND,
    ALREADY_HAS_GIFT,
    GIFT_URSELF,
    RECEIVED_GIFT,
    SENT_GIFT,

    BLESS,

    MOTD,
    NO_PERMISSION,
    INVSEE,
    CANNOT_INVSEE_YOURSELF,

    POTS_RECEIVED,
    POTS_TOO_EXPENSIVE,

    STAFF_CHAT_JOIN,
    STAFF_CHAT_LEAVE,

    FULL_INVENTORY,
    GODSET_SUCCESS,
    EXP_BOTTLE_WITHDRAW,
    EXP_BOTTLE_DEPOSIT,
    EXP_BOTTLE_HELP,
    EXP_BOTTLE_NOT_ENOUGH,

    NOTE_WITHDRAW,
    NOTE_DEPOSIT,
    NOTE_HELP,
    NOTE_NOT_ENOUGH,

    INVALID_NUMBER,

    WITHDRAW_DECIMAL, NEAR_TOO_MANY_PLAYERS, CANNOT_INVSEE_GHOST_MASK, ADMIN_RELOADING, CLAIM_MAX_REACHED, CLAIM_OBTAINED, CLAIM_OBTAINED_OTHER, max_warzone_claims, ENABLED_FAC_TITLE, DISABLED_FAC_TITLE, ENABLED_KILL_TITLE, ENABLED_BOSS_DEATH_MESSAGES, DISABLED_BOSS_DEATH_MESSAGES, DISABLED_KILL_TITLE, GIVEALL_RECEIVED, BLOCKED_COMMAND, golden_apple_cooldown, GOLDEN_APPLE_ENTERED_COOLDOWN, GOLDEN_APPLE_COOLDOWN, heal_cooldown, HEALED, HEAL_COOLDOWN, LOOKING_FOR_FACTION, LOOKING_FOR_FACTION_COOLDOWN, ADMIN_RELOADED;

    /**
     * Color-translated text; it is null until setValue runs, and that null is what makes the
     * getters fall back to name().
     */
    private String value;
    /**
     * Per-line form of the message; stays null until a setValue call.
     */
    private ImmutableList<String> valueList;

    public String getValue() {
        return this.value != null ? this.value : name();
    }

    /**
     * The function only runs on a loaded value; an unset constant returns its bare name with no
     * placeholders applied.
     */
    public String getValue(UnaryOperator<String> function) {
        return this.value != null ? function.apply(this.value) : name();
    }

    public String getPath() {
        return name();
    }

    public List<String> getValuesAsList() {
        return valueList;
    }

    /**
     * Copies the stored list first because the stored one is immutable, then replaces every
     * occurrence of oldString in each line, e.g. a player placeholder with the player's name.
     */
    public List<String> getValuesAsList(String oldString, String newString) {
        List<String> list = new ArrayList<>(valueList);
        list.replaceAll(s -> s.replace(oldString, newString));
        return list;
    }

    /**
     * A null value is stored as the constant's name. The list is split from the untranslated text
     * on the platform line separator. StringUtils.split treats each separator character as a
     * delimiter and drops empty tokens, so two lines with a blank line between them yield just two
     * entries. Each line is then translated on its own.
     */
    void setValue(String value) {
        if (value == null) {
            value = name();
        }
        this.value = CC.translate(value);
        String[] lines = StringUtils.split(value, System.lineSeparator());
        List<String> tempList = Arrays.stream(lines == null ? new String[0] : lines).map(CC::translate).collect(Collectors.toList());
        this.valueList = ImmutableList.copyOf(tempList);
    }

    /**
     * Null entries become empty lines, so unlike the String overload blank lines are kept; value
     * is the lines joined by the platform separator.
     */
    void setValue(List<String> valueList) {
        this.value = CC.translate(valueList.stream().map(value -> value == null ? "" : value).collect(Collectors.joining(System.lineSeparator())));
        List<String> tempList = valueList.stream().map(value -> CC.translate(value == null ? "" : value)).collect(Collectors.toList());
        this.valueList = ImmutableList.copyOf(tempList);
    }

    public void send(CommandSender sender, UnaryOperator<String> function) {
        sender.sendMessage(CC.translate(getValue(function)));
    }

    public void send(CommandSender sender) {
        sender.sendMessage(CC.translate(getValue()));
    }

    /**
     * Applies the function and translates once, then sends the identical text to every recipient
     * in list order.
     */
    public void send(List<CommandSender> senders, UnaryOperator<String> function) {
        String msg = CC.translate(getValue(function));
        senders.forEach(sender -> sender.sendMessage(msg));
    }

    public void sendPlayers(List<Player> senders, UnaryOperator<String> function) {
        String msg = CC.translate(getValue(function));
        senders.forEach(sender -> sender.sendMessage(msg));
    }

    /**
     * Varargs form; called with no arguments it sends nothing.
     */
    public void send(CommandSender... senders) {
        String msg = CC.translate(getValue());
        Arrays.asList(senders).forEach(sender -> sender.sendMessage(msg));
    }

    public String getMessage() {
        return CC.translate(getValue());
    }

    public String getMessage(UnaryOperator<String> function) {
        return CC.translate(getValue(function));
    }

}
