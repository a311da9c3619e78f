// The stand-in server's vanilla console commands (give, tp, xp, effect, weather, setblock, stop), in the command
// map like vanilla's; ops only. The work is done in ConsoleLines.vanilla.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class VanillaCommand extends Command {
    private final ConsoleLines lines;

    public VanillaCommand(String name, ConsoleLines lines) {
        super(name);
        this.lines = lines;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!sender.isOp()) {
            sender.sendMessage("I'm sorry, but you do not have permission to perform this command.");
            return true;
        }
        try {
            lines.vanilla(sender, getName(), args);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            sender.sendMessage("Error: " + e.getMessage());
        }
        return true;
    }
}
