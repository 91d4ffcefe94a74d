// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.data.tags;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Writes data/<ns>/tags/<registry path>/<tag>.json = {"values": [...]} for each tag that m_6577_ names. */
public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();

    /**
     * The mod id and file helper are ignored here; Forge's provider uses the helper to check that
     * referenced tags exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.f_203868_(), k -> new ArrayList<>()));
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return lookupProvider.thenAccept(lookup -> {
            builders.clear();
            m_6577_(lookup);
            builders.forEach((id, values) -> {
                JsonObject json = new JsonObject();
                JsonArray array = new JsonArray();
                values.forEach(array::add);
                json.add("values", array);
                String file = "data/" + id.m_135827_() + "/tags/" + registryKey.m_135782_().m_135815_() + "/" + id.m_135815_() + ".json";
                try {
                    cache.m_213871_(output.getOutputFolder().resolve(file), new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        });
    }

    public static class TagAppender<T> {
        private final List<String> values;

        TagAppender(List<String> values) { this.values = values; }

        /**
         * Keys are written as given, unchecked, unlike the game, which fails the run when a tag
         * names an unknown element.
         */
        public TagAppender<T> m_255204_(ResourceKey<T> key) {
            values.add(key.m_135782_().toString());
            return this;
        }
    }
}
