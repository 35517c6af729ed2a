// Stand-in.
package net.minecraft.client.model;

public class HumanoidModel<T> {
    public enum ArmPose { EMPTY, ITEM, CROSSBOW_HOLD }
    /**
     * Both start as ITEM here; Minecraft starts them as EMPTY.
     */
    public ArmPose f_102815_ = ArmPose.ITEM, f_102816_ = ArmPose.ITEM;
}
