// Stand-in for Minecraft: text, literal or translated through the language files of the loaded mods.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public class Component {
    private static Map<String, String> language;
    /** A translation key, or null for literal text. */
    private final String key;
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> style = new ArrayList<>();

    private Component(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, null, args);
    }

    public static Component literal(String text) {
        return new Component(null, text, new Object[0]);
    }

    public static Component empty() {
        return literal("");
    }

    public Component append(String text) {
        return append(literal(text));
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component withStyle(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    /** The formats this text and its siblings are drawn with. */
    public List<ChatFormatting> getStyle() {
        return style;
    }

    /** The text as shown; a key that no language file holds shows as the key. */
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : String.format(language().getOrDefault(key, key),
                Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray()));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private static Map<String, String> language() {
        // This stub loads only each loaded mod's en_us.json, once, on the first translated
        // getString, unlike Minecraft, which uses the game's chosen language and its own language
        // files too.
        if (language == null) {
            language = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().getMods()) {
                String file = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                try (InputStream in = Component.class.getResourceAsStream(file)) {
                    if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return language;
    }
}
