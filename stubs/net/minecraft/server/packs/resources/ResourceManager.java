// Stand-in: assets and data from the classpath.
package net.minecraft.server.packs.resources;

import java.io.*;
import com.google.gson.*;

public class ResourceManager {
    public record Resource(java.net.URL url) { public InputStream m_215507_() throws IOException { return url.openStream(); } }

    public Resource m_215593_(net.minecraft.resources.ResourceLocation id) throws FileNotFoundException {
        var url = ResourceManager.class.getResource("/assets/" + id.namespace() + "/" + id.path());
        if (url == null) throw new FileNotFoundException(id.toString());
        return new Resource(url);
    }

    /**
     * Not a Minecraft method: reads any classpath file as JSON, null when absent.
     */
    public static JsonObject json(String path) {
        try (var in = ResourceManager.class.getResourceAsStream("/" + path)) { return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
