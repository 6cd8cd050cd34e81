// Stand-in for Blaze3D's vertex formats.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    // Position and colour.
    public static final VertexFormat f_85815_ = new VertexFormat();
}
