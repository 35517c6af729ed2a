/*
 * Draws the cherry bomber item from a vertex list in a JSON mesh resource. The mesh is parsed on
 * the first render call into a flat float array. Each render call then picks a transform from the
 * display context and the stack's BassMode tag, and streams the array into a buffer textured with
 * TEXTURE through emit. Every non-BassMode pose includes a 180-degree turn that BassMode poses
 * lack. Only held third-person BassMode adds a tilt that is mirrored between left and right hands.
 */
package com.quanonix.cherry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

/**
 * verts stays null until the first render and then holds x, y, z, nx, ny, nz, u, v for each
 * vertex. Because it is set only while null, it is never reloaded afterwards.
 */
public class CherryRenderer extends BlockEntityWithoutLevelRenderer { private static final ResourceLocation MESH=new ResourceLocation(CherryBomberMod.ID,"mesh/cherry_bomber.json"); private static final ResourceLocation TEXTURE=new ResourceLocation(CherryBomberMod.ID,"textures/item/cherry_bomber.png"); private float[] verts;
 public CherryRenderer(BlockEntityRenderDispatcher d,EntityModelSet e){super(d,e);}
 // each triangle (3 vertices of 8 floats) is emitted as a quad by repeating its last vertex
 @Override public void m_108829_(ItemStack stack,ItemDisplayContext ctx,PoseStack pose,MultiBufferSource buffers,int light,int overlay){if(verts==null)verts=load();pose.m_85836_();pose.m_85837_(.5,.5,.5);pose.m_85841_(1.5F,1.5F,1.5F);boolean bass=stack.m_41782_()&&stack.m_41783_().m_128471_("BassMode");if(ctx==ItemDisplayContext.GUI){pose.m_252781_(Axis.f_252436_.m_252977_(22F));if(!bass)pose.m_252781_(Axis.f_252403_.m_252977_(180F));pose.m_85841_(0.65f,0.65f,0.65f);}else if(ctx==ItemDisplayContext.GROUND){if(!bass)pose.m_252781_(Axis.f_252403_.m_252977_(180F));pose.m_85841_(.35f,.35f,.35f);}else if(bass&&(ctx==ItemDisplayContext.THIRD_PERSON_RIGHT_HAND||ctx==ItemDisplayContext.THIRD_PERSON_LEFT_HAND)){pose.m_85837_(0,-.12,.02);pose.m_252781_(Axis.f_252403_.m_252977_(ctx==ItemDisplayContext.THIRD_PERSON_LEFT_HAND?-72F:72F));pose.m_252781_(Axis.f_252529_.m_252977_(-18F));pose.m_252781_(Axis.f_252436_.m_252977_(90F));pose.m_85841_(.62f,.62f,.62f);}else if(bass){pose.m_252781_(Axis.f_252436_.m_252977_(90F));pose.m_85841_(.55f,.55f,.55f);}else{pose.m_85837_(0,.3,0);pose.m_252781_(Axis.f_252403_.m_252977_(180F));pose.m_252781_(Axis.f_252436_.m_252977_(90F));pose.m_85841_(.55f,.55f,.55f);}Matrix4f mat=pose.m_85850_().m_252922_();VertexConsumer vc=buffers.m_6299_(RenderType.m_110458_(TEXTURE));for(int i=0;i+23<verts.length;i+=24){emit(vc,pose,mat,i,light);emit(vc,pose,mat,i+8,light);emit(vc,pose,mat,i+16,light);emit(vc,pose,mat,i+16,light);}pose.m_85849_();}
 /**
  * Reads the position from offsets 0-2, the normal from 3-5 and the texture coordinates from 6-7
  * of the vertex at i, with opaque white colour and the given light. The render loop calls this
  * four times per 24-float triangle and stops once fewer than 24 floats remain, so a trailing
  * partial triangle is skipped.
  */
 private void emit(VertexConsumer vc,PoseStack pose,Matrix4f m,int i,int light){vc.m_252986_(m,verts[i],verts[i+1],verts[i+2]).m_6122_(255,255,255,255).m_7421_(verts[i+6],verts[i+7]).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(pose.m_85850_().m_252943_(),verts[i+3],verts[i+4],verts[i+5]).m_5752_();}
 /**
  * Copies each number of each entry in the "vertices" array, in order, into an array sized for 8
  * numbers per entry. If entries have fewer numbers, the array ends in zeros. Any exception, such
  * as a missing resource, bad JSON or more numbers than fit, yields an empty array. That empty
  * array is stored, so nothing is drawn and loading is not tried again.
  */
 private static float[] load(){try(InputStreamReader r=new InputStreamReader(Minecraft.m_91087_().m_91098_().m_215593_(MESH).m_215507_(),StandardCharsets.UTF_8)){JsonArray arr=JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("vertices");float[] out=new float[arr.size()*8];int n=0;for(JsonElement e:arr)for(JsonElement val:e.getAsJsonArray())out[n++]=val.getAsFloat();return out;}catch(Exception e){return new float[0];}} }
