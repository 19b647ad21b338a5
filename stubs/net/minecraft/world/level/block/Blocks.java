// Заглушка Minecraft
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50618_ = new Block(12); // бочка
    public static final Block f_271197_ = new Block(8); // горшок
}
