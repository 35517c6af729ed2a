/*
 * Sets up one versioned network channel that carries two messages. Action messages are handled for
 * the player who sent them by calling into CherryEvents. State messages are sent by sync to one
 * server player, and the client passes them on to CherryClient. Both handlers queue their work
 * with enqueueWork and mark the packet handled at once.
 */
package com.quanonix.cherry;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Both sides accept only protocol version "2", so a peer that reports any other version string is
 * refused.
 */
public final class CherryNetwork { public static final SimpleChannel CHANNEL=NetworkRegistry.newSimpleChannel(new ResourceLocation(CherryBomberMod.ID,"main"),()->"2",v->"2".equals(v),v->"2".equals(v)); public record Action(int kind,int key){} public record State(boolean bass,boolean active,int hits,int delay,int note){}
 /**
  * Each encoder writes fields in the same order its decoder reads them, so a change to a record's
  * fields means changing both lambdas. Message ids 0 and 1 must match on both ends.
  */
 public static void register(){CHANNEL.registerMessage(0,Action.class,(a,b)->{b.m_130130_(a.kind);b.m_130130_(a.key);},b->new Action(b.m_130242_(),b.m_130242_()),CherryNetwork::handleAction);CHANNEL.registerMessage(1,State.class,(s,b)->{b.writeBoolean(s.bass);b.writeBoolean(s.active);b.m_130130_(s.hits);b.m_130130_(s.delay);b.m_130130_(s.note);},b->new State(b.readBoolean(),b.readBoolean(),b.m_130242_(),b.m_130242_(),b.m_130242_()),CherryNetwork::handleState);}
 /**
  * A packet with no sender stops here. Kinds other than 0, 1 and 2 do nothing, and kind 2 always
  * passes 0 to note.
  */
 private static void handleAction(Action a,Supplier<NetworkEvent.Context> s){NetworkEvent.Context c=s.get();c.enqueueWork(()->{ServerPlayer p=c.getSender();if(p==null)return;if(a.kind==0)CherryEvents.toggle(p);if(a.kind==1)CherryEvents.start(p);if(a.kind==2)CherryEvents.note(p,0);});c.setPacketHandled(true);}
 /**
  * The client update is queued rather than run on the network thread.
  */
 private static void handleState(State s,Supplier<NetworkEvent.Context> sup){NetworkEvent.Context c=sup.get();c.enqueueWork(()->CherryClient.receive(s));c.setPacketHandled(true);}
 /**
  * Sends the State only to the given player.
  */
 public static void sync(ServerPlayer p,boolean bass,boolean active,int hits,int delay,int note){CHANNEL.send(PacketDistributor.PLAYER.with(()->p),new State(bass,active,hits,delay,note));} }
