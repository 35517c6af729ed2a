// Stand-in: it keeps the sounds and particles played.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public record Played(Object what, double x, double y, double z, float value) { }
    public final boolean f_46443_;
    public final net.minecraft.util.RandomSource f_46441_ = new net.minecraft.util.RandomSource();
    public long gameTime;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<LivingEntity> entities = new ArrayList<>();
    public final List<Played> sounds = new ArrayList<>(), particles = new ArrayList<>();
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public long m_46467_() { return gameTime; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState()); }
    /**
     * Records the sound at the block centre and drops the volume; nothing is heard.
     */
    public void m_5594_(Object player, BlockPos pos, Object sound, Object source, float volume, float pitch) { sounds.add(new Played(sound, pos.x() + .5, pos.y() + .5, pos.z() + .5, pitch)); }

    public <T extends LivingEntity> List<T> m_6443_(Class<T> type, net.minecraft.world.phys.AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }
}
