/*
 * Main plugin object, built by the bootstrap, which on enable wires up the four enchantment
 * behaviours as event listeners. Each listener receives this plugin and the Enchantment looked up
 * from the server registry under the key the bootstrap registered it with. Each listener is kept
 * in a field that Lombok exposes through a getter. A hook into the Jobs plugin is created last,
 * and only when that plugin is enabled.
 */
package com.evvira.buildersenchantments;

import com.evvira.buildersenchantments.enchantment.AreaOfEffect;
import com.evvira.buildersenchantments.enchantment.BuildersBlessing;
import com.evvira.buildersenchantments.enchantment.Lumberjack;
import com.evvira.buildersenchantments.enchantment.VeinMiner;
import com.evvira.buildersenchantments.hook.JobsHook;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.util.Optional;
import java.util.logging.Level;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.plugin.java.JavaPlugin;
import org.jspecify.annotations.Nullable;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_AREA_OF_EFFECT;
import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_BUILDERS_BLESSING;
import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_LUMBERJACK;
import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_VEIN_MINER;

@Getter
@RequiredArgsConstructor
public final class BuildersEnchantments extends JavaPlugin {
    public static final String NAMESPACE = "builders_enchantments";

    /**
     * Passed in by BuildersEnchantmentsBootstrap.createPlugin, which is how this plugin gets
     * constructed.
     */
    private final BuildersEnchantmentsBootstrap bootstrap;
    private AreaOfEffect areaOfEffect;
    private BuildersBlessing buildersBlessing;
    private VeinMiner veinMiner;
    private Lumberjack lumberjack;
    /**
     * Null until onEnable hooks Jobs, and stays null when Jobs is not enabled or its classes fail
     * to load.
     */
    private @Nullable JobsHook jobs;

    /**
     * Wraps the nullable field so callers must handle the no-Jobs case; the hook is set only after
     * all four listeners are constructed, so they can see it only by calling this while handling
     * events.
     */
    public Optional<JobsHook> getJobsHook() {
        return Optional.ofNullable(this.jobs);
    }

    @Override
    public void onEnable() {
        var pm = this.getServer().getPluginManager();
        // The field is assigned inside the argument so the stored instance is the one registered;
        // the lookup relies on the bootstrap having registered this key during the enchantment
        // compose step.
        pm.registerEvents(this.areaOfEffect = new AreaOfEffect(this, RegistryAccess
                .registryAccess()
                .getRegistry(RegistryKey.ENCHANTMENT)
                .get(KEY_AREA_OF_EFFECT)), this);
        pm.registerEvents(this.buildersBlessing = new BuildersBlessing(this, RegistryAccess
                .registryAccess()
                .getRegistry(RegistryKey.ENCHANTMENT)
                .get(KEY_BUILDERS_BLESSING)), this);
        pm.registerEvents(this.veinMiner = new VeinMiner(this, RegistryAccess
                .registryAccess()
                .getRegistry(RegistryKey.ENCHANTMENT)
                .get(KEY_VEIN_MINER)), this);
        pm.registerEvents(this.lumberjack = new Lumberjack(this, RegistryAccess
                .registryAccess()
                .getRegistry(RegistryKey.ENCHANTMENT)
                .get(KEY_LUMBERJACK)), this);
        // Jobs is optional; its classes may be missing at runtime
        if (pm.isPluginEnabled("Jobs"))
            try {
                // A failure to load Jobs classes surfaces here as NoClassDefFoundError; it is
                // logged, jobs stays null and the plugin still finishes enabling.
                this.jobs = new JobsHook(this);
                this.getLogger().info("Hooked into Jobs plugin!");
            } catch (NoClassDefFoundError e) {
                this.getLogger().log(Level.WARNING, "Unable to hook into Jobs", e);
            }
    }
}
