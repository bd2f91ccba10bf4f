/*
 * Supplies one Tier constant whose five figures are fixed in its constructor call and handed back
 * unchanged by the Tier methods, one figure per method. Nothing is computed, so changing a figure
 * means editing the constant's arguments, which must follow the constructor's parameter order.
 */
package mod.tesslandia.ancientdebrisfinder.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The finder's own pickaxe tier. DEBRIS carries netherite's figures.
 */
public enum ToolMaterial implements Tier
{
    /**
     * Arguments in constructor order: level 4, 2031 uses, speed 9, attack bonus 4, enchantment
     * value 15.
     */
    DEBRIS(4, 2031, 9.0F, 4.0F, 15);

    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;

    ToolMaterial(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue)
    {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
    }

    public int m_6609_() {return uses;}
    public float m_6624_() {return speed;}
    public float m_6631_() {return attackDamageBonus;}
    public int m_6604_() {return level;}
    public int m_6601_() {return enchantmentValue;}
    public Ingredient m_6282_() {return Ingredient.m_151265_();}
}
