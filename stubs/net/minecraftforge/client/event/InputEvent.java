// Stand-in.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class InteractionKeyMappingTriggered extends net.minecraftforge.eventbus.api.Event {
        private final boolean attack;
        private boolean swingHand = true;
        /**
         * Forge builds this from button, key mapping and hand.
         */
        public InteractionKeyMappingTriggered(boolean attack) { this.attack = attack; }
        public boolean isAttack() { return attack; }
        public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
        public boolean shouldSwingHand() { return swingHand; }
    }
}
