// Stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123758_ = "note", f_123812_ = "explosion_emitter";
}
