// Stand-in.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public final Tier tier;
    public final float attackDamage, attackSpeed;
    /**
     * Damage kept as given; Minecraft adds the tier's bonus.
     */
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) { super(properties); this.tier = tier; this.attackDamage = attackDamage; this.attackSpeed = attackSpeed; }
}
