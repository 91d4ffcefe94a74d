// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) { output = new PackOutput(root); }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs each provider in turn, writing its files straight to disk. */
    public void run() {
        CachedOutput out = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (DataProvider p : providers) p.m_213708_(out).join();
    }
}
