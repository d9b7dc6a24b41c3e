// Stand-in for the loader's ModLoader: finds each mod by its META-INF/mods.toml, constructs its @Mod class, and
// puts its client classes marked @Mod.EventBusSubscriber on the bus that each annotation names.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    public static void loadMods() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            Set<String> modIds = new HashSet<>();
            Matcher matcher;
            try (var in = toml.openStream()) {
                matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            while (matcher.find()) modIds.add(matcher.group(1));

            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classFiles) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value())) type.getDeclaredConstructor().newInstance();
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Only client subscribers are registered, as though always on the client; Forge
                // checks the side it runs on.
                if (subscriber != null && modIds.contains(subscriber.modid())
                        && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    subscriber.bus().bus().register(type);
                }
            }
        }
    }
}
