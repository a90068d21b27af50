// Stand-in for Fabric Loader's Knot launcher: not the real Fabric Loader.
// Used as the JVM's system class loader (-Djava.system.class.loader=net.fabricmc.loader.Knot):
// it defines net.minecraft.* and com.misavio.* itself, woven by the real Mixin library.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class Knot extends ClassLoader {
    private static IMixinTransformer transformer;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    public static void main(String[] args) throws Exception {
        launch();
        Class.forName("net.minecraft.server.MinecraftServer", true, getSystemClassLoader())
            .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Calls the mod's "main" entrypoints, as Fabric does before the server starts. */
    public static void launch() throws Exception {
        // Runs only the main entrypoint list; on a dedicated server Fabric also runs the server
        // list.
        for (JsonElement entrypoint : mod().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entrypoint.getAsString(), true, getSystemClassLoader());
            ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
        }
    }

    private static JsonObject mod() throws Exception {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static synchronized void boot() throws Exception {
        if (transformer != null) {
            return;
        }
        MixinBootstrap.init();
        for (JsonElement config : mod().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = MixinService.factory.createTransformer();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only classes under these two prefixes are defined and woven here, and all others go to
        // the parent untransformed; Fabric's Knot loader applies mixins to any class that a config
        // targets.
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.misavio.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = MixinService.bytes(name);
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                try {
                    boot();
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }
}
