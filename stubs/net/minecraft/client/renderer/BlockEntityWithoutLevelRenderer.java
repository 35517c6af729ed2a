// Stand-in.
package net.minecraft.client.renderer;

import net.minecraft.world.item.*;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher d, net.minecraft.client.model.geom.EntityModelSet m) { }
    /**
     * Renders nothing, unlike Minecraft's item renderer.
     */
    public void m_108829_(ItemStack stack, ItemDisplayContext context, com.mojang.blaze3d.vertex.PoseStack pose, MultiBufferSource buffers, int light, int overlay) { }
}
