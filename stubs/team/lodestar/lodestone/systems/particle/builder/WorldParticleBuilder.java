// Stand-in: the level keeps each particle spawned, with its lifetime.
package team.lodestar.lodestone.systems.particle.builder;

import net.minecraft.world.level.Level;

public record WorldParticleBuilder(Object type, int[] lifetime) {
    public static WorldParticleBuilder create(Object type) { return new WorldParticleBuilder(type, new int[] { 20 }); }
    public WorldParticleBuilder setLifetime(int ticks) { lifetime[0] = ticks; return this; }
    /**
     * Only records the particle in the level; nothing renders.
     */
    public WorldParticleBuilder spawn(Level level, double x, double y, double z) { level.particles.add(new Level.Played(type, x, y, z, lifetime[0])); return this; }
}
