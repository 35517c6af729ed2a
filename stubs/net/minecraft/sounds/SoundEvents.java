// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11913_ = "entity.generic.explode";
    public static final java.util.function.Supplier<String> f_12209_ = () -> "block.note_block.bass";
}
