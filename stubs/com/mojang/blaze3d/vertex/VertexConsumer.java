// Stand-in: keeps each vertex given, transformed, as {x, y, z, u, v}.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] v;
    public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { var p = m.transformPosition(new Vector3f(x, y, z)); v = new float[] { p.x, p.y, p.z, 0, 0 }; return this; }
    /**
     * Colour, overlay, light and normal are dropped here, unlike Minecraft's vertex buffers.
     */
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    public VertexConsumer m_7421_(float u, float w) { v[3] = u; v[4] = w; return this; }
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { return this; }
    public VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { return this; }
    public void m_5752_() { vertices.add(v); }
}
