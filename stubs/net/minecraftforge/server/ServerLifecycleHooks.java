// Stand-in.
package net.minecraftforge.server;

public class ServerLifecycleHooks {
    public static net.minecraft.server.MinecraftServer current;
    /**
     * Unlike Forge, this returns whatever code last assigned to current.
     */
    public static net.minecraft.server.MinecraftServer getCurrentServer() { return current; }
}
