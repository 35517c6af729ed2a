// Stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;

public class RenderPlayerEvent {
    public record Pre(net.minecraft.world.entity.player.Player getEntity, PlayerRenderer getRenderer) { }
    /**
     * Only a model holder, unlike Minecraft's player renderer.
     */
    public record PlayerRenderer(PlayerModel<AbstractClientPlayer> m_7200_) { }
}
