/*
 * Turns one broken block into a flat square of extra targets for the enchanted tool. dispatch
 * needs a player who is not sneaking, a nonzero enchantment level and a tool whose
 * correct-for-drops rules cover the origin block. It then reads which face the player is looking
 * at, gets the square in that face's plane from neighbors, and passes each position that survives
 * the hardness and tool checks to the action.
 */
package com.evvira.buildersenchantments.enchantment;

import com.evvira.buildersenchantments.BuildersEnchantments;
import com.evvira.buildersenchantments.model.CustomBlockBreakDispatch;
import com.evvira.buildersenchantments.model.TargetBlock;

import io.papermc.paper.datacomponent.DataComponentTypes;
import io.papermc.paper.registry.TypedKey;

import java.util.function.Consumer;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.Nullable;

@Data
@EqualsAndHashCode(callSuper = true)
public final class AreaOfEffect extends CustomBlockBreakDispatch {
    private final Enchantment enchantment;

    public AreaOfEffect(BuildersEnchantments plugin, Enchantment enchantment) {
        super(plugin);
        this.enchantment = enchantment;
    }

    @Override
    protected void dispatch(@Nullable Player player, Block origin, ItemStack tool, Consumer<TargetBlock> action) {
        if (player == null) return;
        if (player.isSneaking()) return;
        var level = tool.getEnchantmentLevel(enchantment);
        if (level == 0) return;
        var toolData = tool.getData(DataComponentTypes.TOOL);
        if (toolData == null) return;
        // Keys of every block the tool's rules mark as correct for drops; a rule with no explicit
        // setting counts as not correct.
        var toolValidBlocks = toolData.rules()
                .stream()
                .filter(r -> r.correctForDrops().toBooleanOrElse(false))
                .flatMap(r -> r.blocks().values().stream())
                .map(TypedKey::key)
                .toList();
        if (!toolValidBlocks.contains(origin.getType().key())) return;
        var rangeAttribute    = player.getAttribute(Attribute.BLOCK_INTERACTION_RANGE);
        var range             = rangeAttribute == null ? 5 : Math.ceil(rangeAttribute.getValue());
        var face              = player.getTargetBlockFace((int) range);
        if (face == null) return;
        // Targets may be at most twice as hard as the origin, so an origin of hardness 1.5 admits
        // neighbours up to 3.0.
        var maxHardness    = origin.getType().getHardness() * 2;
        // On a side face the square is raised by level - 1: at level 2 its rows span y -1 to +3
        // around the origin instead of -2 to +2, and level 1 gets no shift.
        var offset         = new Vector(0, level - 1, 0);
        neighbors(face, level)
                .map(vec -> face.getDirection().getY() == 0 ? vec.add(offset) : vec)
                .map(vec -> origin.getLocation().clone().add(vec))
                .map(Location::getBlock)
                .filter(block -> {
                    var type = block.getType();
                    return type.getHardness() <= maxHardness && toolValidBlocks.contains(type.key());
                })
                .forEach(block -> action.accept(new TargetBlock(player, block)));
    }

    private static Stream<Vector> neighbors(BlockFace face, int multiplier) {
        var filter = new Vector(1, 1, 1).subtract(new Vector(Math.abs(face.getModX()), Math.abs(face.getModY()), Math.abs(face.getModZ())));
        // filter zeroes the face's axis, e.g. NORTH (modZ -1) gives (1, 1, 0). The cube of side
        // 2m+1 then collapses onto the plane, and distinct drops the copies, so multiplier 1
        // yields 9 of 27 vectors, including (0, 0, 0) for the origin itself.
        return IntStream.rangeClosed(-multiplier, multiplier)
                .boxed()
                .flatMap(x -> IntStream.rangeClosed(-multiplier, multiplier)
                        .boxed()
                        .flatMap(y -> IntStream.rangeClosed(-multiplier, multiplier)
                                .boxed()
                                .map(z -> new Vector(x, y, z))))
                .map(vec -> vec.multiply(filter))
                .distinct();
    }
}
