// Stand-in for Minecraft's input layer (Blaze3D): the kinds of key.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYBOARD }
}
