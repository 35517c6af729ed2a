// Stand-in: text, styles and the parts appended.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public record MutableComponent(String text, Set<ChatFormatting> style, List<Component> siblings) implements Component {
    MutableComponent(String text) { this(text, new HashSet<>(), new ArrayList<>()); }
    public MutableComponent m_130944_(ChatFormatting... formats) { style.addAll(List.of(formats)); return this; }
    public MutableComponent m_7220_(Component part) { siblings.add(part); return this; }
    public String getString() { return text + String.join("", siblings.stream().map(Component::getString).toList()); }
}
