// Stand-in for the game's CommandSourceStack: keeps the messages sent back to whoever ran a command.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public final List<Component> messages = new ArrayList<>();

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored here; in the game it also tells operators and the log.
        messages.add(message.get());
    }
}
