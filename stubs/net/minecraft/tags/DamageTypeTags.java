// Stand-in.
package net.minecraft.tags;

public class DamageTypeTags {
    public static final String f_268415_ = "is_explosion";
}
