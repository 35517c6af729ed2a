// Stand-in.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class BlockEvent {
    public static class BreakEvent extends net.minecraftforge.eventbus.api.Event {
        private final BlockPos pos;
        private final Player player;
        public BreakEvent(BlockPos pos, Player player) { this.pos = pos; this.player = player; }
        public BlockPos getPos() { return pos; }
        /**
         * Read live from the level here; Forge fixes the state at creation.
         */
        public net.minecraft.world.level.block.state.BlockState getState() { return player.m_9236_().m_8055_(pos); }
        public Player getPlayer() { return player; }
    }
}
