// Stands in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private double x, y, z;

    public Player(double x, double y, double z) { setPos(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /**
     * Prints to standard output; Minecraft shows the message in chat.
     */
    public void m_213846_(Component message) { System.out.println("message: " + message.text()); }
}
