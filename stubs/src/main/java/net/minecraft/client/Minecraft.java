// Stand-in for Minecraft's Minecraft class.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Player player;

    public static Minecraft getInstance() { return INSTANCE; }

    // The stand-in has one thread, so the task runs at once.
    public void execute(Runnable task) { task.run(); }
}
